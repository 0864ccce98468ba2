/*
 * Holds the state behind a discount package's bottom bar: the package, the chosen SKU for each
 * item, and the quantity stepper with its bounds and button-disable flags. Chosen SKUs are kept in
 * a SparseArray and flattened into a list, which getSkuJson wraps in PackageItemInfoBean and
 * serializes. hasItemLack checks stock for one more package and can lower maxNum as a side effect,
 * so callers should read maxNum after calling it.
 */
package app.zalletix.a15998.model.javabean.discountpackage;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class DiscountBottomBean
{
	private DiscountPackageBean					discountPackageBean;
	/**
	 * Keyed by an int per package item; a SparseArray keeps keys sorted, so getSkuBeen lists SKUs
	 * in ascending key order.
	 */
	private SparseArray<PackageItemSkuBean>	skuBeen;

	private int										minNum		= 1;
	private int										maxNum;
	/**
	 * Starts equal to minNum, which is why isDisReduce starts true.
	 */
	private int										currentNum	= 1;
	private boolean								isDisReduce	= true;
	private boolean								isDisIncrease;
	
	
	public DiscountBottomBean(){
		skuBeen = new SparseArray<>();
	}

	public DiscountPackageBean getDiscountPackageBean() {
		return discountPackageBean;
	}

	public void setDiscountPackageBean(
			DiscountPackageBean discountPackageBean) {
		this.discountPackageBean = discountPackageBean;
	}

	public List<PackageItemSkuBean> getSkuBeen() {
		// A fresh list is built on every call, so changing it leaves the SparseArray untouched.
		List<PackageItemSkuBean> list = new ArrayList<>();
		for(int i = 0; i < skuBeen.size(); i ++){
			int key = skuBeen.keyAt(i);
			list.add(skuBeen.get(key));
		}
		return list;
	}

	public void setSkuBeen(SparseArray<PackageItemSkuBean> skuBeen) {
		this.skuBeen = skuBeen;
	}

	public int getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(int maxNum) {
		this.maxNum = maxNum;
	}

	public int getMinNum() {
		return minNum;
	}

	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}

	public int getCurrentNum() {
		return currentNum;
	}

	public void setCurrentNum(int currentNum) {
		this.currentNum = currentNum;
	}

	public boolean isDisReduce() {
		return isDisReduce;
	}

	public void setDisReduce(boolean isDisReduce) {
		this.isDisReduce = isDisReduce;
	}

	public boolean isDisIncrease() {
		return isDisIncrease;
	}

	public void setDisIncrease(boolean isDisIncrease) {
		this.isDisIncrease = isDisIncrease;
	}


	/**
	 * True when fewer SKUs are chosen than the package has items; false when the map, package or
	 * item list is null.
	 */
	public boolean hasNoSelectedSku(){
		return skuBeen != null && discountPackageBean != null && discountPackageBean.getPackageItemList() != null
				&& skuBeen.size() < discountPackageBean.getPackageItemList().size();
	}

	public boolean hasItemLack(){
		// Not a pure check: getLackItemId may set maxNum to currentNum.
		return !StringUtils2.isEmpty(getLackItemId());
	}

	/**
	 * Returns the id of the first item whose stock would not cover one more package, capping maxNum; "" if none.
	 */
	private String getLackItemId(){
		if(discountPackageBean != null && discountPackageBean.getPackageItemList() != null){
			for(DiscountPackageBean.PackageItem packageItem : discountPackageBean.getPackageItemList()){
					// Per-package count is itemNum/currentNum in integer math, then scaled to
					// currentNum+1 packages; e.g. itemNum 6, currentNum 3, storeCount 7 gives
					// 2*4=8>7, so maxNum becomes 3.
					if((packageItem.getItemNum()/currentNum * (currentNum+1)) > packageItem.getStoreCount()){
						setMaxNum(currentNum);
						return packageItem.getLocalItemId();
					}
			}
		}
		return "";
	}

	public String getSkuJson(){
		// Returns "" when nothing is chosen or the package is unset; otherwise pretty-printed JSON
		// with the SKUs under "ItemInfo".
		if(!CollectionUtils.isEmpty(getSkuBeen()) && discountPackageBean != null) {
			PackageItemInfoBean content = new PackageItemInfoBean();
			content.setItemInfo(getSkuBeen());
			return JSON.toJSONString(content, true);
		}
		return "";
	}
}
