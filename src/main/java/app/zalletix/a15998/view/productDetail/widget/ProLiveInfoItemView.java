/*
 * A product-detail row that shows one live show and opens it on tap. The constructor inflates the
 * row layout into this RelativeLayout and binds the fields. initViewData then fills them from a
 * LiveInfoBean and picks a branch by live status. In both branches a click creates a
 * LiveShowPlayPresenter with the stored context and plays by the bean's live id: status 3 plays
 * the live stream, and any other status plays the recorded show. Each call to initViewData
 * replaces the frame's click listener.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.presenter.liveShow.LiveShowPlayPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

public class ProLiveInfoItemView extends RelativeLayout {
    @Bind(R.id.live_pic_iv)
    ImageView livePicIv;
    @Bind(R.id.live_title_tv)
    TextView liveTitleTv;
    @Bind(R.id.twinkle_view)
    ImageView twinkleView;
    @Bind(R.id.live_status_tv)
    TextView liveStatusTv;
    @Bind(R.id.status_ll)
    LinearLayout statusLl;
    @Bind(R.id.to_live_iv)
    ImageView toLiveIv;
    @Bind(R.id.live_anchor_circle_logo_iv)
    ImageView liveAnchorCircleLogoIv;
    @Bind(R.id.live_anchor_name_tv)
    TextView liveAnchorNameTv;
    @Bind(R.id.item_live_info_fl)
    FrameLayout itemLiveInfoFl;

    /**
     * Kept for the click handlers, which cast it to Activity, so clicks only work when the view
     * was built with an Activity context.
     */
    private Context context;

    public ProLiveInfoItemView(Context context) {
        this(context, null);
    }

    public ProLiveInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProLiveInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating must come before binding so that the bound ids exist as children of this view.
        inflate(context, R.layout.item_live_info_pro, this);
        ButterKnife.bind(this, this);
    }

    public void initViewData(final LiveInfoBean liveInfo) {
        com.sylarix.androidframe.Component.imageLoader.ImageLoader.getInstance().displayImage(liveInfo.getLivePicUrl(), R.drawable.list_loading_banner, livePicIv);
        liveTitleTv.setText(liveInfo.getLiveTitle());
        liveAnchorNameTv.setText(liveInfo.getAnchorNick());
        com.sylarix.androidframe.Component.imageLoader.ImageLoader.getInstance().displayCircleImage(liveInfo.getAnchorLogoUrl(), liveAnchorCircleLogoIv);
        // An alpha of 70 out of 255 leaves the status background about 27% opaque; status_ll must
        // have a background or this line throws.
        statusLl.getBackground().setAlpha(70);
        // status 3: the show is currently live
        if (liveInfo.getLiveStatus() == 3) {
            liveStatusTv.setText("直播中");
            // While live, the arrow is hidden and the twinkle icon is shown and animated.
            toLiveIv.setVisibility(GONE);
            twinkleView.setVisibility(VISIBLE);
            com.sylarix.androidframe.common.anim.AnimationHelper.startTwinkle(twinkleView);
            // The listener keeps the final bean, so it plays the id of the bean from the latest
            // call.
            itemLiveInfoFl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {

                    new LiveShowPlayPresenter((Activity) context).playLive(liveInfo.getLiveId());
                }
            });
        } else {
            // Every status other than 3 is treated as not live, and the status text shows the live
            // hour instead.
            twinkleView.setVisibility(GONE);
            liveStatusTv.setText(liveInfo.getLiveHour());
            toLiveIv.setVisibility(VISIBLE);
            // Removes any drawables that the layout put around the status text.
            liveStatusTv.setCompoundDrawables(null, null, null, null);
            itemLiveInfoFl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Plays the recorded show through the same live id.
                    new LiveShowPlayPresenter((Activity) context).playVod(liveInfo.getLiveId());
                }
            });
        }
    }
}
