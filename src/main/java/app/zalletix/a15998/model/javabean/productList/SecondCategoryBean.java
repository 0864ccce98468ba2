/*
 * Holds one second-level category (picture URL, name, id and its ThirdCategoryBean children)
 * together with a checked flag that can change after creation. The flag is set directly or flipped
 * by toggle(), lives only in this object and starts false.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.util.List;

public class SecondCategoryBean {
    private String picUrl;
    private String secondLevelName;
    private String secondLevelId;
    private List<ThirdCategoryBean> thirdLevelList;

    public List<ThirdCategoryBean> getThirdLevelList() {
        return thirdLevelList;
    }

    public void setThirdLevelList(List<ThirdCategoryBean> thirdLevelList) {
        this.thirdLevelList = thirdLevelList;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSecondLevelName() {
        return secondLevelName;
    }

    public void setSecondLevelName(String secondLevelName) {
        this.secondLevelName = secondLevelName;
    }

    public String getSecondLevelId() {
        return secondLevelId;
    }

    public void setSecondLevelId(String secondLevelId) {
        this.secondLevelId = secondLevelId;
    }

    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Flips the flag, so two calls in a row restore the previous state.
     */
    public void toggle() {
        isChecked = !isChecked;
    }

    @Override
    public String toString() {
        // The text carries the label GoodsChildBean and leaves out thirdLevelList, so child
        // categories never appear in this output.
        return "GoodsChildBean{" +
                "picUrl='" + picUrl + '\'' +
                ", secondLevelName='" + secondLevelName + '\'' +
                ", secondLevelId='" + secondLevelId + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
