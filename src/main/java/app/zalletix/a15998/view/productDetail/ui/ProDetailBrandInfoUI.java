/*
 * Shows a product's brand row and supplier row on a detail page and routes taps on them to the
 * brand or supplier pages. The constructor inflates the layout, binds the views and hides the
 * whole widget. setBrandInfo then stores the bean and store id, decides which rows appear, and
 * fills them through showBrandInfo and showSuppierInfo. onClick reads the same stored bean and
 * store id, so it depends on setBrandInfo having run with a non-null bean.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;

public class ProDetailBrandInfoUI extends FrameLayout {

    @Bind(R.id.brand_logo_iv)
    ImageView brandLogoIv;
    @Bind(R.id.brand_name_tv)
    TextView brandNameTv;
    @Bind(R.id.brand_pro_count_tv)
    TextView brandProCountTv;
    @Bind(R.id.brand_info_rl)
    RelativeLayout brandInfoRl;

    @Bind(R.id.supplier_icon)
    ImageView supplierIcon;
    @Bind(R.id.product_provide_tv)
    TextView productProvideTv;
    @Bind(R.id.product_supplier_rl)
    RelativeLayout productSupplierRl;

    /**
     * Kept for the page routing calls in onClick.
     */
    private Context context;
    /**
     * Set only when setBrandInfo gets a non-null bean. A later null call hides the widget but
     * keeps the old bean and store id.
     */
    private ProDetailBean proDetailBean;
    private String storeId;

    public ProDetailBrandInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailBrandInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailBrandInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_brand_info_view, this);
        // Binding must come after inflate so that the bound ids exist among the children.
        ButterKnife.bind(this, this);

        // Stays hidden until setBrandInfo shows it.
        setVisibility(GONE);
    }

    /**
     * The widget is gone for a null bean. It is also gone when there is no brand (brandId 0) and
     * the supplier row would be hidden too. Otherwise each row is shown or hidden on its own. The
     * supplier row needs isShowSupplierZone to be non-zero and a supplier id that
     * parseIntOrDefault, with default 0, turns into a non-zero value.
     */
    public void setBrandInfo(ProDetailBean proDetailBean, String storeId) {
        if (proDetailBean == null) {
            setVisibility(GONE);
        } else {
            this.proDetailBean = proDetailBean;
            this.storeId = storeId;
            setVisibility(VISIBLE);
            // Example: brandId 0, isShowSupplierZone 1 and supplierId "0" leave both rows empty,
            // so the whole widget goes away.
            if (proDetailBean.getBrandId() == 0 && (proDetailBean.getIsShowSupplierZone() == 0 ||
                    NumberUtils.parseIntOrDefault(0, proDetailBean.getSupplierId()) == 0)) {
                setVisibility(GONE);
            } else {
                if (proDetailBean.getBrandId() == 0) {
                    brandInfoRl.setVisibility(GONE);
                } else {
                    showBrandInfo(proDetailBean);
                }
                if (proDetailBean.getIsShowSupplierZone() == 0 || NumberUtils.parseIntOrDefault(0, proDetailBean.getSupplierId()) == 0) {
                    productSupplierRl.setVisibility(GONE);
                } else {
                    showSuppierInfo(proDetailBean);
                }
            }
        }
    }

    /**
     * Example: brandItemNum 12 gives "共有商品12件". The number is found at index 4, so indices 4 up to
     * 6 get the main color. The prefix holds no digits, so the first match is the count itself.
     */
    private void showBrandInfo(ProDetailBean proDetailBean) {
        brandInfoRl.setVisibility(VISIBLE);
        brandNameTv.setText(proDetailBean.getBrandName());
        ImageLoader.getInstance().displayImage(proDetailBean.getBrandLogo(), brandLogoIv);
        //设置主色品牌数量
        String hint = String.format("共有商品%s件", proDetailBean.getBrandItemNum());
        int indexOf = hint.indexOf(String.valueOf(proDetailBean.getBrandItemNum()));
        if (indexOf != -1) {
            int index = indexOf + String.valueOf(proDetailBean.getBrandItemNum()).length();
            SpannableStringBuilder spannableStr = SpannableTextUtil.setForegroundColor(hint, getResources().getColor(R.color.main_color), indexOf, index);
            brandProCountTv.setText(spannableStr);
        }
    }

    /**
     * Colors the supplier name the same way. Example: "ABC" gives "商品由ABC提供"; the name starts at
     * index 3, so indices 3 up to 6 get the dark text color.
     */
    private void showSuppierInfo(ProDetailBean proDetailBean) {
        productSupplierRl.setVisibility(VISIBLE);
        String suppierName = proDetailBean.getSupplierName() + "";
        String hint = String.format("商品由%s提供", suppierName);
        int indexOf = hint.indexOf(String.valueOf(suppierName));
        if (indexOf != -1) {
            int index = indexOf + suppierName.length();
            SpannableStringBuilder spannableStringBuilder = SpannableTextUtil.setForegroundColor(hint, getResources().getColor(R.color.dark_text_color), indexOf, index);
            productProvideTv.setText(spannableStringBuilder);
        }
    }

    /**
     * Tells the two rows apart by id. The brand page gets the store id parsed to an int, while the
     * supplier page gets both the supplier id and the store id as strings.
     */
    @OnClick({R.id.brand_info_rl, R.id.product_supplier_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.brand_info_rl:
                PageRouter.openBrandPrefecture(context, proDetailBean.getBrandId(), NumberUtils.parseInt(storeId), proDetailBean.getBrandName());
                break;
            case R.id.product_supplier_rl:
                PageRouter.openSupplierZone(context, proDetailBean.getSupplierId() + "", storeId);
                break;
        }
    }
}
