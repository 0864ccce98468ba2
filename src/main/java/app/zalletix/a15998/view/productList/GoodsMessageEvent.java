/*
 * Mutable data holder for one click event; fields that a sender does not set keep their defaults
 * of 0, false or null.
 */
package app.zalletix.a15998.view.productList;

import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBrandBean;

/**
 * 商品分类页的点击事件 (EventBus): state 0 all brands, 1 one brand, 2 a category, 4 more.
 */
public class GoodsMessageEvent {

    /**
     * Kind of click, one of the codes in the class comment; it stays 0, the all-brands case, when
     * never set.
     */
    private int state;
    /**
     * Clicked position, 0 when never set.
     */
    private int position;
    private boolean showThree;
    private boolean showTwoTab;
    private boolean threeLevel;
    /**
     * Third-level category carried by a category click; null when the sender did not set it.
     */
    private GoodsClassBean.ThirdLevelList threeLevelList;
    private GoodsClassBrandBean.GoodsBrandBean.BrandList brandList;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isShowThree() {
        return showThree;
    }

    public void setShowThree(boolean showThree) {
        this.showThree = showThree;
    }

    public boolean isShowTwoTab() {
        return showTwoTab;
    }

    public void setShowTwoTab(boolean showTwoTab) {
        this.showTwoTab = showTwoTab;
    }

    public boolean isThreeLevel() {
        return threeLevel;
    }

    public void setThreeLevel(boolean threeLevel) {
        this.threeLevel = threeLevel;
    }

    public GoodsClassBean.ThirdLevelList getThreeLevelList() {
        return threeLevelList;
    }

    public void setThreeLevelList(GoodsClassBean.ThirdLevelList threeLevelList) {
        this.threeLevelList = threeLevelList;
    }

    public void setBrandList(GoodsClassBrandBean.GoodsBrandBean.BrandList brandList) {
        this.brandList = brandList;
    }
}
