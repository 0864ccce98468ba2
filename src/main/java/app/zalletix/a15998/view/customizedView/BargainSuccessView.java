/*
 * A row view that inflates item_bargain_success_info into itself, shows the same text in two text
 * views and loads an avatar into its head image view. Every constructor funnels into the
 * three-argument one, so inflation and view binding happen once per instance.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class BargainSuccessView extends LinearLayout {

    @Bind(R.id.success_content_tv)
    TextView        mContentTv;
    @Bind(R.id.success_head_iv)
    ImageView       mHeadIv;

    @Bind(R.id.zhezhao_tv)
    TextView zhezhaoTv;

    private Context mContext;

    public BargainSuccessView(Context context) {
        this(context, null);
    }

    public BargainSuccessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BargainSuccessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.item_bargain_success_info, this);
        // Must follow the inflate call: binding looks the ids up among this view's children, which
        // exist only once the layout has been added.
        ButterKnife.bind(this);
        this.mContext = context;
    }

    public void setContent(String content){
        mContentTv.setText(content);
        zhezhaoTv.setText(content);
    }

    public void setHead(String headUrl){
        ImageLoader.getInstance().displayAvatar(headUrl,R.drawable.img_default_customer, mHeadIv);
    }
}
