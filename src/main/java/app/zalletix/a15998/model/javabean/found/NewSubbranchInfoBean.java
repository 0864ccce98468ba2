package app.zalletix.a15998.model.javabean.found;

import java.io.Serializable;
import java.util.List;

public class NewSubbranchInfoBean implements Serializable {
    private String isShowQuickDelivery;
    private List<ItemWikipediaModel> itemWikipediaModels;
    private String quickDeliveryAlias;
    private Object tmallShopStoreModel;
    private int total;
    private boolean openSwitchStore;

    public String getIsShowQuickDelivery() {
        return isShowQuickDelivery;
    }

    public List<ItemWikipediaModel> getItemWikipediaModels() {
        return itemWikipediaModels;
    }

    public String getQuickDeliveryAlias() {
        return quickDeliveryAlias;
    }

    public Object getTmallShopStoreModel() {
        return tmallShopStoreModel;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOpenSwitchStore() {
        return openSwitchStore;
    }

    public static class ItemWikipediaModel implements Serializable {
        private String endTime;
        private String itemWikipediaId;
        private String itemWikipediaTitle;
        private String itemWikipediaUrl;
        private String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getItemWikipediaId() {
            return itemWikipediaId;
        }

        public String getItemWikipediaTitle() {
            return itemWikipediaTitle;
        }

        public String getItemWikipediaUrl() {
            return itemWikipediaUrl;
        }

        public String getStartTime() {
            return startTime;
        }

    }
}
