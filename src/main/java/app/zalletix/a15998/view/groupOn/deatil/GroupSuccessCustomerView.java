/*
 * A row showing one customer of a successful group, with an avatar and a line of text. The two
 * shorter constructors delegate to the three-argument one, which inflates the row layout into this
 * LinearLayout and binds both views. setData then fills them from a CustomerModel.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.groupOn.CustomerModel;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;

public class GroupSuccessCustomerView extends LinearLayout {

    @Bind(R.id.head_iv)
    ImageView headIv;
    @Bind(R.id.content_tv)
    TextView contentTv;

    private Context mContext;


    public GroupSuccessCustomerView(Context context) {
        this(context, null);
    }

    public GroupSuccessCustomerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupSuccessCustomerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        inflate(context, R.layout.item_groupon_success_customer, this);
        // Must run after inflation so the ids can be found among this view's children.
        ButterKnife.bind(this);
    }

    /**
     * data must not be null; ImageLoader loads the avatar from its picture URL, and the content
     * text is set directly.
     */
    public void setData(CustomerModel data) {
        ImageLoader.getInstance().displayImage(data.getPicUrl(), headIv);
        contentTv.setText(data.getContent());
    }
}
