/*
 * Shows a cart icon with a count label and, by default, opens the cart page when tapped. The tap
 * target depends on the delivery type given to setData. With no type it goes through PageRouter;
 * otherwise it starts ShopCartActivity with session and store extras. Calling setCarBtnOnClick
 * replaces this behaviour with the caller's callback.
 */
package app.zalletix.a15998.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.modelWork.ShopCartCountModelWork;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.shopcart.ShopCartActivity;

/**
 * Describe： 购物车组件
 * <p>
 * 点击会跳转到购物车，但有一个点击回调方法 {@link OnCarBtnClick}
 */


public class ShoppingCarView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;

    private TextView mCarNumTv;
    private ImageView mCarImg;
    private OnCarBtnClick listener;
    private String deliveryTypeId;//配送方式

    public ShoppingCarView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public ShoppingCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public ShoppingCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View.inflate(mContext, R.layout.view_shoppingcar, this);
        mCarImg = (ImageView) findViewById(R.id.iv_shopping_cart);
        mCarNumTv = (TextView) findViewById(R.id.tv_cart_proCount);
        setOnClickListener(this);
    }

    public void getShopingCar(Activity mContext) {
        // Hands the count label to ShopCartCountModelWork together with the activity parameter,
        // which shadows the mContext field.
        ShopCartCountModelWork.loadShopCartCount(mContext, mCarNumTv);
    }

    public TextView getCarNumText() {
        return mCarNumTv;
    }

    public void setCarNumText(int num) {
        // The int is converted to its decimal string before being passed, with the label, to
        // PageRouter.
        PageRouter.setCartCountText(mCarNumTv, "" + num);
    }

    public void setCarImgBackgroundResource(int resId) {
        mCarImg.setBackgroundResource(resId);
    }

    @Override
    public void onClick(View view) {
        if (null == deliveryTypeId) {
            // mContext is cast to Activity, so a tap throws a ClassCastException if the view was
            // created with a non-Activity context.
            PageRouter.openShopCart((Activity) mContext);
        } else {
            Intent intent = new Intent();
            intent.setClass(mContext, ShopCartActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("businessId", AppSession.currentUser.getBusinessId());
            // Concatenating with an empty string makes the store id extra always a String,
            // whatever type the preference returns.
            bundle.putString("storeId", "" + AppPreferenceUtils.getStoreId(mContext));
            // Type 1 and unknown values add no flag. Types 2, 3 and 4 each set one boolean extra
            // under its own key.
            switch (deliveryTypeId) {
                case "1":
                    break;
                case "2":
                    bundle.putBoolean("isFromFastSendPage", true);
                    break;
                case "3":
                    bundle.putBoolean("isFromArriveShopPage", true);
                    break;
                case "4":
                    bundle.putBoolean("isFromNextDayPage", true);
                    break;
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    public void setData(String deliveryTypeId) {
        this.deliveryTypeId = deliveryTypeId;
    }

    public void setCarBtnOnClick(@NonNull OnCarBtnClick listener) {
        this.listener = listener;
        // Replacing the listener means the onClick above no longer runs, so neither navigation
        // path happens unless the callback does it.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ShoppingCarView.this.listener.onCarBtnClick();
            }
        });
    }

    public interface OnCarBtnClick {
        void onCarBtnClick();
    }
}
