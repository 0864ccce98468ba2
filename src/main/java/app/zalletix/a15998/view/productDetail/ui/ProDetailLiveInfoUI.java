/*
 * A product-detail section listing live shows. It starts hidden, and setLiveInfo shows it only
 * when both an id and a non-empty list are given. It then rebuilds one ProLiveInfoItemView per
 * bean, in list order, inside the bound container.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.a15998.view.productDetail.widget.ProLiveInfoItemView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

/**
 * 商品详情ui,直播信息
 */
public class ProDetailLiveInfoUI extends FrameLayout {
    @Bind(R.id.pro_detail_live_content_ll)
    LinearLayout proDetailLiveContentLl;

    private Context context;

    public ProDetailLiveInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailLiveInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailLiveInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_live_info_view, this);
        this.context = context;
        ButterKnife.bind(this, this);
        setVisibility(View.GONE);
    }

    public void setLiveInfo(String liveinfoId, List<LiveInfoBean> liveInfoBeen) {
        // An empty id hides the section even when the list has entries. A hidden section keeps the
        // item views from any earlier call.
        if (StringUtils2.isEmpty(liveinfoId) || CollectionUtils.isEmpty(liveInfoBeen))
            setVisibility(View.GONE);
        else {
            setVisibility(View.VISIBLE);
            // Old rows are removed first, so each call replaces the list instead of appending to
            // it. For example, calling twice with three beans leaves three rows, not six.
            proDetailLiveContentLl.removeAllViews();
            for (LiveInfoBean bean : liveInfoBeen) {
                ProLiveInfoItemView itemView = new ProLiveInfoItemView(context);
                itemView.initViewData(bean);
                proDetailLiveContentLl.addView(itemView);
            }
        }
    }
}
