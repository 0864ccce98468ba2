/*
 * Brand entry for a selectable brand list: an id, logo and name, a text item count, a sortLetters
 * key for grouping, and a mutable checked flag.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;

public class GoodsAllBrandBean implements Serializable {
    private String brandId;
    private String brandLogo;
    private String brandName;
    private boolean checked;
    private String sortLetters;
    private String totalItemNum;

    /**
     * Flips the selection, so two calls restore the first state; a new instance starts unchecked
     * because checked defaults to false.
     */
    public void toggle() {
        checked = !checked;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    /**
     * totalItemNum has no setter and stays as received, as text.
     */
    public String getTotalItemNum() {
        return totalItemNum;
    }
}
