/*
 * Hosts the shopping cart screen. It sets activity_shop_cart as the layout and places one
 * ShopCartFragment in R.id.root, tagged with the fragment's class name. When the activity is
 * recreated, the tag lookup finds the restored fragment, so a second copy is not stacked on top of
 * it.
 */
package app.zalletix.a15998.view.shopcart;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

public class ShopCartActivity extends LdyBaseActivity {

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void onCreate() {
        getImmersion();
        FragmentManager fm = getSupportFragmentManager();
        // Adds only when no fragment under this tag was already restored with the activity.
        if (fm.findFragmentByTag(ShopCartFragment.class.getName()) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The tag passed here must match the one used in the lookup above, or every recreation
            // would add another fragment.
            ft.add(R.id.root, ShopCartFragment.newInstance(), ShopCartFragment.class.getName());
            ft.commit();
        }
    }
}
