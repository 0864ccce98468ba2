/*
 * Shows the refund part of a returned-goods order: refund amount, refunded points, return reason,
 * up to three proof pictures, an optional remark and the apply time. The constructor inflates the
 * layout, binds the fields and wires a three-column picture grid whose taps open a dialog for the
 * tapped picture. setOrderData then fills every row from an OrderBean and can be called again to
 * refresh. destroy unbinds the fields, so it must be the last call.
 */
package app.zalletix.a15998.view.order.refundOrder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.view.customView.ReimbursedDialog;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class RefundGoodsBasicInfoView extends LinearLayout {

    @Bind(R.id.activity_refund_goods_detail_certificate_ll)
    LinearLayout certificateLl;
    @Bind(R.id.refund_goods_detail_certificate_rv)
    RecyclerView certificateRv;
    @Bind(R.id.activity_refund_goods_detail_back_money_tv)
    TextView backMoneyTv;
    @Bind(R.id.activity_refund_goods_detail_back_integral_tv)
    TextView backIntegralTv;
    @Bind(R.id.activity_refund_goods_detail_back_reason_tv)
    TextView backReasonTv;
    @Bind(R.id.activity_refund_goods_detail_remark_tv)
    TextView remarkTv;
    @Bind(R.id.activity_refund_goods_detail_apply_time_tv)
    TextView applyTimeTv;
    @Bind(R.id.activity_refund_goods_detail_remark_des_tv)
    TextView remarkDesTv;
    /**
     * Taken by casting the constructor's context, so this view can only be built inside a
     * RefundGoodsOrderDetailsActivity; any other context makes the cast throw.
     */
    private RefundGoodsOrderDetailsActivity mActivity;
    private CertificatePicAdapter mPicAdapter;
    /**
     * Created on the first tap on a picture and reused for every later tap.
     */
    private ReimbursedDialog mReimbursedDialog;

    public RefundGoodsBasicInfoView(Context context) {
        this(context, null);
    }

    public RefundGoodsBasicInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefundGoodsBasicInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mActivity = (RefundGoodsOrderDetailsActivity)context;
        // Inflating must come before binding, because ButterKnife.bind looks the views up among
        // the children this call adds.
        inflate(context, R.layout.view_refund_goods_basic, this);
        ButterKnife.bind(this);

        certificateRv.setLayoutManager(new GridLayoutManager(context, 3));
        // Starts with no data, so the grid stays empty until setOrderData supplies picture URLs.
        mPicAdapter = new CertificatePicAdapter(null);
        certificateRv.setAdapter(mPicAdapter);
        mPicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String picUrl = mPicAdapter.getItem(position);
                // Empty URLs are ignored, so such a cell opens nothing.
                if(!StringUtils2.isEmpty(picUrl)){
                    if(mReimbursedDialog == null){
                        mReimbursedDialog = new ReimbursedDialog(mActivity);
                    }
                    mReimbursedDialog
                            .setQRString(picUrl)
                            .show();
                }
            }
        });
    }

    public void destroy() {
        ButterKnife.unbind(this);
    }

    public void setOrderData(OrderBean orderBean) {
        // The amount row is always filled, with no empty check on getBackMoney. The 7 is the label
        // offset handed to getSpannableText.
        backMoneyTv.setText(SpannableTextUtil.getSpannableText("预计退款金额：¥" + orderBean.getBackMoney(), getResources().getColor(R.color.dark_text_color), 7));
        // The points row appears only for a positive count; zero or a negative count hides it.
        if(orderBean.getIntegralNum() > 0){
            backIntegralTv.setVisibility(VISIBLE);
            backIntegralTv.setText(SpannableTextUtil.getSpannableText("预计退还积分：" + orderBean.getIntegralNum(), getResources()
                    .getColor(R.color.dark_text_color), 6));
        }else{
            backIntegralTv.setVisibility(GONE);
        }
        setText(backReasonTv, orderBean.getBackReason(), "退货原因：", getResources().getColor(R.color.dark_text_color));

        String[] picInfoArray = orderBean.getPicInfoList();
        if(picInfoArray != null && picInfoArray.length > 0){
            certificateLl.setVisibility(VISIBLE);

            ArrayList<String> picUrlList = new ArrayList<>();
            // Caps the grid at three pictures. A five-entry array shows entries 0 to 2, and a
            // two-entry array shows both.
            int imgCount = 3;
            if(picInfoArray.length <= 3){
                imgCount = picInfoArray.length;
            }
            for(int i = 0; i < imgCount; i++){
                picUrlList.add(picInfoArray[i]);
            }
            // setNewData replaces the earlier list, so a refresh never appends to old pictures.
            // When the array is null or empty, the adapter keeps its old list and only the section
            // is hidden.
            mPicAdapter.setNewData(picUrlList);
        }else{
            certificateLl.setVisibility(GONE);
        }

        // Label and value are shown or hidden together, so no lone label appears when there is no
        // remark.
        if (!StringUtils2.isEmpty(orderBean.getBackRemark())) {
            remarkDesTv.setVisibility(VISIBLE);
            remarkTv.setVisibility(VISIBLE);
            remarkTv.setText(orderBean.getBackRemark());
        }else{
            remarkDesTv.setVisibility(GONE);
            remarkTv.setVisibility(GONE);
        }
        setText(applyTimeTv, orderBean.getApplyTime(), "申请时间：", getResources().getColor(R.color.dark_text_color));
    }

    /**
     * Writes the label followed by the data and passes the label length as the split point; for
     * example, "退货原因：" gives 5. When the data is empty, only the bare label is written, so the row
     * never disappears.
     */
    private void setText(TextView view, String dataText, String hintText, int color) {
        if (!StringUtils2.isEmpty(dataText)) {
            view.setText(SpannableTextUtil
                    .getSpannableText(hintText + dataText, color, hintText.length()));
        } else {
            view.setText(hintText);
        }
    }

    /**
     * Inner adapter with one grid cell per picture URL. Each cell loads its URL into the item
     * image through ImageLoader.getInstance().
     */
    private class CertificatePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public CertificatePicAdapter(@Nullable List<String> data) {
            super(R.layout.item_icon_grid, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView image = helper.getView(R.id.item_grida_image);
            ImageLoader.getInstance().loadImage(item, image);
        }
    }
}
