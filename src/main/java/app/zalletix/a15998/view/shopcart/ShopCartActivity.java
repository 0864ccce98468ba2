package app.zalletix.a15998.view.shopcart;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

/**
 * Hosts the cart screen by adding a single ShopCartFragment under its class name as tag.
 */
public class ShopCartActivity extends LdyBaseActivity {

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void onCreate() {
        // Set immersive mode before the fragment is added, so the content lays out against the
        // final window.
        getImmersion();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Adds without a saved-state check, so a recreated activity adds a second fragment over
        // the restored one.
        ft.add(R.id.root, ShopCartFragment.newInstance(), ShopCartFragment.class.getName());
        ft.commit();
    }
}
