/*
 * Shows the payment success screen after buying a card. The constructor inflates the layout and
 * binds it, setData fills only the validity date, and onViewClicked either finishes the host
 * screen or opens the card page. destroy unbinds, which nulls the fields.
 */
package app.zalletix.a15998.view.pay.paysuccess;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.pay.PaySuccessBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.text.StringUtils2;

/**
 *
 * 办卡 支付成功展示视图
 *
 */
public class PaySuccessPerCardView extends LinearLayout implements IPaySucceedView{

    @Bind(R.id.tv_card_pay_succeed)
    TextView tvCardPaySucceed;
    @Bind(R.id.validity_date_tv)
    TextView validityDateTv;
    @Bind(R.id.prompt_tv)
    TextView promptTv;
    @Bind(R.id.continue_shopping_btn)
    Button continueShoppingBtn;
    private Context mContext;

    public PaySuccessPerCardView(Context context) {
        this(context, null);
    }

    public PaySuccessPerCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. The layout must be inflated into this view before bind can find
     * its ids.
     */
    public PaySuccessPerCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.view_pay_success_per_card, this);
        ButterKnife.bind(this);
    }
    @Override
    public void destroy() {
        ButterKnife.unbind(this);
    }


    /**
     * Only the validity date comes from the bean; the other texts stay as the layout defines them.
     */
    @Override
    public void setData(PaySuccessBean paySuccessBean) {
        StringUtils2.setText(validityDateTv, paySuccessBean.getValidDate());
    }


    /**
     * Routes by id. Neither branch reads the bean, so these clicks work before setData.
     */
    @OnClick({R.id.continue_shopping_btn, R.id.card_check_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.continue_shopping_btn:
                ((Activity)mContext).finish();
                break;
            case R.id.card_check_btn:
                PageRouter.openMyServiceCard(mContext);
                break;
            default:
                break;
        }
    }
}
