/*
 * Carries one service code and what is shown with it: the code text, QR and barcode image
 * addresses, service time, status, date and date tips, staff name, picture, title and price.
 * Fields are read and written only through plain accessors. createTest fills a sample, and
 * toString writes out every field.
 */
package app.zalletix.a15998.model.javabean.storeService;

public class ServiceCode {
    private String serviceCode;//服务码
    private String serviceQrCodeUrl;//服务二维码
    private String serviceBarCodeUrl;//服务条形码
    private String serviceTime;//服务时间
    /**
     * Kept as an int here, unlike the string status in ServiceCodeBean.
     */
    private int status;//状态
    private String date;
    private String dateTips;
    private String servicePersonName;//服务人员
    private String picUrl;//服务图片
    private String title;//标题
    private String price;//服务价格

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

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
     * Sets only the code, the two image addresses, the staff name and the picture. serviceTime,
     * date, dateTips, title and price stay null, and status stays 0. Returns this so the call can
     * directly follow the constructor.
     */
    public ServiceCode createTest() {
        serviceCode = "";
        serviceQrCodeUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1512475132432&di=ac18adefeb32194ef54f09d93b9ff5d7&imgtype=0&src=http%3A%2F%2Fwww.zhengjicn.com%2FUploadFiles%2F2016%2F6%2F201606161541483134.gif";
        serviceBarCodeUrl = "";
        servicePersonName = "";
        picUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517893968428&di=c99dfad39cc9ce4fd0c3522eda97b87e&imgtype=0&src=http%3A%2F%2Fimg1.touxiang.cn%2Fuploads%2F20130529%2F29-065835_81.jpg";
        return this;
    }

    /**
     * Lists all eleven fields in declaration order. String fields that were never set print as
     * null, and status prints without quotes because it is an int.
     */
    @Override
    public String toString() {
        return "ServiceCode{" +
                "serviceCode='" + serviceCode + '\'' +
                ", serviceQrCodeUrl='" + serviceQrCodeUrl + '\'' +
                ", serviceBarCodeUrl='" + serviceBarCodeUrl + '\'' +
                ", serviceTime='" + serviceTime + '\'' +
                ", status=" + status +
                ", date='" + date + '\'' +
                ", dateTips='" + dateTips + '\'' +
                ", servicePersonName='" + servicePersonName + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", title='" + title + '\'' +
                ", price='" + price + '\'' +
                '}';
    }
}
