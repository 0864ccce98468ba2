/*
 * Handles share completion for product pages. On success it reports the customer, platform code,
 * goods id and share type to the backend and toasts any points earned. On the poster status it
 * opens the poster dialog of whichever of two product detail activities hosts it. setGoodsId and
 * setShareType should be called before the share ends; left unset, the report sends null and 0.
 */
package app.zalletix.sdk.umeng.share;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.view.bargain.product.BarginProDetailActivity;
import app.zalletix.a15998.view.productDetail.ProDetailActivity;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

public class ProductShareCallback implements ShareCallback {
    private Activity activity;
    private int shareType;
    private String goodsId;

    public ProductShareCallback(Activity activity) {
        this.activity = activity;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void onShareComplete(int i, Platform platform) {
        switch (i) {
            // 分享成功
            case STATUS_SUCCUSS:
                // The backend call takes the customer id as a String, so the session value is
                // converted first.
                String customerId=String.valueOf(AppSession.getCustomerId());
                    EasySupportApi.getInstance().submitSharePoint(customerId, getPlatformType(platform), goodsId, shareType, new ApiRequestCallback(activity) {
                        @Override
                        public void onSuccess(JsonResponse jsonResponse) throws Exception {
                            // A positive integralNum adds the points to the toast, so 5 gives
                            // "分享成功\n获得5积分"; zero or negative shows only the plain text. No toast
                            // is shown when the callback has no context.
                            int integral = jsonResponse.getInt("integralNum");
                            if(getContext()!=null) {
                                if (integral > 0) {
                                    ToastUtils.show(getContext(), "分享成功\n获得" + integral + "积分");
                                } else
                                    ToastUtils.show(getContext(), "分享成功");
                            }
                        }

                        @Override
                        public void onFinish(int i) {
                        }
                    });
                break;
            // 生成海报
            case STATUS_QR_POSTER:
                // With any other host activity the poster status is a no-op.
                if(activity instanceof ProDetailActivity) {
                    ((ProDetailActivity) activity).showPosterDialog();
                }else if(activity instanceof BarginProDetailActivity){
                    ((BarginProDetailActivity)activity).showPosterDialog();
                }
                break;

        }
    }

    // 分享平台对应的接口类型码，未知平台为 -1
    private int getPlatformType(Platform platform){
        // The platform is checked in order against the SDK's constants. WEIXIN_CIRCLE yields 2,
        // and a platform not listed here, or null, yields -1.
        if(Platform.WEIXIN.equals(platform)){
            return  1;
        }else if (Platform.WEIXIN_CIRCLE.equals(platform)){
            return  2;
        }else if(Platform.QQ.equals(platform)){
            return  3;
        }else if(Platform.QZONE.equals(platform)){
            return  4;
        }else if(Platform.SINA.equals(platform)){
            return  5;
        }
        return -1;
    }
}
