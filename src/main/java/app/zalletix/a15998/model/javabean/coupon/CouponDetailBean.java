/*
 * Holds the full detail of one coupon as loosely typed fields, almost all kept as strings just as
 * they were set. It also carries the product spec lists, an array of stores, and lists of the
 * inner ApplicableCategory and ApplicableItem types. Several count-like values take a String in
 * their setter but are read back as int, because each getter parses the stored text through
 * NumberUtils at the moment it is called. Every other accessor passes its value through unchanged,
 * no method depends on another, and no call order is required.
 */
package app.zalletix.a15998.model.javabean.coupon;

import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a member changes it, and copies serialized earlier can then no
 * longer be read back. Serializing succeeds only if StoreBean and the Pro* list elements are
 * serializable as well.
 */
public class CouponDetailBean implements Serializable {

    /**
     * 已增值优惠券数量 string
     */
    private String alreadyIncrementCoupon;
    /**
     * 适用品类过滤 string
     */
    private String applicableCategory;
    /**
     * 适用品类列表
     */
    private List<ApplicableCategory> applicableCategoryList;
    /**
     * 指定商品列表
     */
    private List<ApplicableItem> applicableItemList;
    /**
     * 可用的积分数
     */
    private String availablePoint;
    /**
     * 优惠券底图 string
     */
    private String backPic;

    /**
     * 储值使用提示 string
     */
    private String canUseDepositTips;
    /**
     * 优惠券适用范围 string
     */
    private String couponApplyRange;
    /**
     * 优惠券码 string
     */
    private String couponCode;
    /**
     * 领取来源 string
     */
    private String couponFrom;
    /**
     * 优惠券id string
     */
    private String couponId;
    /**
     * 优惠券限制提示 string
     */
    private String couponLimitTips;
    /**
     * 优惠券说明 string
     */
    private String couponMemo;
    /**
     * 优惠券名称 string
     */
    private String couponName;
    /**
     * 优惠券类型 string
     */
    private String couponType;
    /**
     * 优惠券实际价值 string
     */
    private String couponValue;
    /**
     * 优惠券有效期结束时间 string
     */
    private String endTime;
    /**
     * 兑换方式 string
     */
    private String exchageMethod;
    /**
     * 兑换优惠券需要的积分
     */
    private String exchangePointNum;
    /**
     * 快递服务提示 string
     */
    private String expressTips;
    /**
     * 是否指定适用商品 string
     */
    private String isApplicableItem;
    /**
     * 是否可以使用储值 string
     */
    private String isCanUseDeposit;
    /**
     * 是否可使用促销 string
     */
    private String isCanUsePromotion;
    /**
     * 优惠券是否可领取 string
     */
    private String isRecive;
    /**
     * 商品规格属性项价格等 list
     */
    private List<ProSkuItemInfoBean> itemInfoList;
    /**
     * 本地商品id string
     */
    private String localItemId;
    /**
     * 商品对应规格 list
     */
    private List<ProPpathIdMapBean> ppathIdMap;
    /**
     * 优惠券数据记录id string
     */
    private String recordId;
    /**
     * 优惠券剩余数量 string
     */
    private String remainNum;
    /**
     * 已分享优惠券增加的优惠券面值 string
     */
    private String shareAddValue;
    /**
     * 商品规格对象 list
     */
    private List<ProSkuPropsBean> skuProps;
    /**
     * 优惠券有效期开始时间 string
     */
    private String startTime;
    /**
     * 店铺限制提示文案 string
     */
    private String storeLimitTips;
    /**
     * 优惠券适用门店列表
     */
    private StoreBean[] storeList;
    /**
     * 优惠券副标题 string
     */
    private String subTitle;
    /**
     * 优惠券标题 string
     */
    private String title;
    /**
     * 可增值总数 string
     */
    private String totalIncrementCoupon;
    /**
     * 增值总面额 string
     */
    private String totalIncrementValue;
    /**
     * 优惠券总张数 string
     */
    private String totalNum;
    /**
     * 门店总数 string
     */
    private String totalStoreNum;
    /**
     * 使用优惠券终端 string
     */
    private String useCouponTerminal;
    /**
     * 优惠券适用终端说明 string
     */
    private String useCouponTerminalTips;
    /**
     * 使用范围提示 string
     */
    private String useRangeTips;

    /**
     * Parses the stored text on every call with NumberUtils.toInt, so an unparseable value only
     * shows up when it is read, not when it is set. The getter returns int while the setter takes
     * String, so this pair does not form one typed property. The raw text cannot be read back at
     * all, because toString leaves remainNum out.
     */
    public int getRemainNum() {
        return NumberUtils.toInt(remainNum);
    }

    /**
     * Stores the text without checking it; parsing is left to getRemainNum.
     */
    public void setRemainNum(String remainNum) {
        this.remainNum = remainNum;
    }

    public String getIsRecive() {
        return isRecive;
    }

    public void setIsRecive(String isRecive) {
        this.isRecive = isRecive;
    }

    /**
     * Converted with NumberUtils.toInt on each read, like getRemainNum. This value is also left
     * out of toString, so only the parsed int is visible.
     */
    public int getExchangePointNum() {
        return NumberUtils.toInt(exchangePointNum);
    }

    public void setExchangePointNum(String exchangePointNum) {
        this.exchangePointNum = exchangePointNum;
    }

    /**
     * Another text field read back as int via NumberUtils.toInt; it is held independently of
     * exchangePointNum, and nothing in this class compares the two.
     */
    public int getAvailablePoint() {
        return NumberUtils.toInt(availablePoint);
    }

    public void setAvailablePoint(String availablePoint) {
        this.availablePoint = availablePoint;
    }

    /**
     * Returns the exchange method as an int parsed from text; what each number means is not
     * defined here.
     */
    public int getExchageMethod() {
        return NumberUtils.toInt(exchageMethod);
    }

    public void setExchageMethod(String exchageMethod) {
        this.exchageMethod = exchageMethod;
    }

    public String getExpressTips() {
        return expressTips;
    }

    public void setExpressTips(String expressTips) {
        this.expressTips = expressTips;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes this
     * bean. The same holds for ppathIdMap, itemInfoList and the applicable lists.
     */
    public List<ProSkuPropsBean> getSkuProps() {
        return skuProps;
    }

    public void setSkuProps(List<ProSkuPropsBean> skuProps) {
        this.skuProps = skuProps;
    }

    /**
     * Kept separate from skuProps and itemInfoList; no method here links entries across the three
     * lists.
     */
    public List<ProPpathIdMapBean> getPpathIdMap() {
        return ppathIdMap;
    }

    public void setPpathIdMap(List<ProPpathIdMapBean> ppathIdMap) {
        this.ppathIdMap = ppathIdMap;
    }

    public List<ProSkuItemInfoBean> getItemInfoList() {
        return itemInfoList;
    }

    public void setItemInfoList(List<ProSkuItemInfoBean> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }

    public String getCouponApplyRange() {
        return couponApplyRange;
    }

    public void setCouponApplyRange(String couponApplyRange) {
        this.couponApplyRange = couponApplyRange;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getIsCanUsePromotion() {
        return isCanUsePromotion;
    }

    public void setIsCanUsePromotion(String isCanUsePromotion) {
        this.isCanUsePromotion = isCanUsePromotion;
    }

    public String getCouponLimitTips() {
        return couponLimitTips;
    }

    public void setCouponLimitTips(String couponLimitTips) {
        this.couponLimitTips = couponLimitTips;
    }

    public String getIsCanUseDeposit() {
        return isCanUseDeposit;
    }

    public void setIsCanUseDeposit(String isCanUseDeposit) {
        this.isCanUseDeposit = isCanUseDeposit;
    }

    public String getCanUseDepositTips() {
        return canUseDepositTips;
    }

    public void setCanUseDepositTips(String canUseDepositTips) {
        this.canUseDepositTips = canUseDepositTips;
    }

    /**
     * Elements are instances of the inner ApplicableCategory, so building one by hand needs an
     * enclosing bean, as in bean.new ApplicableCategory().
     */
    public List<ApplicableCategory> getApplicableCategoryList() {
        return applicableCategoryList;
    }

    public void setApplicableCategoryList(List<ApplicableCategory> applicableCategoryList) {
        this.applicableCategoryList = applicableCategoryList;
    }

    public List<ApplicableItem> getApplicableItemList() {
        return applicableItemList;
    }

    public void setApplicableItemList(List<ApplicableItem> applicableItemList) {
        this.applicableItemList = applicableItemList;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Parsed to int on each read; unlike remainNum, its raw text still appears in toString.
     */
    public int getTotalNum() {
        return NumberUtils.toInt(totalNum);
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * The store count is stored apart from storeList, so it is not derived from the array length
     * and may differ from it.
     */
    public int getTotalStoreNum() {
        return NumberUtils.toInt(totalStoreNum);
    }

    public void setTotalStoreNum(String totalStoreNum) {
        this.totalStoreNum = totalStoreNum;
    }

    /**
     * Parses the terminal value to int, while the matching tips text stays a String. Its setter
     * sits further down, after the couponMemo accessors.
     */
    public int getUseCouponTerminal() {
        return NumberUtils.toInt(useCouponTerminal);
    }

    public String getCouponMemo() {
        return couponMemo;
    }

    public void setCouponMemo(String couponMemo) {
        this.couponMemo = couponMemo;
    }

    /**
     * Setter for the value that getUseCouponTerminal parses; it stores the text as given.
     */
    public void setUseCouponTerminal(String useCouponTerminal) {
        this.useCouponTerminal = useCouponTerminal;
    }

    public String getUseCouponTerminalTips() {
        return useCouponTerminalTips;
    }

    public void setUseCouponTerminalTips(String useCouponTerminalTips) {
        this.useCouponTerminalTips = useCouponTerminalTips;
    }

    public String getLocalItemId() {
        return localItemId;
    }

    public void setLocalItemId(String localItemId) {
        this.localItemId = localItemId;
    }

    public String getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(String couponValue) {
        this.couponValue = couponValue;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStoreLimitTips() {
        return storeLimitTips;
    }

    public void setStoreLimitTips(String storeLimitTips) {
        this.storeLimitTips = storeLimitTips;
    }

    public String getUseRangeTips() {
        return useRangeTips;
    }

    public void setUseRangeTips(String useRangeTips) {
        this.useRangeTips = useRangeTips;
    }

    /**
     * Returns the type as an int, whereas NewCouponBean.CouponItemBean returns the same-named
     * field as a String, so code moving values between the two beans must convert.
     */
    public int getCouponType() {
        return NumberUtils.toInt(couponType);
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponFrom() {
        return couponFrom;
    }

    public void setCouponFrom(String couponFrom) {
        this.couponFrom = couponFrom;
    }

    /**
     * Returns the array itself, so callers share its elements; toString prints it through
     * Arrays.toString.
     */
    public StoreBean[] getStoreList() {
        return storeList;
    }

    public void setStoreList(StoreBean[] storeList) {
        this.storeList = storeList;
    }

    public String getApplicableCategory() {
        return applicableCategory;
    }

    public void setApplicableCategory(String applicableCategory) {
        this.applicableCategory = applicableCategory;
    }

    public String getShareAddValue() {
        return shareAddValue;
    }

    public void setShareAddValue(String shareAddValue) {
        this.shareAddValue = shareAddValue;
    }

    /**
     * Returned as raw text here, while FuVoucherReceiveDetailBean parses its field of the same
     * name to int.
     */
    public String getTotalIncrementCoupon() {
        return totalIncrementCoupon;
    }

    public void setTotalIncrementCoupon(String totalIncrementCoupon) {
        this.totalIncrementCoupon = totalIncrementCoupon;
    }

    public String getAlreadyIncrementCoupon() {
        return alreadyIncrementCoupon;
    }

    public void setAlreadyIncrementCoupon(String alreadyIncrementCoupon) {
        this.alreadyIncrementCoupon = alreadyIncrementCoupon;
    }

    /**
     * Uses NumberUtils.parseNumber instead of toInt and then narrows the result with an int cast,
     * so any fractional part or out-of-range magnitude does not survive into the returned int.
     */
    public int getTotalIncrementValue() {
        return (int) NumberUtils.parseNumber(totalIncrementValue);
    }

    public void setTotalIncrementValue(String totalIncrementValue) {
        this.totalIncrementValue = totalIncrementValue;
    }

    public String getBackPic() {
        return backPic;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public String getIsApplicableItem() {
        return isApplicableItem;
    }

    public void setIsApplicableItem(String isApplicableItem) {
        this.isApplicableItem = isApplicableItem;
    }

    @Override
    public String toString() {
        // Builds the text from the stored raw strings, so count fields show the text as set rather
        // than the parsed int, and a null field prints as null. Lists print through their own
        // toString, which uses the inner classes' formats. Nine fields are not printed: remainNum,
        // isRecive, exchangePointNum, availablePoint, exchageMethod, expressTips, skuProps,
        // ppathIdMap and itemInfoList.
        return "CouponDetailBean{" +
                "couponValue='" + couponValue + '\'' +
                ", couponId='" + couponId + '\'' +
                ", recordId='" + recordId + '\'' +
                ", couponCode='" + couponCode + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", storeLimitTips='" + storeLimitTips + '\'' +
                ", useRangeTips='" + useRangeTips + '\'' +
                ", couponType='" + couponType + '\'' +
                ", title='" + title + '\'' +
                ", couponFrom='" + couponFrom + '\'' +
                ", storeList=" + Arrays.toString(storeList) +
                ", applicableCategory='" + applicableCategory + '\'' +
                ", shareAddValue='" + shareAddValue + '\'' +
                ", totalIncrementCoupon='" + totalIncrementCoupon + '\'' +
                ", alreadyIncrementCoupon='" + alreadyIncrementCoupon + '\'' +
                ", totalIncrementValue='" + totalIncrementValue + '\'' +
                ", backPic='" + backPic + '\'' +
                ", useCouponTerminal='" + useCouponTerminal + '\'' +
                ", useCouponTerminalTips='" + useCouponTerminalTips + '\'' +
                ", totalStoreNum='" + totalStoreNum + '\'' +
                ", totalNum='" + totalNum + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", couponMemo='" + couponMemo + '\'' +
                ", isApplicableItem='" + isApplicableItem + '\'' +
                ", localItemId='" + localItemId + '\'' +
                ", isCanUseDeposit='" + isCanUseDeposit + '\'' +
                ", canUseDepositTips='" + canUseDepositTips + '\'' +
                ", applicableCategoryList=" + applicableCategoryList +
                ", applicableItemList=" + applicableItemList +
                ", couponName='" + couponName + '\'' +
                ", isCanUsePromotion='" + isCanUsePromotion + '\'' +
                ", couponLimitTips='" + couponLimitTips + '\'' +
                ", couponApplyRange='" + couponApplyRange + '\'' +
                '}';
    }


    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * CouponDetailBean. Java serialization writes that enclosing bean along with every element,
     * and creating an element by hand needs an outer instance.
     */
    public class ApplicableItem implements Serializable{
        /**
         * 商品id string
         */
        private String localItemId;
        /**
         * 商品名称 string
         */
        private String title;

        public String getLocalItemId() {
            return localItemId;
        }

        public void setLocalItemId(String localItemId) {
            this.localItemId = localItemId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Prints both fields quoted; a missing field prints as null.
            return "ApplicableItem{" +
                    "localItemId='" + localItemId + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
    /**
     * Also a non-static inner class tied to an enclosing CouponDetailBean, with the same
     * serialization and construction rules as ApplicableItem.
     */
    public class ApplicableCategory implements Serializable{
        /**
         * Stored and exposed through its accessors, but toString does not print it.
         */
        private String thirdCategoryId;
        /**
         * 一级分类id string
         */
        private String firstLevelId;
        /**
         * 二级分类id string
         */
        private String secondLevelId;
        /**
         * 二级分类名称 string
         */
        private String secondLevelName;

        public String getThirdCategoryId() {
            return thirdCategoryId;
        }

        public void setThirdCategoryId(String thirdCategoryId) {
            this.thirdCategoryId = thirdCategoryId;
        }

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public String getSecondLevelId() {
            return secondLevelId;
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public String getSecondLevelName() {
            return secondLevelName;
        }

        public void setSecondLevelName(String secondLevelName) {
            this.secondLevelName = secondLevelName;
        }

        @Override
        public String toString() {
            // Prints only the first-level id, second-level id and second-level name, leaving
            // thirdCategoryId out.
            return "ApplicableCategory{" +
                    "firstLevelId='" + firstLevelId + '\'' +
                    ", secondLevelId='" + secondLevelId + '\'' +
                    ", secondLevelName='" + secondLevelName + '\'' +
                    '}';
        }
    }
}
