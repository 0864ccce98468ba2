/*
 * Shows the courier location screen. It sets up an immersive toolbar, then adds a
 * CourierMapFragment to the base container and passes it the order id and delivery info it needs
 * to draw and refresh the map.
 */
package app.zalletix.a15998.view.order.orderDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseActivity;

import butterknife.Bind;

public class CourierMapActivity extends LdyBaseActivity{
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_courier_map;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionBar(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "配送员位置");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CourierMapFragment courierMapFragment = new CourierMapFragment();
        Intent intent = getIntent();
        // The extras are copied into fragment arguments, not read by the fragment from the intent.
        // Without arguments the fragment's initArgument returns false and no markers are drawn.
        if (intent != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId",intent.getStringExtra("orderId"));
            bundle.putSerializable("deliveryInfo", intent.getSerializableExtra("deliveryInfo"));
            courierMapFragment.setArguments(bundle);
        }
        // The fragment is tagged with its class name, so it can be found by that tag through the
        // support fragment manager.
        fragmentTransaction.add(R.id.base_ll, courierMapFragment, CourierMapFragment.class.getName());
        fragmentTransaction.commit();
    }
}
