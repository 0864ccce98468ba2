/*
 * Item view for one entry of the live playback list. It inflates its own layout and binds the
 * child views; setData then fills them from a LiveBean and makes the content area start
 * video-on-demand playback through the presenter. Both shorter constructors chain to the
 * three-argument one, so every instance is inflated and bound.
 */
package app.zalletix.a15998.view.liveShow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.liveShow.LiveBean;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * 直播回看列表子view
 */
public class LiveBackItemView extends FrameLayout {

    @Bind(R.id.v_live_play_back_devices)
    View vLivePlayBackDevices;
    @Bind(R.id.iv_play_back_live)
    ImageView ivPlayBackLive;
    @Bind(R.id.llyt_play_back_head)
    RelativeLayout llytPlayBackHead;
    @Bind(R.id.iv_live_play_back_live_pic)
    ImageView ivLivePlayBackLivePic;
    @Bind(R.id.tv_play_back_title)
    TextView tvPlayBackTitle;
    @Bind(R.id.iv_play_back_anchor_logo)
    ImageView ivPlayBackAnchorLogo;
    @Bind(R.id.tv_play_back_nick)
    TextView tvPlayBackNick;
    @Bind(R.id.tv_play_back_live_hour)
    TextView tvPlayBackLiveHour;
    @Bind(R.id.rlyt_live_play_back_content)
    RelativeLayout rlytLivePlayBackContent;

    public LiveBackItemView(Context context) {
        this(context, null);
    }

    public LiveBackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this view must come first, because binding looks the ids up among the
        // children added here.
        inflate(context, R.layout.layout_live_playback, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Every shown field and the click listener are set on each call, so a view reused for another
     * bean shows only the new bean's data.
     */
    public void setData(final LiveBean liveBean, int position, final LiveShowPlayPresenter presenter) {
        ImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), R.drawable.ic_img_default, ivLivePlayBackLivePic);
        StringUtils2.setText(tvPlayBackTitle, liveBean.getLiveTitle());
        StringUtils2.setText(tvPlayBackNick, liveBean.getAnchorNick());
        StringUtils2.setText(tvPlayBackLiveHour, liveBean.getLiveHour());
        ImageLoader.getInstance().loadImage(liveBean.getAnchorLogoUrl(),
                R.drawable.img_default_customer, ivPlayBackAnchorLogo, 13);
        // Header visibility is set both ways on each call, since a reused view may still show a
        // header from an earlier bean.
        llytPlayBackHead.setVisibility(liveBean.isShowHead() ? VISIBLE : GONE);
        // setOnClickListener replaces any earlier listener, so a click always plays the liveId of
        // the bean from the latest setData call.
        rlytLivePlayBackContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.playVod(liveBean.getLiveId());
            }
        });
    }

}
