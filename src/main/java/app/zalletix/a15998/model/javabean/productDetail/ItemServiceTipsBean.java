/*
 * Holds a service tip's title and subtitle, set together by the constructor and changeable
 * afterwards through the setters.
 */
package app.zalletix.a15998.model.javabean.productDetail;

public class ItemServiceTipsBean {
    private String itemServiceTtile;
    private String itemServiceSubTtile;

    /**
     * This is the only constructor, so both strings must be supplied; neither is checked, and null
     * is stored as given.
     */
    public ItemServiceTipsBean(String itemServiceTtile, String itemServiceSubTtile) {
        this.itemServiceTtile = itemServiceTtile;
        this.itemServiceSubTtile = itemServiceSubTtile;
    }

    public String getItemServiceTtile() {
        return itemServiceTtile;
    }

    public void setItemServiceTtile(String itemServiceTtile) {
        this.itemServiceTtile = itemServiceTtile;
    }

    public String getItemServiceSubTtile() {
        return itemServiceSubTtile;
    }

    public void setItemServiceSubTtile(String itemServiceSubTtile) {
        this.itemServiceSubTtile = itemServiceSubTtile;
    }
}
