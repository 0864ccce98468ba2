/*
 * Describes one SKU property: its id, name and an array of selectable values. Each value carries
 * an image link, a group-activity flag, a name, an id and a stock count, which arrives as text and
 * is read as an int.
 */
package app.zalletix.a15998.model.javabean.productDetail;

import com.sylarix.androidframe.common.number.NumberUtils;
import java.io.Serializable;

public class ProSkuPropsBean implements Serializable {
    private String propId;
    private String propName;
    /**
     * Null when absent, so callers must check before looping.
     */
    private Value[] values;

    public String getPropId() {
        return propId;
    }

    public void setPropId(String propId) {
        this.propId = propId;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public Value[] getValues() {
        return values;
    }

    public void setValues(Value[] values) {
        this.values = values;
    }

    /**
     * Because Value is a non-static inner class, it can only be created with an enclosing
     * ProSkuPropsBean instance.
     */
    public class Value implements Serializable {
        private String imageUrl;
        private String isGroupActivity;
        private String name;
        private String storeCount;
        private String valueId;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getIsGroupActivity() {
            return isGroupActivity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /** Sent as text; read as a number (0 when empty). */
        public int getStoreCount() {
            return NumberUtils.toInt(storeCount);
        }

        /**
         * Stores the text as given; for example setStoreCount("12") makes getStoreCount() return
         * 12.
         */
        public void setStoreCount(String storeCount) {
            this.storeCount = storeCount;
        }

        public String getValueId() {
            return valueId;
        }

        public void setValueId(String valueId) {
            this.valueId = valueId;
        }

    }
}
