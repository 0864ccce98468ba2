/*
 * A quick-entry tile that inflates item_quick_view and shows an icon, a title and a number.
 * setIconData fills the views and caches the routing fields. onClick later builds a BaseModel from
 * that cache and the shown title, then opens it through PageRouter. setIconData must run before a
 * click; otherwise the model carries type 0 and null link values.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.homepage.QuickIconBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 *
 *快速入口 view
 */

public class QuickItemView extends RelativeLayout implements View.OnClickListener {
    public FastClickAvoider fastClickAvoider = new FastClickAvoider();

    private Context context;
    private ImageView quickLogoView;
    private TextView quickTitleView;
    private TextView quickMessageView;

    /**
     * These are cached by setIconData so that onClick can rebuild the routing target without
     * keeping the bean.
     */
    private int advertisementType;
    private String linkId;
    private String subUrl;
    private int signPointNum;//签到积分
    private String linkValue;

    public QuickItemView(Context context) {
        this(context, null);
    }

    public QuickItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_quick_view, this, true);
        quickLogoView = (ImageView) findViewById(R.id.item_quick_logo_iv);
        quickTitleView = (TextView) findViewById(R.id.item_quick_tv);
        quickMessageView = (TextView) findViewById(R.id.item_quick_message_tv);
        this.setOnClickListener(this);
        // Zero as the first argument returns at once, so the sizing from the inflated layout is
        // kept.
        this.setImageWidth(0, 0);
    }

    // 设置图标的最大宽高，宽度为 0 时不做修改
    public void setImageWidth(int childCount, int heightPadding) {
        // A zero first argument means "leave unchanged". Any other value becomes the logo's
        // maximum width, and the second argument becomes its maximum height.
        if (childCount == 0)
            return;
        quickLogoView.setMaxWidth(childCount);
        quickLogoView.setMaxHeight(heightPadding);
    }

    public void setIconData(QuickIconBean quickIconBean, int integralNum, int status) {
        this.advertisementType = quickIconBean.getAdvertisementType();
        this.linkId = quickIconBean.getLinkId();
        this.subUrl = quickIconBean.getSubUrl();
        // The status argument, not integralNum, is what ends up in signPointNum.
        this.signPointNum = status;
        this.linkValue = quickIconBean.getLinkValue();
        // Only type 14 with status -1 switches to the alternate look. It prefers subUrl and
        // subTitle and falls back to url and title when they are empty. Every other combination
        // shows url and title.
        if (quickIconBean.getAdvertisementType() == 14 && status == -1) {
            if (!StringUtils2.isEmpty(subUrl))
                ImageLoader.getInstance().displayImage(subUrl, quickLogoView);
            else
                ImageLoader.getInstance().displayImage(quickIconBean.getUrl(), quickLogoView);
            if (!StringUtils2.isEmpty(quickIconBean.getSubTitle())) {
                quickTitleView.setText(quickIconBean.getSubTitle());
            } else {
                quickTitleView.setText(quickIconBean.getTitle());
            }
        } else {
            ImageLoader.getInstance().displayImage(quickIconBean.getUrl(), quickLogoView);
            quickTitleView.setText(quickIconBean.getTitle());
        }
        // Appending "" turns the int into text, so 30 shows as "30". Passing the int straight to
        // setText would be read as a string resource id.
        quickMessageView.setText(integralNum + "");
    }

    @Override
    public void onClick(View v) {
        BaseModel baseModel = new BaseModel();
        baseModel.setType(advertisementType);
        baseModel.setLinkId(linkId);
        // Both linkId and url get the same value, so the router finds it whichever field it reads
        // for this type.
        baseModel.setUrl(linkId);
        // The title comes from the displayed text, so for the type-14 case it is the subtitle when
        // one was shown.
        baseModel.setTitle(quickTitleView.getText().toString().trim());
        baseModel.setLinkValue(linkValue);
        PageRouter.openLinkTarget(context, baseModel);
    }

    public ImageView getQuickLogoView() {
        return quickLogoView;
    }

    public void setQuickLogoView(ImageView quickLogoView) {
        this.quickLogoView = quickLogoView;
    }
}
