/*
 * Callbacks through which ProductPresenter hands the product detail screen its parsed detail,
 * promotion, coupon, live and evaluation data, request errors, and the join type worked out for
 * group buying. Most of the list and bean callbacks can also be called with null, so an
 * implementation has to handle that.
 */
package app.zalletix.a15998.presenter.productDetail;

import android.content.ContentValues;

import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.PromotionTagListBean;

import com.sylarix.module.common.JsonResponse;

import java.util.List;

public interface ProductDetailContract {

    //详情信息
    void getProductDetailBean(ProDetailBean bean);
    //优惠信息
    void itemPromotionTagInfo(PromotionTagListBean bean);
    //优惠券
    void itemCouponList(List<CashCouponBean> useBeans, List<CashCouponBean> unUseBeans);
    //直播
    void itemLiveInfo(List<LiveInfoBean> bean);
    //评论
    void itemEvaluationInfo(ProEvaluationInfoBean bean);

    /**
     * ProductPresenter.loadProductDetail calls this from onResult with the whole response, so the
     * view can read the server code and message itself.
     */
    void error(JsonResponse response);

    /**
     * 立即参团
     */
    void joinGroupImmediately(int joinType, ContentValues values);
}
