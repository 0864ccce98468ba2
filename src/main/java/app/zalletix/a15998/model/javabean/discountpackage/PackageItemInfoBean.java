/*
 * Wraps the chosen SKU list so fastjson writes it under the key "ItemInfo", fixed by the
 * annotation on both field and getter.
 */
package app.zalletix.a15998.model.javabean.discountpackage;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PackageItemInfoBean implements Serializable{
	
	@JSONField(name = "ItemInfo")
	private List<PackageItemSkuBean> ItemInfo;

	@JSONField(name = "ItemInfo")
	public List<PackageItemSkuBean> getItemInfo() {
		return ItemInfo;
	}

	public void setItemInfo(List<PackageItemSkuBean> itemInfo) {
		ItemInfo = itemInfo;
	}
}
