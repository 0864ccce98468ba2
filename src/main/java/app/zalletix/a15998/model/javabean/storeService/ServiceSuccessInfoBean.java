/*
 * Holds the data shown after a successful booking: order ids, a title, a balance amount, payment
 * tips, the service name and service code with two image URLs, and a list of ServiceCode entries.
 * createTest fills every field except paymentTips with sample values and builds ten ServiceCode
 * entries, each from ServiceCode's own createTest.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class ServiceSuccessInfoBean {

	private String orderId;
	/**
	 * orderNo is a separate string from orderId; the sample gives them different values, so
	 * neither can be derived from the other.
	 */
	private String orderNo;
	private String title;
	/**
	 * The only numeric amount in these beans, a double defaulting to 0.0, while the refund beans
	 * keep amounts as strings.
	 */
	private double balanceOrderAmount;
	private String paymentTips;
	private String paymentSubTips;
	private String serviceName;// -服务名字
	private String serviceOrderCode;// --服务码
	private String serviceOrderQrCodeUrl;// --服务码二维码图片
	private String serviceOrderBarCodeUrl;// --服务条形码图片
	/**
	 * Null until the setter or createTest runs.
	 */
	private ArrayList<ServiceCode> serviceCodeList;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getBalanceOrderAmount() {
		return balanceOrderAmount;
	}

	public void setBalanceOrderAmount(double balanceOrderAmount) {
		this.balanceOrderAmount = balanceOrderAmount;
	}

	public String getPaymentTips() {
		return paymentTips;
	}

	public void setPaymentTips(String paymentTips) {
		this.paymentTips = paymentTips;
	}

	public String getPaymentSubTips() {
		return paymentSubTips;
	}

	public void setPaymentSubTips(String paymentSubTips) {
		this.paymentSubTips = paymentSubTips;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getServiceOrderCode() {
		return serviceOrderCode;
	}

	public void setServiceOrderCode(String serviceOrderCode) {
		this.serviceOrderCode = serviceOrderCode;
	}

	public String getServiceOrderQrCodeUrl() {
		return serviceOrderQrCodeUrl;
	}

	public void setServiceOrderQrCodeUrl(String serviceOrderQrCodeUrl) {
		this.serviceOrderQrCodeUrl = serviceOrderQrCodeUrl;
	}

	public String getServiceOrderBarCodeUrl() {
		return serviceOrderBarCodeUrl;
	}

	public void setServiceOrderBarCodeUrl(String serviceOrderBarCodeUrl) {
		this.serviceOrderBarCodeUrl = serviceOrderBarCodeUrl;
	}

	public ArrayList<ServiceCode> getServiceCodeList() {
		return serviceCodeList;
	}

	public void setServiceCodeList(ArrayList<ServiceCode> serviceCodeList) {
		this.serviceCodeList = serviceCodeList;
	}

	/**
	 * Creates a new service code list on each call, so repeated calls replace the entries instead
	 * of accumulating them, and returns this for chaining.
	 */
	public ServiceSuccessInfoBean createTest() {
		orderId = "123456";
		orderNo = "153151964531256";
		title = "预约成功";
		// Sample balance of zero; paymentTips is not assigned here and keeps its previous value,
		// null on a new bean.
		balanceOrderAmount = 0;
		paymentSubTips = "出示服务码即可使用";
		serviceName = "婴儿理发";
		// The code is a display string with spaces between digit groups, not a number.
		serviceOrderCode = "0900 1254 2454 124";
		serviceOrderQrCodeUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1512475132432&di=ac18adefeb32194ef54f09d93b9ff5d7&imgtype=0&src=http%3A%2F%2Fwww.zhengjicn.com%2FUploadFiles%2F2016%2F6%2F201606161541483134.gif";
		serviceOrderBarCodeUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1512475086437&di=9289cba4ab0baf14e8a9f22cb430503f&imgtype=0&src=http%3A%2F%2Ff.hiphotos.baidu.com%2Fzhidao%2Fwh%253D450%252C600%2Fsign%3Dc756d4344f90f60304e594430c229f2d%2F7e3e6709c93d70cf7613f208fddcd100bba12bcd.jpg";
		serviceCodeList = new ArrayList<>();
		// Ten entries for i from 0 to 9; the index is not passed on, so unlike the person list the
		// entries are not numbered.
		for (int i = 0; i < 10; i++) {
			serviceCodeList.add(new ServiceCode().createTest());
		}
		return this;
	}
}
