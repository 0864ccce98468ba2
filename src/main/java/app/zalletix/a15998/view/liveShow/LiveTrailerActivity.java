/*
 * Shows one upcoming live show, passed in the intent as a serialized LiveBean: its title, the
 * anchor's nickname and avatar, a cover image and the formatted start time. isOpenTips decides
 * whether the set-reminder button or the underlined already-set text is visible. Pressing the
 * button posts a notice request for the show's id; on success, isOpenTips is flipped and the
 * screen switches to the already-set text. Tapping that text opens the channel list screen. Views
 * are bound in initView and unbound in onDestroy, and initData reads the bound fields.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

public class LiveTrailerActivity extends BaseActivity {



    /**
     * Fields stay package-visible, not private, so the binder in this package can assign them.
     */
    @Bind(R.id.trailer_close_iv)
    ImageView trailerCloseIv;
    @Bind(R.id.trailer_title_tv)
    TextView trailerTitleTv;
    @Bind(R.id.trailer_anchor_header_iv)
    ImageView trailerAnchorHeaderIv;
    @Bind(R.id.trailer_anchor_nick_tv)
    TextView trailerAnchorNickTv;
    @Bind(R.id.trailer_anchor_info_ll)
    LinearLayout trailerAnchorInfoLl;
    @Bind(R.id.trailer_live_cover_iv)
    ImageView trailerLiveCoverIv;
    @Bind(R.id.trailer_cover_rl)
    RelativeLayout trailerCoverRl;
    @Bind(R.id.trailer_begin_time_tv)
    TextView trailerBeginTimeTv;
    @Bind(R.id.trailer_set_notice_btn)
    ImageButton trailerSetNoticeBtn;
    @Bind(R.id.trailer_has_notice_tv)
    TextView trailerHasNoticeTv;
    /**
     * Read from the intent in initData and changed in place by the reminder callback; it stays
     * null when the extra is missing.
     */
    private LiveBean liveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes 0 where the list screen passes a title-bar layout; this screen's close icon sits
        // in its own layout.
        super.onCreate(savedInstanceState, R.layout.activity_live_trailer, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // Binding must come before the paint changes below, which read trailerHasNoticeTv.
        ButterKnife.bind(this);

        Paint paint = trailerHasNoticeTv.getPaint();
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on right after.
        paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);
        paint.setAntiAlias(true);
    }

    @Override
    public void initData() {
        super.initData();
        // The caller must store the bean under the key LiveBean; without it, every view keeps its
        // layout default.
        liveBean = (LiveBean) getIntent().getSerializableExtra("LiveBean");
        if (null != liveBean){
            trailerTitleTv.setText(liveBean.getLiveTitle());
            trailerAnchorNickTv.setText(liveBean.getAnchorNick());
            ImageLoader.getInstance().displayImageWithPlaceholder(liveBean.getAnchorLogoUrl(), R.drawable.img_default_guider, trailerAnchorHeaderIv);
            ImageLoader.getInstance().displayImage(liveBean.getLivePicUrl(), trailerLiveCoverIv);
            // startTime is formatted with the pattern yyyy-MM-dd HH:mm, and the suffix is appended
            // after a space.
            trailerBeginTimeTv.setText(StringUtils2.formatDate(liveBean.getStartTime(),"yyyy-MM-dd HH:mm") + " 开始");
            // 0 shows the set-reminder button; any other value shows the underlined already-set
            // text instead.
            if (liveBean.getIsOpenTips() == 0){
                trailerHasNoticeTv.setVisibility(View.GONE);
                trailerSetNoticeBtn.setVisibility(View.VISIBLE);
            }else{
                trailerHasNoticeTv.setVisibility(View.VISIBLE);
                trailerSetNoticeBtn.setVisibility(View.GONE);
            }
        }
    }
    @OnClick({R.id.trailer_close_iv, R.id.trailer_set_notice_btn, R.id.trailer_has_notice_tv, R.id.trailer_anchor_info_ll})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.trailer_close_iv:
                finishAnimation();
                break;
            case R.id.trailer_set_notice_btn:
                // Sends the show's id with the flag 1 and passes the button to the callback
                // through withView.
                EasySupportApi.getInstance().submitLiveAdvanceNoticePush(liveBean.getLiveId(), 1, myStandardCallback.withView(trailerSetNoticeBtn));
                break;
            case R.id.trailer_has_notice_tv:
                // Opens the channel list screen through the base class's two-argument
                // startActivity.
                startActivity(new Intent(this, NewLiveShowChannelListViewActivity.class), false);
                break;
        }
    }


    ApiRequestCallback myStandardCallback = new ApiRequestCallback(this) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            if (response.isSuccess()){
                // Flips 0 to 1 and 1 to 0 in the shared liveBean and leaves any other value as is.
                // The views switch to the already-set state on every successful reply.
                if (liveBean.getIsOpenTips() == 0){
                    liveBean.setIsOpenTips(1);
                }else if (liveBean.getIsOpenTips() == 1){
                    liveBean.setIsOpenTips(0);
                }
                trailerHasNoticeTv.setVisibility(View.VISIBLE);
                trailerSetNoticeBtn.setVisibility(View.GONE);
            }else{
                // An unsuccessful reply shows the server's message and leaves both the bean and
                // the views unchanged.
                ToastUtils.showToast(LiveTrailerActivity.this, response.getMessage());
            }
        }

        @Override
        public void onFinish(int RequestCode) {
            ToastUtils.showError(LiveTrailerActivity.this);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding comes after super.onDestroy and nulls the view fields through the binder's
        // unbind.
        ButterKnife.unbind(this);
    }
}
