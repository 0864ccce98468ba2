/*
 * Carries one service code entry with its display data: the code and its QR and barcode image
 * addresses, a status with a title and colors, service time and date text, staff name, picture,
 * title and price. Status is stored as a string and becomes an int only when read. Callers
 * therefore get a number, while toString shows exactly what was stored.
 */
package app.zalletix.a15998.model.javabean.storeService;

import com.sylarix.androidframe.common.number.NumberUtils;

public class ServiceCodeBean {
    private String serviceCode;//服务码
    private String serviceQrCodeUrl;//服务二维码
    private String serviceBarCodeUrl;//服务条形码
    /**
     * setStatus accepts any string. getStatus turns it into an int when it is read.
     */
    private String status;//状态 0:待使用，1:已使用
    private String statusTitle;//状态标题 待使用，已使用
    /**
     * Both colors are held as plain strings, and this class does no parsing of them.
     */
    private String backgroundColor;//默认底色
    private String textColor;//文本颜色
    private String serviceTime;//服务时间
    private String date;
    private String dateTips;
    private String servicePersonName;//服务人员
    private String picUrl;//服务图片
    private String title;//标题
    private String price;//服务价格
    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceQrCodeUrl() {
        return serviceQrCodeUrl;
    }

    public void setServiceQrCodeUrl(String serviceQrCodeUrl) {
        this.serviceQrCodeUrl = serviceQrCodeUrl;
    }

    public String getServiceBarCodeUrl() {
        return serviceBarCodeUrl;
    }

    public void setServiceBarCodeUrl(String serviceBarCodeUrl) {
        this.serviceBarCodeUrl = serviceBarCodeUrl;
    }

    /**
     * Parses the stored string with NumberUtils.parseInt on every call, so a status set as "1"
     * reads back as 1. The field keeps its string form.
     */
    public int getStatus() {
        return NumberUtils.parseInt(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateTips() {
        return dateTips;
    }

    public void setDateTips(String dateTips) {
        this.dateTips = dateTips;
    }

    public String getServicePersonName() {
        return servicePersonName;
    }

    public void setServicePersonName(String servicePersonName) {
        this.servicePersonName = servicePersonName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Prints status in quotes because it is the raw stored string, not the parsed int that
     * getStatus returns.
     */
    @Override
    public String toString() {
        return "ServiceCodeBean{" +
                "serviceCode='" + serviceCode + '\'' +
                ", serviceQrCodeUrl='" + serviceQrCodeUrl + '\'' +
                ", serviceBarCodeUrl='" + serviceBarCodeUrl + '\'' +
                ", status='" + status + '\'' +
                ", statusTitle='" + statusTitle + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                ", textColor='" + textColor + '\'' +
                ", serviceTime='" + serviceTime + '\'' +
                ", date='" + date + '\'' +
                ", dateTips='" + dateTips + '\'' +
                ", servicePersonName='" + servicePersonName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
