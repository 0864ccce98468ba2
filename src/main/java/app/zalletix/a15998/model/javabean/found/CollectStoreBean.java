/*
 * Describes a store the user has collected: shop name, logo, signature, city, distance, two ids
 * and picture URLs. Most values pass through as strings; distance and storeId are kept as text and
 * converted on read via NumberUtils, so their getters return numbers while their setters take
 * strings.
 */
package app.zalletix.a15998.model.javabean.found;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

/**
 * 收藏的店铺
 */
public class CollectStoreBean implements Serializable
{

	private String tmallShopName;

	private String tmallShopLogo;

	private String tmallShopSignature;

	private String city;

	private String distance;

	/**
	 * A separate id from storeId; this one is returned as text, storeId as an int.
	 */
	private String tmallShopId;

	private String[] picUrlList;

	private String storeId;


	public String getTmallShopName()
	{
		return tmallShopName;
	}

	public void setTmallShopName(String tmallShopName)
	{
		this.tmallShopName = tmallShopName;
	}

	public String getTmallShopLogo()
	{
		return tmallShopLogo;
	}

	public void setTmallShopLogo(String tmallShopLogo)
	{
		this.tmallShopLogo = tmallShopLogo;
	}

	public String getTmallShopSignature()
	{
		return tmallShopSignature;
	}

	public void setTmallShopSignature(String tmallShopSignature)
	{
		this.tmallShopSignature = tmallShopSignature;
	}

	public String getTmallShopId()
	{
		return tmallShopId;
	}

	public void setTmallShopId(String tmallShopId)
	{
		this.tmallShopId = tmallShopId;
	}

	public String[] getPicUrlList()
	{
		// Returns the stored array itself, so edits by a caller change this bean.
		return picUrlList;
	}

	public void setPicUrlList(String[] picUrlList)
	{
		this.picUrlList = picUrlList;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity(String city)
	{
		this.city = city;
	}

	public double getDistance()
	{
		// Parsed on each read, so the getter returns a double while the setter takes a String.
		return NumberUtils.toDouble(distance);
	}

	public void setDistance(String distance)
	{
		this.distance = distance;
	}

	public int getStoreId()
	{
		// Parsed through NumberUtils.toInt on each read, matching OrderEvaluateBean.getStoreId.
		return NumberUtils.toInt(storeId);
	}

	public void setStoreId(String storeId)
	{
		this.storeId = storeId;
	}

}
