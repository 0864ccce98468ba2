/*
 * Models one top-level category with a name, an id, a total kept as text, a checked flag and a
 * list of SecondCategoryBean children. Three getter/setter pairs read and write that same child
 * list, and the count and item accessors index straight into it.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.util.List;

public class FirstCategoryBean {
    private String total;
    private String firstLevelName;
    private String firstLevelId;
    private boolean isChecked;
    /**
     * Backing field for all three child-list accessor pairs, so setting it through any one of them
     * replaces what the other two return.
     */
    private List<SecondCategoryBean> secondLevelList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public FirstCategoryBean() {
    }

    public String getFirstLevelName() {
        return firstLevelName;
    }

    public void setFirstLevelName(String categoryName) {
        this.firstLevelName = categoryName;
    }

    public String getFirstLevelId() {
        return firstLevelId;
    }

    public void setFirstLevelId(String categoryId) {
        this.firstLevelId = categoryId;
    }

    public List<SecondCategoryBean> getSecondLevelList() {
        return secondLevelList;
    }

    public void setSecondLevelList(List<SecondCategoryBean> secondLevelList) {
        this.secondLevelList = secondLevelList;
    }

    public List<SecondCategoryBean> getBrandList() {
        return secondLevelList;
    }

    public void setBrandList(List<SecondCategoryBean> brandList) {
        this.secondLevelList = brandList;
    }

    public List<SecondCategoryBean> getChildren() {
        return secondLevelList;
    }

    public void setChildren(List<SecondCategoryBean> children) {
        this.secondLevelList = children;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Flips the checked flag in place; two calls restore the original value.
     */
    public void toggle(){
        isChecked = !isChecked;
    }

    /**
     * Expects the child list to be set, because with a null list the size call throws
     * NullPointerException.
     */
    public int getChildrenCount() {
        return secondLevelList.size();
    }

    /**
     * Indexes the child list directly, so a null list throws NullPointerException and an index
     * outside 0 to size-1 throws the list's out-of-bounds exception.
     */
    public SecondCategoryBean getChildItem(int groupPosition) {
        return secondLevelList.get(groupPosition);
    }

    @Override
    public String toString() {
        return "GoodsGroupBean{" +
                "total='" + total + '\'' +
                ", firstLevelName='" + firstLevelName + '\'' +
                ", firstLevelId='" + firstLevelId + '\'' +
                ", secondLevelList=" + secondLevelList +
                ", isChecked=" + isChecked +
                '}';
    }
}
