/*
 * Carries a service's display fields plus its SKU data in three arrays: property definitions, a
 * map from property-value combinations to SKU ids, and quantities per SKU. The arrays are linked
 * only by shared string ids: propId and valueId build the group keys in ppathIdMap, and skuId
 * joins those map entries to itemInfoList. createTest fills them with a sample of two properties,
 * three values by two, giving six combinations, each mapped to one SKU id and each SKU id given a
 * quantity.
 */
package app.zalletix.a15998.model.javabean.storeService;

import app.zalletix.a15998.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;

public class ServiceSkuInfoBean {

	private String serviceId;// 服务ID
	private String title;
	private String picUrl;
	private String summary;
	private String memberPrice;
	/**
	 * The three arrays are public as well as exposed through accessors, so other code can replace
	 * them without going through the setters.
	 */
	public ProSkuPropsBean[] skuProps;
	public ProPpathIdMapBean[] ppathIdMap;
	public ProSkuItemInfoBean[] itemInfoList;

	public String getServiceId() {
		return serviceId;
	}

	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getMemberPrice() {
		return memberPrice;
	}

	public void setMemberPrice(String memberPrice) {
		this.memberPrice = memberPrice;
	}

	public ProSkuPropsBean[] getSkuProps() {
		return skuProps;
	}

	public void setSkuProps(ProSkuPropsBean[] skuProps) {
		this.skuProps = skuProps;
	}

	public ProPpathIdMapBean[] getPpathIdMap() {
		return ppathIdMap;
	}

	public void setPpathIdMap(ProPpathIdMapBean[] ppathIdMap) {
		this.ppathIdMap = ppathIdMap;
	}

	public ProSkuItemInfoBean[] getItemInfoList() {
		return itemInfoList;
	}

	public void setItemInfoList(ProSkuItemInfoBean[] itemInfoList) {
		this.itemInfoList = itemInfoList;
	}

	/**
	 * Overwrites picUrl, title, summary and the three arrays on every call; serviceId and
	 * memberPrice keep their earlier values, and the result is this for chaining.
	 */
	public ServiceSkuInfoBean createTest() {
		picUrl = "http://a.hiphotos.baidu.com/image/pic/item/b812c8fcc3cec3fddc8130b5df88d43f869427b6.jpg";
		title = "婴儿洗护 30分钟";
		summary = "服务说明：专业疏通经络三十年、按到你嗨，专业疏通经络三十年、按到你嗨";
		skuProps = new ProSkuPropsBean[2];
		{
			ProSkuPropsBean prop = new ProSkuPropsBean();
			prop.setPropId("1");
			prop.setPropName("服务类型");
			ProSkuPropsBean.Value[] values = new ProSkuPropsBean.Value[3];
			{
				// Value is an inner class of ProSkuPropsBean, so each value is created through the
				// prop instance it belongs to.
				values[0] = prop.new Value();
				values[0].setValueId("1");
				values[0].setName("婴儿洗护");
				// storeCount is stored as a string per value; this method does not relate it to
				// the quantities in itemInfoList.
				values[0].setStoreCount("8");
				values[1] = prop.new Value();
				values[1].setValueId("2");
				values[1].setName("婴儿按摩");
				values[1].setStoreCount("6");
				values[2] = prop.new Value();
				values[2].setValueId("3");
				values[2].setName("婴儿游泳");
				values[2].setStoreCount("4");
			}
			prop.setValues(values);
			skuProps[0] = prop;
		}
		{
			ProSkuPropsBean prop = new ProSkuPropsBean();
			prop.setPropId("2");
			prop.setPropName("服务时间");
			ProSkuPropsBean.Value[] values = new ProSkuPropsBean.Value[2];
			{
				values[0] = prop.new Value();
				values[0].setValueId("1");
				values[0].setName("30分钟");
				values[0].setStoreCount("7");
				values[1] = prop.new Value();
				values[1].setValueId("2");
				values[1].setName("60分钟");
				values[1].setStoreCount("11");
			}
			prop.setValues(values);
			skuProps[1] = prop;
		}
		// Six entries, one for each pairing of the three values of prop 1 with the two values of
		// prop 2.
		ppathIdMap = new ProPpathIdMapBean[6];
		{
			ppathIdMap[0] = new ProPpathIdMapBean();
			// Key format is propId:valueId pairs joined by a semicolon, in propId order; here
			// value 1 of prop 1 with value 1 of prop 2 maps to SKU 1.
			ppathIdMap[0].setSkuPropsGroup("1:1;2:1");
			ppathIdMap[0].setSkuId("1");
		}
		{
			ppathIdMap[1] = new ProPpathIdMapBean();
			ppathIdMap[1].setSkuPropsGroup("1:1;2:2");
			ppathIdMap[1].setSkuId("2");
		}
		{
			ppathIdMap[2] = new ProPpathIdMapBean();
			ppathIdMap[2].setSkuPropsGroup("1:2;2:1");
			ppathIdMap[2].setSkuId("3");
		}
		{
			ppathIdMap[3] = new ProPpathIdMapBean();
			ppathIdMap[3].setSkuPropsGroup("1:2;2:2");
			ppathIdMap[3].setSkuId("4");
		}
		{
			ppathIdMap[4] = new ProPpathIdMapBean();
			ppathIdMap[4].setSkuPropsGroup("1:3;2:1");
			ppathIdMap[4].setSkuId("5");
		}
		{
			ppathIdMap[5] = new ProPpathIdMapBean();
			ppathIdMap[5].setSkuPropsGroup("1:3;2:2");
			ppathIdMap[5].setSkuId("6");
		}
		// One quantity per SKU id, in the same order as ppathIdMap; SKUs 3 and 6 are given "0".
		itemInfoList = new ProSkuItemInfoBean[6];
		{
			itemInfoList[0] = new ProSkuItemInfoBean();
			itemInfoList[0].setSkuId("1");
			itemInfoList[0].setQuantity("3");
		}
		{
			itemInfoList[1] = new ProSkuItemInfoBean();
			itemInfoList[1].setSkuId("2");
			itemInfoList[1].setQuantity("5");
		}
		{
			itemInfoList[2] = new ProSkuItemInfoBean();
			itemInfoList[2].setSkuId("3");
			// SKU 3 is the combination 1:2;2:1, the second value of prop 1 with the first of prop
			// 2, and it gets quantity "0".
			itemInfoList[2].setQuantity("0");
		}
		{
			itemInfoList[3] = new ProSkuItemInfoBean();
			itemInfoList[3].setSkuId("4");
			itemInfoList[3].setQuantity("6");
		}
		{
			itemInfoList[4] = new ProSkuItemInfoBean();
			itemInfoList[4].setSkuId("5");
			itemInfoList[4].setQuantity("4");
		}
		{
			itemInfoList[5] = new ProSkuItemInfoBean();
			itemInfoList[5].setSkuId("6");
			// SKU 6 is 1:3;2:2, the last combination, also with quantity "0".
			itemInfoList[5].setQuantity("0");
		}
		return this;
	}

}
