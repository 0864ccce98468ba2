/*
 * Item view for one live room that is streaming now. The constructors inflate layout_live_liveroom
 * into the view and bind its children; setData then fills them from a LiveBean and makes the
 * content area start live playback through the presenter. Both shorter constructors chain to the
 * three-argument one, so inflation always comes before binding.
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
import com.sylarix.androidframe.common.device.DeviceUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * 直播中
 */

public class LiveNowItemView extends FrameLayout {
    @Bind(R.id.v_live_room_type_devices)
    View vLiveRoomTypeDevices;
    @Bind(R.id.iv_live_room_live)
    ImageView ivLiveRoomLive;
    @Bind(R.id.llyt_live_room_head)
    RelativeLayout llytLiveRoomHead;
    @Bind(R.id.item_live_room_live_pic)
    ImageView itemLiveRoomLivePic;
    @Bind(R.id.item_live_room_mask_iv)
    ImageView itemLiveRoomMaskIv;
    @Bind(R.id.tv_live_looking_num)
    TextView tvLiveLookingNum;
    @Bind(R.id.iv_live_room_anchor_logo)
    ImageView ivLiveRoomAnchorLogo;
    @Bind(R.id.tv_live_room_title)
    TextView tvLiveRoomTitle;
    @Bind(R.id.tv_live_room_anchor_nick)
    TextView tvLiveRoomAnchorNick;
    @Bind(R.id.anchor_info_rl)
    RelativeLayout anchorInfoRl;
    @Bind(R.id.llyt_live_room_content)
    RelativeLayout llytLiveRoomContent;
    @Bind(R.id.latest_footer)
    View latestFooter;

    public LiveNowItemView(Context context) {
        this(context, null);
    }

    public LiveNowItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNowItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_live_liveroom, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Each call resets the images, texts, visibilities and click listener, so a view reused for
     * another bean carries nothing over from the previous one.
     */
    public void setData(final LiveBean liveBean, int position, final LiveShowPlayPresenter liveShowActivity) {

        ImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), R.drawable.ic_img_default, itemLiveRoomLivePic);
        ImageLoader.getInstance().loadCircleImage(liveBean.getAnchorLogoUrl(), R.drawable.img_default_guider, ivLiveRoomAnchorLogo);
        DeviceUtils.adjustSize(itemLiveRoomMaskIv);
        // Appending an empty string turns the viewer count into text, so 42 becomes "42".
        StringUtils2.setText(tvLiveLookingNum, liveBean.getNum()+"");
        StringUtils2.setText(tvLiveRoomTitle, liveBean.getLiveTitle());
        StringUtils2.setText(tvLiveRoomAnchorNick, liveBean.getAnchorNick());
        llytLiveRoomHead.setVisibility(liveBean.isShowHead() ? VISIBLE : GONE);
        // Header and footer visibility follow the bean's own flags on each call instead of keeping
        // whatever an earlier bean set.
        latestFooter.setVisibility(liveBean.isShowFoot() ? VISIBLE : GONE);
        // Alpha runs from 0 to 255, so 90 makes the info strip's background about 35 percent
        // opaque. getBackground returns null for a view without a background, so the layout must
        // give anchor_info_rl one.
        anchorInfoRl.getBackground().setAlpha(90);
        llytLiveRoomContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener replaces any earlier one, so a click plays the liveId of the bean
                // from the latest setData call.
                liveShowActivity.playLive(liveBean.getLiveId());
            }
        });
    }

}
