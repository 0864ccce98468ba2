/*
 * Hosts the recharge screen. It applies status-bar handling, titles the toolbar, and then adds a
 * single fragment to the container. The "rechargeType" intent extra picks which one: 1 gives the
 * card form and 2 gives online recharge.
 */
package app.zalletix.a15998.view.customer;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;

public class RechargeActivity extends LdyBaseActivity {
    @Bind(R.id.toolbar_title)
    TextView mTitleTv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    private void initToolbar(){
        setU1cityBaseToolBar(mToolbar,"充值");
    }

    @Override
    public void setImmersion(){
        getImmersion().setTitleBar(mToolbar,true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate() {
        setImmersion();
        initToolbar();

        // A missing extra falls back to 1, the card recharge form.
        int rechargeType = getIntent().getIntExtra("rechargeType",1);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Any value other than 1 or 2 adds no fragment, yet the empty transaction is still
        // committed and the container stays blank.
        if (rechargeType == 1){
            // The fragment's class name serves as its tag in the fragment manager.
            transaction.add(R.id.fragment_container, RechargeCardFragment.newInstance(),RechargeCardFragment.class.getName());
        }else if (rechargeType == 2){
            transaction.add(R.id.fragment_container,OnlineRechargeFragment.newInstance(),OnlineRechargeFragment.class.getName());
        }
        transaction.commit();

    }

}
