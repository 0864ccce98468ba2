/*
 * Shows a product-detail strip with up to three available coupons as text chips, and opens a
 * coupon list dialog when its entry row is tapped. The constructor inflates the layout, binds the
 * views and starts the strip hidden. setCouponInfoData stores the product and both coupon lists,
 * decides whether the strip is visible and redraws the chips through showCouponList. A tap passes
 * the stored lists, the product's item id and the id from setStoreId to one dialog that is created
 * once and reused, so data must be set before the row is tapped.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.view.productDetail.ProCouponItemView;
import app.zalletix.a15998.view.productDetail.ProDetailCouponListDialog;
import app.zalletix.a15998.view.productList.FlowLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class ProDetailCouponUI extends FrameLayout {

	private ProDetailBean proDetailBean;
	private ProDetailCouponListDialog couponListDialog;
	private Context context;

	private String storeId;

	private List<CashCouponBean> availableCouponList;
	private List<CashCouponBean> inAvailableCouponList;

	@Bind(R.id.fl_coupon)
	FlowLayout flCoupon;

	public ProDetailCouponUI(Context context) {
		this(context,null);
	}

	public ProDetailCouponUI(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}

	public ProDetailCouponUI(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflate(context,R.layout.pro_detail_coupon, this);
		ButterKnife.bind(this, this);
		this.context = context;
		this.setVisibility(GONE);
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public void setCouponInfoData(ProDetailBean proDetailBean,List<CashCouponBean> availableCouponList,List<CashCouponBean> inAvailableCouponList) {
		 this.proDetailBean = proDetailBean;
		 this.availableCouponList = availableCouponList;
		 this.inAvailableCouponList =inAvailableCouponList;
		// A non-empty member price label hides the strip whatever coupons exist. The lists are
		// still stored above before this check.
		if (proDetailBean == null || !StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
			this.setVisibility(GONE);
			return;
		}
		// Only available coupons make the strip visible. A product with just unavailable coupons
		// stays hidden.
		setVisibility(CollectionUtils.isEmpty(availableCouponList)? GONE : VISIBLE);
		showCouponList();
	}

	private void showCouponList(){
		// Drops chips from any earlier call so that repeated calls do not pile them up.
		flCoupon.removeAllViews();
		if(CollectionUtils.isEmpty(availableCouponList)){
			return;
		}
		// Caps the chips at three. For example, five available coupons give three chips, and the
		// rest are seen only in the dialog.
		int couponSize = availableCouponList.size()<=3?availableCouponList.size():3;
		for(int i=0;i<couponSize;i++){
			CashCouponBean couponBean = availableCouponList.get(i);
			ProCouponItemView couponItemView = new ProCouponItemView(context);
			couponItemView.setGravity(Gravity.CENTER);
			// Type 1 text is the value string read as an integer, then 元, then the name or the
			// default 代金券. For example, "10" with an empty name gives "10元代金券". A value such as
			// "10.5" makes Integer.valueOf throw. Types other than 1, 3, 4 and 5 still add a chip,
			// but with no text set.
			if(couponBean.getCouponType()==1){
				couponItemView.setText(Integer.valueOf(couponBean.getCouponValueStr()) + "元" + (StringUtils2.isEmpty(couponBean.getCouponName())?"代金券":couponBean.getCouponName()));
			}else if(couponBean.getCouponType()==3){
				couponItemView.setText(couponBean.getCouponTitle());
			}else if(couponBean.getCouponType()==4){
				couponItemView.setText(couponBean.getCouponName());
			}else if(couponBean.getCouponType()==5){
				couponItemView.setText(couponBean.getCouponTitle());
			}
			flCoupon.addView(couponItemView);
			flCoupon.setIsLimitLine(true);
		}
	}

	@OnClick({R.id.get_pro_coupon_rl})
	public void onClick(View v){
		switch(v.getId()){
			case R.id.get_pro_coupon_rl:
				showProCouponDialog();
				break;
			default:
				break;
		}
	}

	private void showProCouponDialog() {
		// The dialog is built on the first tap and reused afterwards. The context is cast to
		// Activity, so this view must sit in an Activity context.
		if(couponListDialog==null){
			couponListDialog = new ProDetailCouponListDialog((Activity)context,R.layout.dialog_pro_detail_coupon_list);
		}
		// The data is pushed again on every open, so the reused dialog reflects the latest
		// setCouponInfoData call.
		couponListDialog.setCouponListData(availableCouponList,inAvailableCouponList,proDetailBean.getLocalItemId(),storeId);
		couponListDialog.show();
	}

}
