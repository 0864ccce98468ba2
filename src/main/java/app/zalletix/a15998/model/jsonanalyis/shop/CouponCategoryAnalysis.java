/*
 * Builds a JSON string from a coupon's applicable categories by string concatenation.
 */
package app.zalletix.a15998.model.jsonanalyis.shop;

import app.zalletix.a15998.model.javabean.coupon.CouponDetailBean;

import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class CouponCategoryAnalysis {

	/**
	 * Categories missing a first or second level id are skipped, while the third id is written as
	 * is, so a null one becomes "null". For example, one category with ids 1, 2 and 3 gives
	 * {"CategoryInfo":[{"FirstCategoryId":"1","SecondCategoryId":"2","ThirdCategoryId":"3"}]}.
	 */
	public String toCategoryJson(List<CouponDetailBean.ApplicableCategory> applicableCategoryList) {
		StringBuffer categoryInfo = new StringBuffer();
		if (applicableCategoryList != null){
			for (CouponDetailBean.ApplicableCategory category : applicableCategoryList) {
				if (StringUtils2.isEmpty(category.getFirstLevelId()) || StringUtils2.isEmpty(category.getSecondLevelId())) {
					continue;
				}
				categoryInfo.append("{\"FirstCategoryId\":\"" + category.getFirstLevelId() + "\",\"SecondCategoryId\":\"" + category.getSecondLevelId() + "\",\"ThirdCategoryId\":\"" + category.getThirdCategoryId() + "\"},");
			}
		}

		// replace the trailing comma with the closing brackets
		int n = categoryInfo.lastIndexOf(",");
		// n is -1 only when nothing was appended, that is for a null list or one where every
		// category was skipped, and then the result is an empty string.
		if (n != -1){
			categoryInfo.replace(n, n + 1, "]}");
			return "{\"CategoryInfo\":[" + categoryInfo.toString();
		}
		return "";
	}
}
