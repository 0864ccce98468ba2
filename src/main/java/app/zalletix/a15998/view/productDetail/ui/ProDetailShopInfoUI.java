/*
 * Product-detail widget for the shop and its nearest offline store. setShopInfoData reads the
 * product's store array, shows the total store count, and fills the name, distance and address
 * from the first entry. For the distance it chooses between a line built from the customer's
 * location and a placeholder used when location is off or unknown. The call keeps the widget and
 * its shop row GONE, as the constructor left them, while still filling the store fields.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.StoreBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.system.SystemUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DecimalFormat;

/**
 * @desc 商品详情，商品店铺信息控件
 */
public class ProDetailShopInfoUI extends FrameLayout {

    @Bind(R.id.riv_shop_image)
    ImageView rivShopImage;
    @Bind(R.id.tv_shopname)
    TextView tvShopname;
    @Bind(R.id.tvBusinessShopNotice)
    TextView tvBusinessShopNotice;
    @Bind(R.id.tv_showallstore)
    TextView tvShowallstore;
    @Bind(R.id.tvNearShop)
    TextView tvNearShop;
    @Bind(R.id.tvNearShopArrowRight)
    TextView tvNearShopArrowRight;
    @Bind(R.id.rl_showallstore)
    RelativeLayout rlShowallstore;
    @Bind(R.id.tv_storename)
    TextView tvStorename;
    @Bind(R.id.tv_ClosestDistance)
    TextView tvClosestDistance;
    @Bind(R.id.tv_storedistance)
    TextView tvStoredistance;
    @Bind(R.id.tv_storeaddress)
    TextView tvStoreaddress;
    @Bind(R.id.rl_store)
    RelativeLayout rlStore;
    @Bind(R.id.llytLatestStoreInfo)
    LinearLayout llytLatestStoreInfo;
    @Bind(R.id.llyt_storeInfo)
    LinearLayout llytStoreInfo;
    @Bind(R.id.near_store_info_ll)
    LinearLayout nearStoreInfoLl;
    @Bind(R.id.shop_rl)
    RelativeLayout shopRl;

    public ProDetailShopInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailShopInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated and bound before any field is used; the widget starts hidden.
     */
    public ProDetailShopInfoUI(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(context, R.layout.pro_detail_shop_info_view, this);
        ButterKnife.bind(this, this);
        this.setVisibility(View.GONE);
    }

    /**
     * A null product leaves everything untouched. A null or empty store array skips all store
     * fields but still hides the widget and shop row.
     */
    public void setShopInfoData(ProDetailBean proDetailBean) {
        if (proDetailBean != null) {
            //线下店信息隐藏
            setVisibility(View.GONE);
            shopRl.setVisibility(GONE);

            StoreBean[] storeList = proDetailBean.getStoreList();
            if (storeList != null && storeList.length > 0) {
                tvNearShop.setText("线下门店(" + proDetailBean.getTotalStoreCount() + ")");
                findViewById(R.id.llyt_storeInfo).setVisibility(View.VISIBLE);
                // Only the first store is shown, and its distance is the one the nearest-store
                // line reports.
                StoreBean storeBean = storeList[0];
                //店铺名称
                StringUtils2.setText(tvStorename, storeBean.getStoreName());

                // The distance is shown only when location services are on and the customer
                // coordinates are not both zero; zero for both is treated as no location.
                if (SystemUtils.isLocationEnabled(App.getContext())
                        && (App.getContext().customerLng != 0 || App.getContext().customerLat != 0)) {
                    Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_location_orange);
                    Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_right);
                    // setCompoundDrawables uses each drawable's bounds, so each one is sized to
                    // its minimum width and height first.
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    tvNearShopArrowRight.setCompoundDrawables(drawableLeft, null, drawableRight, null);
                    // getDistance is treated as metres and divided by 1000 to get kilometres. For
                    // example, 850 gives 0.85, which is under 1, so the metre branch prints 850.00
                    // with the metre suffix. 1500 gives 1.5, which prints as 1.50 with the
                    // kilometre suffix. The 0.00 pattern keeps two decimals in both branches.
                    double distance = NumberUtils.toDouble(storeBean.getDistance()) / 1000.0;
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (distance < 1) {
                        tvNearShopArrowRight.setText(String.format("最近门店距您%s以内", df.format(NumberUtils.toDouble(storeBean.getDistance())) + "米"));
                        StringUtils2.setText(tvStoredistance, df.format(NumberUtils.toDouble(storeBean.getDistance())) + "米");
                    } else {
                        tvNearShopArrowRight.setText(String.format("最近门店距您%s以内", df.format(distance) + "公里"));
                        StringUtils2.setText(tvStoredistance, df.format(distance) + "公里");
                    }
                } else {
                    // Without a usable location, the nearest-store line and the closest-distance
                    // label are hidden, and the distance field gets fixed text instead of a
                    // number.
                    findViewById(R.id.llytLatestStoreInfo).setVisibility(View.GONE);
                    findViewById(R.id.tv_ClosestDistance).setVisibility(View.GONE);
                    StringUtils2.setText(tvStoredistance, "大于0米");
                }
                //店铺地址
                StringUtils2.setText(tvStoreaddress, storeBean.getAddress());
            }

        }
    }
}
