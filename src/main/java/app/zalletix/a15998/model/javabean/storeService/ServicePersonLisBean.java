/*
 * Holds a list of service-person entries and can fill it with sample data. createTest builds six
 * entries through the inner bean's createTest and three through createTest2, then numbers them 0
 * to 8 so each has a distinct personNo. The two inner sample methods set the same picture and
 * remark but a different name and status, and only createTest2 sets statusLabel.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class ServicePersonLisBean {

	/**
	 * Null until the setter or createTest runs; the getter hands back this same list object, so
	 * changes made through it change this bean.
	 */
	private ArrayList<ServicePersonBean> servicePersonList;

	public ArrayList<ServicePersonBean> getServicePersonList() {
		return servicePersonList;
	}

	public void setServicePersonList(ArrayList<ServicePersonBean> servicePersonList) {
		this.servicePersonList = servicePersonList;
	}

	/**
	 * Replaces any existing list instead of appending to it, then returns this so the call can be
	 * chained right after construction.
	 */
	public ServicePersonLisBean createTest() {
		servicePersonList = new ArrayList<>();
		for (int i = 0; i < 6; i++) {
			ServicePersonBean personBean = new ServicePersonBean();
			personBean.createTest();
			// personNo is assigned after the inner createTest because neither sample method sets
			// it; i runs from 0 to 5 here.
			personBean.setPersonNo(i + "");
			servicePersonList.add(personBean);
		}
		for (int i = 0; i < 3; i++) {
			ServicePersonBean personBean = new ServicePersonBean();
			personBean.createTest2();
			// The offset of 6 makes these numbers continue as 6, 7 and 8 rather than repeating 0
			// to 2 from the first loop.
			personBean.setPersonNo((i + 6) + "");
			servicePersonList.add(personBean);
		}

		return this;
	}

	/**
	 * Non-static inner class, so every instance is tied to an enclosing ServicePersonLisBean; code
	 * outside an instance method must create one with outerInstance.new ServicePersonBean().
	 */
	public class ServicePersonBean {
		private String personNo;
		private String servicePersonName;
		private String guiderId;
		private String picUrl;
		private String remark;
		/**
		 * Only 1 and 2 appear in this code: createTest2 pairs status 2 with a statusLabel, while
		 * createTest sets 1 and leaves statusLabel null.
		 */
		private int status;// 2-已约满
		private String statusLabel;
		private String storeId;

		public String getPersonNo() {
			return personNo;
		}

		public void setPersonNo(String personNo) {
			this.personNo = personNo;
		}

		public String getServicePersonName() {
			return servicePersonName;
		}

		public void setServicePersonName(String servicePersonName) {
			this.servicePersonName = servicePersonName;
		}

		public String getGuiderId() {
			return guiderId;
		}

		public void setGuiderId(String guiderId) {
			this.guiderId = guiderId;
		}

		public String getStoreId() {
			return storeId;
		}

		public void setStoreId(String storeId) {
			this.storeId = storeId;
		}

		public String getPicUrl() {
			return picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getStatusLabel() {
			return statusLabel;
		}

		public void setStatusLabel(String statusLabel) {
			this.statusLabel = statusLabel;
		}

		/**
		 * Sets display fields to fixed sample values with status 1; personNo, guiderId, storeId
		 * and statusLabel keep whatever they held.
		 */
		public ServicePersonBean createTest() {
			servicePersonName = "李技师";
			picUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517893968428&" +
					"di=c99dfad39cc9ce4fd0c3522eda97b87e&imgtype=0&src=http%3A%2F%2Fimg1.touxiang.cn%2F" +
					"uploads%2F20130529%2F29-065835_81.jpg";
			status=1;
			remark="专业疏通经络三十年、按到你嗨，专业疏通经络三十年、按到你嗨";
			return this;
		}

		public ServicePersonBean createTest2() {
			servicePersonName = "黄技师";
			picUrl = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1517893968428&" +
					"di=c99dfad39cc9ce4fd0c3522eda97b87e&imgtype=0&src=http%3A%2F%2Fimg1.touxiang.cn%2F" +
					"uploads%2F20130529%2F29-065835_81.jpg";
			status=2;
			statusLabel="已约满";
			remark="专业疏通经络三十年、按到你嗨，专业疏通经络三十年、按到你嗨";
			return this;
		}

	}
}
