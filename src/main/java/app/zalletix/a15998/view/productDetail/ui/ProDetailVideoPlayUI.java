/*
 * Overlay on the product detail video that shows the video's duration. The constructor inflates
 * the layout into this FrameLayout and binds timeTv. setVideoDuration then shows the given text,
 * or hides the label when the duration is null or empty.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * 描述：商品详情中视频播放
 */
public class ProDetailVideoPlayUI extends FrameLayout {

    @Bind(R.id.iv_video_time)
    TextView timeTv;

    public ProDetailVideoPlayUI(Context context) {
        this(context, null);
    }

    public ProDetailVideoPlayUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailVideoPlayUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_video_play_view, this);

        ButterKnife.bind(this, this);
    }

    public void setVideoDuration(String duration){
        // Any non-empty string is shown as given, with no formatting.
        if (StringUtils2.isNotEmpty(duration)){
            timeTv.setText(duration);
            timeTv.setVisibility(VISIBLE);
        } else {
            timeTv.setVisibility(GONE);
        }
    }

}
