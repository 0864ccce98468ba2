/*
 * Holds a store-switch listing: the stores currently serving the user, a list of other stores,
 * their count and a tip text. createTest fills the same instance with sample data and returns it
 * so calls can be chained.
 */
package app.zalletix.a15998.model.javabean.homepage;

import java.util.ArrayList;

public class SwitchStoreListBean {

    private ArrayList<SwitchStoreBean> serviceStoreList;// 包括当前选中店铺
    private String enableSwitchStoreTips;
    private ArrayList<SwitchStoreBean> storeList;
    /**
     * total is a separate number, not counted from storeList. The two agree only where code, such
     * as createTest, sets them together.
     */
    private int total;

    public ArrayList<SwitchStoreBean> getServiceStoreList() {
        return serviceStoreList;
    }

    public void setServiceStoreList(ArrayList<SwitchStoreBean> serviceStoreList) {
        this.serviceStoreList = serviceStoreList;
    }

    public String getEnableSwitchStoreTips() {
        return enableSwitchStoreTips;
    }

    public void setEnableSwitchStoreTips(String enableSwitchStoreTips) {
        this.enableSwitchStoreTips = enableSwitchStoreTips;
    }

    public ArrayList<SwitchStoreBean> getStoreList() {
        return storeList;
    }

    public void setStoreList(ArrayList<SwitchStoreBean> storeList) {
        this.storeList = storeList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Overwrites every field of this instance. It sets one sample service store and a total of 6,
     * then builds the tip 附近还有6个门店可为你服务 from that total. Finally it adds six sample stores from
     * SwitchStoreBean.createTest, one per loop pass.
     */
    public SwitchStoreListBean createTest() {
        serviceStoreList = new ArrayList<>();
        serviceStoreList.add(new SwitchStoreBean().createTest());
        total = 6;
        enableSwitchStoreTips = "附近还有" + total + "个门店可为你服务";
        storeList = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            storeList.add(new SwitchStoreBean().createTest());
        }

        return this;
    }

}
