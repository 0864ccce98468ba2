/*
 * Parses a coupon-list response into a total, a register-coupon flag string, counts of newly added
 * and expired coupons, an advertisement picture and a list of CashAddValueCouponBean. All parsing
 * happens in the constructor, and afterwards the object is read only through getters. Any
 * exception is printed and swallowed, so fields assigned before the failure keep their new values
 * and the rest keep their defaults.
 */
package app.zalletix.a15998.model.jsonanalyis.coupon;

import app.zalletix.a15998.model.javabean.coupon.CashAddValueCouponBean;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.analysis.JsonAnalysis;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CashAddValueCouponInfo {

	private int couponTotal = 0;
	/**
	 * Starts empty, so it stays an empty list when the result is blank, when the array has no
	 * entries, or when parsing fails before the list is assigned.
	 */
	private List<CashAddValueCouponBean> couponList = new ArrayList<CashAddValueCouponBean>();
	private String hasRegisterCoupon = null;
	//增值券，新增数量
	private int incrementCouponTotal=0;
	//过期券数量
	private int expireCouponNum=0;
	//图片
	private String advisementPic=null;
	
	public CashAddValueCouponInfo(JsonResponse response) {
		String json = response.getResult();
		// A null or empty result skips parsing entirely and leaves 0, null and the empty list.
		if (!StringUtils2.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				
				// The scalar fields come from JsonResponse helpers, while the list is read from
				// the raw result JSON.
				couponTotal = response.getTotal();
				hasRegisterCoupon=response.getResultString("isHasRegisterCoupon");
				incrementCouponTotal=response.getInt("incrementCouponTotal");
				expireCouponNum=response.getInt("expireCouponNum");
				advisementPic=response.getResultString("advisementPic");
				
				// getString throws if couponList is missing, which goes to the catch after the
				// scalar fields are already set; for an array value it returns the array's JSON
				// text, which is then parsed again.
				JSONArray newScoreList = new JSONArray(jsonObject.getString("couponList"));
				if (newScoreList.length() > 0) {
					couponList = new JsonAnalysis().
							getJson().listFromJson(newScoreList.toString(),CashAddValueCouponBean.class);
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public int getCouponTotal() {
		return couponTotal;
	}

	public List<CashAddValueCouponBean> getCouponList() {
		return couponList;
	}

	public String getHasRegisterCoupon() {
		return hasRegisterCoupon;
	}

	public String getAdvisementPic() {
		return advisementPic;
	}

	public int getIncrementCouponTotal() {
		return incrementCouponTotal;
	}
	public int getExpireCouponNum(){
		return expireCouponNum;
	}
}
