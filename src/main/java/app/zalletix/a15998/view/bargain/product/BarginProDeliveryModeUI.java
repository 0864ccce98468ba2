/*
 * Custom frame widget that shows a product's delivery types as one joined line of text. The
 * constructor inflates the layout, binds its views through ButterKnife and hides itself.
 * setDeliveryModeData then picks the widget's visibility from the product bean and fills the text.
 */
package app.zalletix.a15998.view.bargain.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

/**
 * 描述: 配送方式.
 */

public class BarginProDeliveryModeUI extends FrameLayout {
    @Bind(R.id.delivery_mode_content_tv)
    TextView deliveryModeContentTv;
    @Bind(R.id.delivery_mode_ll)
    LinearLayout deliveryModeLl;
    @Bind(R.id.quick_delivery_entry_rl)
    RelativeLayout quickDeliveryEntryRl;

    public BarginProDeliveryModeUI(Context context) {
        this(context,null);
    }

    public BarginProDeliveryModeUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarginProDeliveryModeUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = inflate(context, R.layout.pro_detail_delivery_mode_view, this);
        ButterKnife.bind(this,view);
        // Stays hidden until setDeliveryModeData finds at least one type with id 1 or 3.
        setVisibility(GONE);
    }

    public void setDeliveryModeData(ProDetailBean proDetailBean){
        // With no product or an empty delivery list, the whole widget is hidden and the text view
        // keeps whatever it showed before.
        if(proDetailBean == null || CollectionUtils.isEmpty(proDetailBean.getDeliveryTypeList())){
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<DeliveryTypeBean> deliveryTypeList = proDetailBean.getDeliveryTypeList();


        //快递配送入口
        quickDeliveryEntryRl.setVisibility(GONE);
        //配送方式列表
        deliveryModeLl.setVisibility(VISIBLE);
        StringBuilder builder = new StringBuilder();
        // Each kept name is followed by the 、 separator: names A (id 1), B (id 2) and C (id 3)
        // build "A、C、".
        for (DeliveryTypeBean bean :deliveryTypeList){
            //仅保留配送类型 1 和 3
            if (bean.getDeliveryTypeId() == 1 || bean.getDeliveryTypeId() == 3){
                builder.append(bean.getDeliveryTypeName()+"、");
            }
        }
        //没有符合的配送方式时隐藏,否则去掉末尾的分隔符
        if(StringUtils2.isEmpty(builder.toString())){
            // Reached when the list had entries but none with id 1 or 3; this undoes the VISIBLE
            // set above.
            setVisibility(GONE);
        }else {
            // Cuts the single trailing separator, so "A、C、" becomes "A、C". This is only reached
            // with a non-empty builder, so the length is at least 1.
            deliveryModeContentTv.setText(builder.substring(0, builder.length() - 1));
        }
    }

}
