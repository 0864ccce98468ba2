/*
 * A label row with an icon and a text, inflated from pro_label_item. setLabelView switches the
 * icon between a small fixed dot and a remote image, depending on whether a URL is given.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.shop.R;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;

public class ProLabelView extends RelativeLayout {

    private ImageView iconView;
    private TextView labelNameView;
    private Context context;
    public ProLabelView(Context context) {
        this(context,null);
    }

    public ProLabelView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_label_item,this);
        iconView = (ImageView)findViewById(R.id.label_icon_iv);
        labelNameView = (TextView)findViewById(R.id.label_name_tv);
    }


    /**
     * Both arguments are cast to String, so a non-String value throws ClassCastException. A null
     * iconUrl gives the 4dp dot drawable. Otherwise the icon becomes 13dp square, and ImageLoader
     * loads the URL into it, with ic_no_picture passed along.
     */
    public void setLabelView(Object iconUrl,Object labelName){
        if (iconUrl == null){
            iconView.setImageResource(R.drawable.main_color_point);
            int pixels = DensityUtils.dpToPx(context, 4.0F);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(pixels,pixels));
        }else {
            int pixels = DensityUtils.dpToPx(context, 13.0F);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(pixels,pixels));
            ImageLoader.getInstance().displayImage((String) iconUrl,R.drawable.ic_no_picture,iconView);
        }
        labelNameView.setText((String)labelName);
    }
}
