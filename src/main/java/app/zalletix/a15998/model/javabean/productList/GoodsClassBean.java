/*
 * Models a three-level category tree for an expandable list built on BaseRecyclerViewAdapterHelper
 * entity types: FirstLevelList rows hold SecondLevelList rows, which hold ThirdLevelList entries.
 * The first level's isThirdLevel text sets its children's layout. getSecondLevelList copies the
 * parsed value into each child on every call, and a child's item type comes from that copy and
 * from whether it has third-level entries. getSubItems returns the same list without copying, so a
 * child's flag stays at its default 0 until something calls setThirdLevelFlag. Numeric fields stay
 * strings and are parsed in getters.
 */
package app.zalletix.a15998.model.javabean.productList;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class GoodsClassBean implements Serializable{
    private List<FirstLevelList> firstLevelList;

    public List<FirstLevelList> getFirstLevelList() {
        return firstLevelList;
    }

    /**
     * The only setter for firstLevelList; it stores the caller's list itself.
     */
    public void setLeftBeen(List<FirstLevelList> firstLevelList) {
        this.firstLevelList = firstLevelList;
    }


    @Override
    public String toString() {
        return "GoodsClassBean{" +
                "firstLevelList=" + firstLevelList +
                '}';
    }


    /**
     * Top-level row: getLevel returns 0 and getItemType returns 3. The overridden isExpanded and
     * setExpanded read and write the local isExpandable field.
     */
    public static class FirstLevelList extends AbstractExpandableItem<SecondLevelList> implements MultiItemEntity, Serializable{
        private String total;
        private String firstLevelId;
        private String firstLevelName;//大类
        private String isThirdLevel;//第三级flag:0:手风琴，1:宫格 2侧滑
        private String advertisementType;//0无广告，1文章广告，2web广告
        private String linkId;//广告ID
        private String linkValue;//链接路径
        private String bannerUrl;//Banner地址
        private String categoryType;//品类大分类
        private boolean isExpandable;
        /**
         * Sticky once set: isShowThree turns it on whenever isThirdLevel parses to 1 and never
         * turns it back off.
         */
        private boolean isShowThree;
        public FirstLevelList() {
        }

        @Override
        public int getLevel() {
            return 0;
        }

        public String getLinkValue() {
            return linkValue;
        }

        public void setLinkValue(String linkValue) {
            this.linkValue = linkValue;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public int getAdvertisementType() {
            return NumberUtils.toInt(advertisementType);
        }

        public void setAdvertisementType(String advertisementType) {
            this.advertisementType = advertisementType;
        }

        public String getLinkId() {
            return linkId;
        }

        public void setLinkId(String linkId) {
            this.linkId = linkId;
        }

        public int getCategoryType() {
            return NumberUtils.toInt(categoryType);
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public boolean isShowThree() {
            // A flag of 1 forces the field to true and stores it, so a later setShowThree(false)
            // is undone on the next call while isThirdLevel is still 1. For any other flag the
            // method returns whatever was last set.
            if(getIsThirdLevel()==1){
                isShowThree = true;
            }
            return isShowThree;
        }

        public void setShowThree(boolean showThree) {
            isShowThree = showThree;
        }

        /**
         * Set by callers and only echoed by getPosition and toString; nothing in this class
         * derives it.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getFirstLevelId() {
            return firstLevelId;
        }

        public void setFirstLevelId(String firstLevelId) {
            this.firstLevelId = firstLevelId;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getFirstLevelName() {
            return firstLevelName;
        }

        public void setFirstLevelName(String firstLevelName) {
            this.firstLevelName = firstLevelName;
        }

        public int getIsThirdLevel() {
            return NumberUtils.toInt(isThirdLevel);
        }

        public void setIsThirdLevel(String isThirdLevel) {
            this.isThirdLevel = isThirdLevel;
        }

        /**
         * Side-effecting getter: on each call it writes the parsed isThirdLevel into every child
         * before returning the live list, so the children's item types match this row's flag. A
         * list that CollectionUtils reports as empty, or a null list, is returned as is.
         */
        public List<SecondLevelList> getSecondLevelList() {
            if(!CollectionUtils.isEmpty(secondLevelList)){
                int size = secondLevelList.size();
                for(int i = 0; i < size; i++) {
                    // Re-parses isThirdLevel for each child. For example, with "2" and three
                    // children, all three get flag 2 and then report item type 2 or 4.
                    secondLevelList.get(i).setThirdLevelFlag(NumberUtils.toInt(isThirdLevel));
                }
            }
            return secondLevelList;
        }

        public void setSecondLevelList(List<SecondLevelList> secondLevelList) {
            this.secondLevelList = secondLevelList;
        }

        private List<SecondLevelList> secondLevelList;



        @Override
        public String toString() {
            return "GoodsClassBean.FirstLevelList{" +
                    "total='" + total + '\'' +
                    ", firstLevelName='" + firstLevelName + '\'' +
                    ", isThirdLevel='" + isThirdLevel + '\'' +
                    ", firstLevelId='" + firstLevelId + '\'' +
                    ", position=" + position +
                    ", isShowThree=" + isShowThree +
                    ", secondLevelList=" + secondLevelList +
                    ", categoryType='" + categoryType + '\'' +
                    '}';
        }

        /**
         * Null-safe: returns 0 when no child list is set.
         */
        public int getChildrenCount() {
            return secondLevelList != null ? secondLevelList.size() : 0;
        }

        @Override
        public int getItemType() {
            return 3;
        }

        @Override
        public boolean isExpanded() {
            return isExpandable;
        }

        @Override
        public void setExpanded(boolean expanded) {
            isExpandable = expanded;
        }

        @Override
        public List<SecondLevelList> getSubItems() {
            return secondLevelList;
        }
    }

    /**
     * Second-level row whose item type is derived, not stored. thirdLevelFlag has no getter, so it
     * shows only through getItemType.
     */
    public static class SecondLevelList implements MultiItemEntity, Serializable{
        private String total;
        private String secondLevelId;//二级分类id
        private String secondLevelName;//二级品类名称
        private List<ThirdLevelList> thirdLevelList;//三级品类集合
        private String picUrl;//二级品类图片url
        private String categoryType;//品类大分类
        /**
         * Defaults to 0 and is written through setThirdLevelFlag, which the parent's
         * getSecondLevelList calls.
         */
        private int thirdLevelFlag;//0:手风琴，1:宫格 2侧滑

        public int getCategoryType() {
            return NumberUtils.toInt(categoryType);
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public String getSecondLevelId() {
            return secondLevelId;
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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

        public List<ThirdLevelList> getThirdLevelList() {
            return thirdLevelList;
        }

        public void setThirdLevelList(List<ThirdLevelList> thirdLevelList) {
            this.thirdLevelList = thirdLevelList;
        }

        public void setThirdLevelFlag(int thirdLevelFlag) {
            this.thirdLevelFlag = thirdLevelFlag;
        }

        @Override
        public String toString() {
            return "GoodsClassBean.SecondLevelList{" +
                    "total='" + total + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", secondLevelName='" + secondLevelName + '\'' +
                    ", secondLevelId='" + secondLevelId + '\'' +
                    ", thirdLevelList=" + thirdLevelList +
                    ", categoryType='" + categoryType + '\'' +
                    '}';
        }

        @Override
        public int getItemType() {
            // Item type is the flag times 1 without third-level entries or times 2 with them. Flag
            // 0 gives 0 either way, flag 1 gives 1 or 2, and flag 2 gives 2 or 4, so flag 2
            // without entries and flag 1 with entries share type 2.
            if(CollectionUtils.isEmpty(thirdLevelList)){
                return 1*thirdLevelFlag;
            }else{
                return (1+1)*thirdLevelFlag;
            }
        }
    }

    /**
     * Leaf entry that is not a MultiItemEntity, so it has no item type and is reached here through
     * SecondLevelList.getThirdLevelList.
     */
    public static class ThirdLevelList implements Serializable{
        /**
         * The name starts with a capital letter, so the setter can assign it without this because
         * its parameter differs in case.
         */
        private String FirstLevelIds;
        private String secondLevelIds;
        private String total;
        private String thirdLevelId;//三级品类id
        private String picUrl;//三级品类图片url
        private String thirdLevelName;//三级品类名称
        private String categoryType;//品类大分类

        public int getCategoryType() {
            return NumberUtils.toInt(categoryType);
        }

        public void setCategoryType(String categoryType) {
            this.categoryType = categoryType;
        }

        public String getFirstLevelIds() {
            return FirstLevelIds;
        }

        public void setFirstLevelIds(String firstLevelIds) {
            FirstLevelIds = firstLevelIds;
        }

        public String getSecondLevelIds() {
            return secondLevelIds;
        }

        public void setSecondLevelIds(String secondLevelIds) {
            this.secondLevelIds = secondLevelIds;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getThirdLevelId() {
            return thirdLevelId;
        }

        public void setThirdLevelId(String thirdLevelId) {
            this.thirdLevelId = thirdLevelId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getThirdLevelName() {
            return thirdLevelName;
        }

        public void setThirdLevelName(String thirdLevelName) {
            this.thirdLevelName = thirdLevelName;
        }

        @Override
        public String toString() {
            return "GoodsClassBean.ThirdLevelList{" +
                    "thirdLevelId='" + thirdLevelId + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", thirdLevelName='" + thirdLevelName + '\'' +
                    ", total='" + total + '\'' +
                    ", secondLevelIds='" + secondLevelIds + '\'' +
                    ", FirstLevelIds='" + FirstLevelIds + '\'' +
                    ", categoryType='" + categoryType + '\'' +
                    '}';
        }
    }

}
