/*
 * Shows a refund's total amount and a collapsible list of service codes, each with its expected
 * refund amount. Callers call bind once the layout is inside this view, then call setData. Tapping
 * the title row toggles the list and flips the arrow. The list adapter is created on the first
 * setData that carries a code list and is reused on later calls.
 */
package app.zalletix.a15998.view.storeService.refund;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.storeService.ServiceRefundInfoBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RefundCodeView extends LinearLayout {

  @Bind(R.id.refund_total_amount_tv)
  TextView refundTotalAmountTv;
  @Bind(R.id.arrow_iv)
  ImageView arrowIv;
  @Bind(R.id.code_rv)
  RecyclerView codeRv;
  private Context mContext;
  private CodeAdapter mAdapter;


  public RefundCodeView(Context context) {
    this(context, null);
  }

  public RefundCodeView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RefundCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    mContext = context;
  }

  /**
   * Must run before setData or a click, since the annotated fields stay null until ButterKnife
   * fills them from this view's children.
   */
  public void bind() {
    ButterKnife.bind(this);
  }

  public void unbind() {
    ButterKnife.unbind(this);
  }

  /**
   * The amount is appended after ¥ in its string form. A null code list leaves any list shown
   * earlier untouched, so only the total text is refreshed.
   */
  public void setData(ServiceRefundInfoBean serviceRefundInfoBean) {
    refundTotalAmountTv.setText("¥" + serviceRefundInfoBean.getTotalRefundAmount());
    if (serviceRefundInfoBean.getServiceCodeList() != null) {
      // Layout manager, fixed size and adapter are set up once; later calls only swap the data.
      if (mAdapter == null) {
        mAdapter = new CodeAdapter(R.layout.item_service_refund_apply_code);
        codeRv.setHasFixedSize(true);
        codeRv.setLayoutManager(new LinearLayoutManager(mContext));
        codeRv.setAdapter(mAdapter);
      }
      mAdapter.setNewData(serviceRefundInfoBean.getServiceCodeList());
    }
  }

  @OnClick(R.id.code_title_llyt)
  public void onViewClicked() {
    // isShown is also false when this view or any ancestor is hidden, so in that state a tap picks
    // the show branch.
    if (codeRv.isShown()) {
      arrowIv.setImageResource(R.drawable.ic_arrow_down);
      codeRv.setVisibility(GONE);
    } else {
      arrowIv.setImageResource(R.drawable.ic_arrow_up);
      codeRv.setVisibility(VISIBLE);
    }
  }

  private class CodeAdapter extends
          BaseQuickAdapter<ServiceRefundInfoBean.ServiceRefundCodeBean, BaseViewHolder> {
    public CodeAdapter(@LayoutRes int layoutResId) {
      super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper,
            ServiceRefundInfoBean.ServiceRefundCodeBean item) {
      helper.setText(R.id.code_num_tv, item.getServiceCode());
      helper.setText(R.id.amount_tv, "预计退款 ¥" + item.getRefundAmount());
      // The last row gets the opposite divider setting from every other row, so the divider
      // handling differs only at the end of the list.
      if (helper.getAdapterPosition() == getItemCount() - 1) {
        helper.setGone(R.id.divide_v, false);
      } else {
        helper.setGone(R.id.divide_v, true);
      }
    }
  }
}
