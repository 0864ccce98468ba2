package app.zalletix.a15998.model.javabean.homepage;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;
import java.util.List;

public class HomeServiceModulesBean implements Serializable{

    private String modularId;   //模块id
    private String modularType; //模块类型
    private String modularStyle;    // 模块样式
    private String modularHeight;   //模块高度
    private String modularIcon;     //模块图标
    private String modularTitle;    //模块标题
    private String itemTotal;       //排行商品显示总数
    private String isShowMore;      //是否显示『更多按钮』

    private String advertisementHeight; // 广告高度
    private String advertisementPicUrl; // 广告图片地址
    private String advertisementType;   // 点击图片跳转类型
    private String linkId;              // 服务模块项id
    private String linkValue;           // URL地址

    private List<ModularData> modularDataList;  //商品列表


    public String getAdvertisementType() {
        return advertisementType;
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

    public String getLinkValue() {
        return linkValue;
    }

    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    public int getAdvertisementHeight() {
        return NumberUtils.toInt(advertisementHeight);
    }

    public void setAdvertisementHeight(String advertisementHeight) {
        this.advertisementHeight = advertisementHeight;
    }

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public int getModularType() {
        return NumberUtils.toInt(modularType);
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public int getModularStyle() {
        return NumberUtils.toInt(modularStyle);
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getAdvertisementPicUrl() {
        return advertisementPicUrl;
    }

    public void setAdvertisementPicUrl(String advertisementPicUrl) {
        this.advertisementPicUrl = advertisementPicUrl;
    }

    public int getItemTotal() {
        return NumberUtils.toInt(itemTotal);
    }

    public void setItemTotal(String itemTotal) {
        this.itemTotal = itemTotal;
    }

    public int getIsShowMore() {
        return NumberUtils.toInt(isShowMore);
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<HomeServiceModulesBean.ModularData> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<HomeServiceModulesBean.ModularData> modularDataList) {
        this.modularDataList = modularDataList;
    }

    @Override
    public String toString() {
        return "HomeServiceModulesBean{" +
                "modularId='" + modularId + '\'' +
                ", modularType='" + modularType + '\'' +
                ", modularStyle='" + modularStyle + '\'' +
                ", modularHeight='" + modularHeight + '\'' +
                ", modularIcon='" + modularIcon + '\'' +
                ", modularTitle='" + modularTitle + '\'' +
                ", itemTotal='" + itemTotal + '\'' +
                ", isShowMore='" + isShowMore + '\'' +
                ", advertisementHeight='" + advertisementHeight + '\'' +
                ", advertisementPicUrl='" + advertisementPicUrl + '\'' +
                ", advertisementType='" + advertisementType + '\'' +
                ", linkId='" + linkId + '\'' +
                ", linkValue='" + linkValue + '\'' +
                ", modularDataList=" + modularDataList +
                '}';
    }


    public class ModularData implements Serializable {

        private String picUrl;      //商品图片
        private String serviceId;   //商品id
        private String title;       //商品名
        private String likeNum;     //商品喜欢数
        private String memberPrice; //商品价格
        private String hasLike;     //是否喜欢
        private String serverStatus;//服务项是否可用
        private String summary;     //服务简介

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public double getMemberPrice() {
            return NumberUtils.toDouble(memberPrice);
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public String getHasLike() {
            return hasLike;
        }

        public void setHasLike(String hasLike) {
            this.hasLike = hasLike;
        }

        public String getServerStatus() {
            return serverStatus;
        }

        public void setServerStatus(String serverStatus) {
            this.serverStatus = serverStatus;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        @Override
        public String toString() {
            return "ModularData{" +
                    "picUrl='" + picUrl + '\'' +
                    ", serviceId='" + serviceId + '\'' +
                    ", title='" + title + '\'' +
                    ", likeNum='" + likeNum + '\'' +
                    ", memberPrice='" + memberPrice + '\'' +
                    ", hasLike='" + hasLike + '\'' +
                    ", serverStatus='" + serverStatus + '\'' +
                    ", summary='" + summary + '\'' +
                    '}';
        }
    }

}
