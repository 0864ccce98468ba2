/*
 * Shows the outcome of a card verification: a result title, an optional count line and the list of
 * services used. All of it comes from a MyOnceCardPay event that MyOnceCardDetailPresenter posts
 * sticky on payment success. The screen registers with EventBus after its list is built, shows the
 * event once it arrives, and then removes it so it is not delivered again. It unregisters in
 * onDestroy.
 */
package app.zalletix.a15998.view.storeService.myCard.myoncecard;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardDetailBean;
import app.zalletix.a15998.model.javabean.storeService.MyOnceCardPay;

import butterknife.Bind;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyResultActivity extends LdyBaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_result)
    TextView resultTv;
    @Bind(R.id.tv_num)
    TextView numTv;

    VerifyResultAdapter mAdapter;
    private View emptyView;

    /**
     * Sticky and on the main thread, so an event posted before this screen opened is delivered on
     * registration. Removing it afterwards keeps it from reaching later screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MyOnceCardPay cardPay) {
        showVerifyData(cardPay);
        EventBus.getDefault().removeStickyEvent(cardPay);
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionToolbar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "核销结果");
        initRecyclerView();
        // Registration comes after initRecyclerView because a waiting sticky event may be
        // delivered during register, and showVerifyData needs the adapter and views ready.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_verify_result;
    }

    private void initRecyclerView() {
        // 列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VerifyResultAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无核销明细");
        mAdapter.setEmptyView(emptyView);
        mAdapter.isUseEmpty(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);// 设置是否可以获取焦点
    }


    protected void showVerifyData(MyOnceCardPay cardPay) {
        if (cardPay != null) {
            // An empty payment title falls back to the default success text.
            resultTv.setText(StringUtils2.isNotEmpty(cardPay.getPaymentTitle()) ?
                    cardPay.getPaymentTitle() : "核销成功");
            // The count line and rows appear only when the service list is non-empty. Otherwise
            // the empty view shows and numTv keeps whatever visibility the layout gave it.
            if (CollectionUtils.isNotEmpty(cardPay.getServiceList()) && mAdapter != null) {
                // With a service number, the subtitle and number go through StringUtils2.setText;
                // without one, the subtitle is set as is.
                if (StringUtils2.isNotEmpty(cardPay.getServiceNum())) {
                    StringUtils2.setText(this, numTv, cardPay.getPaymentSubTitle(), cardPay.getServiceNum());
                } else {
                    numTv.setText(cardPay.getPaymentSubTitle());
                }
                numTv.setVisibility(View.VISIBLE);
                mAdapter.isUseEmpty(false);
                mAdapter.setNewData(cardPay.getServiceList());
            } else {
                if (mAdapter != null) mAdapter.isUseEmpty(true);
            }
        } else {
            // A null event clears the list and shows the empty view.
            if (mAdapter != null) {
                mAdapter.isUseEmpty(true);
                mAdapter.setNewData(new ArrayList<MyOnceCardDetailBean.CardCanUseServiceBean>());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
