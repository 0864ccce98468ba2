/*
 * Shows a bottom sheet where the user picks how a bargain item is delivered, either as an express
 * delivery address or as an in-store pickup, and passes the data to two child views. The
 * constructor sizes the window, initView binds the fields, and then the caller's setData marks and
 * sorts the addresses, picks which section to show, and fills only the child views the flags
 * allow. After that, viewClick switches between the express and store sections when the user taps
 * a tab. The dialog itself is passed to both child views.
 */
package app.zalletix.a15998.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.model.javabean.customer.AddressBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.module.widget.BaseDialog;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BarginSelectAddressDialog extends BaseDialog {

    /**
     * These are the state values setData accepts; only EDIT_STATE changes the addresses here, and
     * the state is then passed on to the express view as is.
     */
    public final static int NEW_STATE = 0;//新建
    public final static int EDIT_STATE = 1;//编辑


    @Bind(R.id.storeDeliveryView)
    StoreDeliveryView storeDeliveryView;

    @Bind(R.id.expressDeliveryView)
    ExpressDeliveryView expressDeliveryView;

    @Bind(R.id.tv_bargin_dialog_title)
    TextView tvBarginDialogTitle;

    @Bind(R.id.express_view)
    DeliveryTypeView expressView;

    @Bind(R.id.store_view)
    DeliveryTypeView storeView;

    @Bind(R.id.tv_bargin_store_hint)
    TextView tvBarginStoreHint;//选择到店自提发货提示

    @Bind(R.id.ll_bargin_dialog_delivery)
    LinearLayout llBarginDialogDelivery;// 选择配送方式布局

    /**
     * Docks the window at the bottom at full screen width and two thirds of the screen height. For
     * example, a screen 1920 px high gives a dialog 1920 * 2 / 3 = 1280 px high, with integer
     * division rounding down. This is done before init() runs.
     */
    public BarginSelectAddressDialog(Activity context) {
        super(context, R.layout.layout_bargin_address_dialog, R.style.dialog_bottom);
        // Keeps the activity in the inherited context field, which setData and showDeliveryView
        // later pass to the child views and to the dp conversion.
        this.context = context;
        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
            layoutParams.width = DensityUtils.getScreenWidth(context);
            layoutParams.height = DensityUtils.getScreenHeight(context) * 2 / 3;
            mWindow.setAttributes(layoutParams);
        }
        init();
    }

    @Override
    public void initView() {
        super.initView();
        // Sets every @Bind field in this dialog, so setData and viewClick can use the views only
        // after this has run.
        ButterKnife.bind(this, this);
    }


    /**
     * Expects a non-null addressList, because its size is read in every branch. takeDays must be
     * non-null when both delivery kinds are supported, since its length is taken there. The
     * express view is filled only when isExpress is true, and the store view only when
     * isSupportStore is true.
     */
    public void setData(String itemId, int state, List<AddressBean> addressList, List<StoreBean> storeList,
                        boolean isExpress, boolean isSupportStore, String takeDays) {// 是否支持(到店/快递)
        if (state == EDIT_STATE) {
            for (int i = 0; i < addressList.size(); i++) {// 编辑状态置为true
                addressList.get(i).setIsCrossBorderBusiness("1");
            }
        }
        // Sorts the caller's list in place, so the express view receives the addresses in their
        // new order.
        sotrAddress(addressList);//地址排序
        showDeliveryView(takeDays, isExpress, isSupportStore);
        if (isExpress) {
            expressDeliveryView.setData(context, state, addressList, this);
        }
        if (isSupportStore) {
            storeDeliveryView.setData(context, takeDays, itemId, isExpress, storeList, this);
        }
    }

    /**
     * Picks one of three layouts from the two flags. When both are set, both tabs are shown with
     * express selected. When only express is set, the tab row is hidden. Any other case, including
     * neither flag set, shows only the store section.
     */
    private void showDeliveryView(String takeDays, boolean isExpress, boolean isSupportStore) {
        if (isExpress && isSupportStore) {
            String text = takeDays + "(砍价成功即可到店提货)";
            tvBarginDialogTitle.setText("选择配送方式");
            expressView.setCheck(true);
            expressView.setText("");
            storeView.setCheck(false);
            storeView.setText("");
            expressDeliveryView.setVisibility(View.VISIBLE);
            storeDeliveryView.setVisibility(View.GONE);
            // The 10 dp top padding appears only when the tab row is visible; the express-only
            // branch sets it back to zero.
            expressDeliveryView.setPadding(0, DensityUtils.dpToPx(context, 10.0F), 0, 0);
            tvBarginStoreHint.setVisibility(View.GONE);
            // The pickup hint is built now but kept hidden until the store tab is tapped. The span
            // covers characters 0 up to takeDays.length(), which is only the takeDays prefix. For
            // example, a takeDays of 3 characters gives a span over the first 3 characters of the
            // hint.
            tvBarginStoreHint.setText(SpannableTextUtil.applySpan(new SpannableStringBuilder(text),
                    "", 0, takeDays.length()));
        } else if (isExpress && !isSupportStore) {
            llBarginDialogDelivery.setVisibility(View.GONE);
            tvBarginDialogTitle.setText("选择收货地址");
            storeDeliveryView.setVisibility(View.GONE);
            expressDeliveryView.setVisibility(View.VISIBLE);
            expressDeliveryView.setPadding(0, 0, 0, 0);
        } else {
            llBarginDialogDelivery.setVisibility(View.GONE);
            tvBarginDialogTitle.setText("选择配送方式");
            expressDeliveryView.setVisibility(View.GONE);
            storeDeliveryView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Sets inRange to "1" on each address and sorts the list with a comparator that places a
     * higher integer inRange first. Collections.sort is stable, so entries that compare equal keep
     * their relative order.
     */
    private void sotrAddress(List<AddressBean> addressLists) {
        for (int i = 0; i < addressLists.size(); i++) {
            addressLists.get(i).setInRange("1");
            Collections.sort(addressLists, new Comparator() {
                @Override
                public int compare(Object o, Object t1) {
                    return compareByRange((AddressBean) o, (AddressBean) t1);
                }

                public int compareByRange(AddressBean o1, AddressBean o2) {
                    // Returns -1 when o1 has the larger integer value, so that o1 sorts before o2.
                    // It returns 0 only when both getInRange() calls give the same String
                    // reference, and 1 otherwise.
                    return NumberUtils.toInt(o1.getInRange())   > NumberUtils.toInt(o2.getInRange()) ? -1 : (o1.getInRange() == o2.getInRange() ? 0 : 1);
                }
            });
        }
    }

    @OnClick({R.id.iv_address_close, R.id.express_view, R.id.store_view})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_address_close:
                dismiss();
                break;
            case R.id.express_view:
                expressView.setCheck(true);
                storeView.setCheck(false);
                tvBarginStoreHint.setVisibility(View.GONE);
                expressDeliveryView.setVisibility(View.VISIBLE);
                storeDeliveryView.setVisibility(View.GONE);
                break;
            case R.id.store_view:
                expressView.setCheck(false);
                storeView.setCheck(true);
                tvBarginStoreHint.setVisibility(View.VISIBLE);
                expressDeliveryView.setVisibility(View.GONE);
                storeDeliveryView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Clicks are handled by viewClick through the binder, so this override has no work to do.
     */
    @Override
    public void onClick(android.view.View view) {
    }
}
