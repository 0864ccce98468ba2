/*
 * Models a parcel's courier tracking: the carrier name, the tracking number, a list of tracking
 * steps and the goods in the shipment. The two nested static classes are plain holders:
 * LogisticList for one step's text and time, and GoodsList for one product line. Every value,
 * counts and prices included, stays a String with no parsing. createTest fills the same instance
 * with six steps and six goods and returns it.
 */
package app.zalletix.a15998.model.javabean.order;

import java.util.ArrayList;
import java.util.List;

public class LogisticInfoBean {

    private String expressCompany;
    private String expressNo;
    /**
     * Steps keep the order of the list as it was set; nothing here sorts them by expressTime.
     */
    private List<LogisticList> expressList;
    /**
     * Each entry is a GoodsList; the field stays null until setItemList or createTest assigns it.
     */
    private List<GoodsList> itemList;

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public List<LogisticList> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<LogisticList> expressList) {
        this.expressList = expressList;
    }

    public List<GoodsList> getItemList() {
        return itemList;
    }

    public void setItemList(List<GoodsList> itemList) {
        this.itemList = itemList;
    }

    /**
     * One tracking step: its description and its time text, both returned exactly as set.
     */
    public static class LogisticList {

        private String expressInfo;
        private String expressTime;

        public String getExpressInfo() {
            return expressInfo;
        }

        public void setExpressInfo(String expressInfo) {
            this.expressInfo = expressInfo;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public void setExpressTime(String expressTime) {
            this.expressTime = expressTime;
        }
    }

    /**
     * One product line in the shipment. The quantities num and returnNum and both prices are text,
     * so callers must convert them before doing any arithmetic.
     */
    public static class GoodsList {

        private String picPath;
        private String title;
        private String localItemId;
        private String productSKU;
        private String productPrice;
        private String num;
        private String returnNum;
        private String itemType;
        private String originalPrice;

        private String giftLabel;

        private String itemOrderId;

        private String storeId;
        private String discountTag;

        public String getGiftLabel() {
            return giftLabel;
        }

        public void setGiftLabel(String giftLabel) {
            this.giftLabel = giftLabel;
        }

        public String getItemOrderId() {
            return itemOrderId;
        }

        public void setItemOrderId(String itemOrderId) {
            this.itemOrderId = itemOrderId;
        }

        public String getPicPath() {
            return picPath;
        }

        public void setPicPath(String picPath) {
            this.picPath = picPath;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getProductSKU() {
            return productSKU;
        }

        public void setProductSKU(String productSKU) {
            this.productSKU = productSKU;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getReturnNum() {
            return returnNum;
        }

        public void setReturnNum(String returnNum) {
            this.returnNum = returnNum;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getDiscountTag() {
            return discountTag;
        }

        public void setDiscountTag(String discountTag) {
            this.discountTag = discountTag;
        }


    }

    /**
     * Replaces both lists with new ArrayLists rather than appending, so any earlier entries are
     * dropped. It also sets expressCompany to empty and expressNo to 123456.
     */
    public LogisticInfoBean createTest(){
        expressCompany = "";
        expressNo = "123456";

        expressList=new ArrayList<>();
        // Six steps, each with empty info and time.
        for (int i=0;i<6;i++){
            LogisticList logisticList=new LogisticList();
            logisticList.setExpressInfo("");
            logisticList.setExpressTime("");
            expressList.add(logisticList);

        }
        itemList = new ArrayList<>();
        // Six goods rows. Only picPath, title, productSKU and num are set, all to empty strings,
        // so every other GoodsList field stays null.
        for (int i = 0; i < 6; i++) {
            GoodsList goodsList=new GoodsList();
            goodsList.setPicPath("");
            goodsList.setTitle("");
            goodsList.setProductSKU("");
            goodsList.setNum("");
            itemList.add(goodsList);
        }
        return this;
    }
}
