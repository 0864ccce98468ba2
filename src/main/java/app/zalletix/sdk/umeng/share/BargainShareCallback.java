/*
 * Reacts to the share SDK's completion status for a bargain page. A successful share reports
 * shareId to the backend, shows a toast and posts an enabled FlagHolder on the default EventBus.
 * The poster status asks the owning activity to open its poster dialog. setShareId must be called
 * before the share finishes, since the report sends whatever the field holds at that moment.
 */
package app.zalletix.sdk.umeng.share;

import android.app.Activity;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.event.FlagHolder;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;

import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

import org.greenrobot.eventbus.EventBus;

public class BargainShareCallback implements ShareCallback {
    private String shareId;
    private boolean posterEnabled;
    private Activity activity;

    public void setPosterEnabled(boolean posterEnabled) {
        this.posterEnabled = posterEnabled;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public BargainShareCallback( Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareComplete(int i, Platform platform) {
        // Any other status code does nothing. The poster case casts the activity, so it throws
        // ClassCastException unless a BargainDetailActivity was passed to the constructor.
        switch (i){
            // 分享成功
            case STATUS_SUCCUSS:
                EasySupportApi.getInstance().shareBargain(shareId, new ApiRequestCallback(activity,false,false) {
                    @Override
                    public void onSuccess(JsonResponse jsonResponse) throws Exception {
                        ToastUtils.show(getContext(),"分享成功");
                        // The FlagHolder is posted only from onSuccess, so subscribers hear of the
                        // share only after the backend reported it.
                        EventBus.getDefault().post(new FlagHolder().setEnabled(true));
                    }

                    @Override
                    public void onFinish(int i) {

                    }

                    @Override
                    public void onResult(JsonResponse jsonResponse) {
                        super.onResult(jsonResponse);
                        ToastUtils.show(getContext(),"分享成功");
                    }
                });
                break;


            // 生成海报
            case STATUS_QR_POSTER:
                ((BargainDetailActivity)activity).showPosterDialog();
                break;
        }

    }
}
