/*
 * A drop-down popup that lists coupon categories and checks the one that is currently selected.
 * The constructor builds the list, its divider and a footer strip that closes the popup; show()
 * then fills the list and opens it below an anchor view. Taps on list items go to the listener
 * supplied by the caller. The selected value is stored in the popup and read by the inner adapter
 * each time it binds a row.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.zalletix.a15998.R;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券分类的弹框
 */

public class CouponMenuPop extends PopupWindow {
    private Context mContext;
    /**
     * Created once in the constructor, then refilled on each show().
     */
    private CouponTypeAdapter couponTypeAdapter;
    /**
     * The count of the selected category; rows whose count equals it are drawn checked.
     */
    private int mCouponType;

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height is set to the space left below the anchor. For example,
        // with a screen 1920 px tall and an anchor whose visible bottom is at 300, the height
        // becomes 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }

    public CouponMenuPop(Context context, BaseQuickAdapter.OnItemClickListener listener) {
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon_type, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // Gives the popup a non-null, empty background drawable.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(false);

        RecyclerView couponTypeRecycler = contentView.findViewById(R.id.coupon_type_rv);
        couponTypeRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        couponTypeRecycler.addItemDecoration(dividerItemDecoration);

        // Starts with no data; rows are supplied by show().
        couponTypeAdapter = new CouponTypeAdapter(null);
        couponTypeRecycler.setAdapter(couponTypeAdapter);
        couponTypeAdapter.setOnItemClickListener(listener);

        LinearLayout footerView = new LinearLayout(mContext);
        // The footer is a white strip 20 dp tall holding a centred image and sits after the last
        // category.
        footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(20)));
        footerView.setGravity(Gravity.CENTER);
        footerView.setBackgroundColor(Color.parseColor("#ffffff"));
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setBackgroundResource(R.drawable.ic_vouchers_type_pic);
        footerView.addView(imageView);
        couponTypeAdapter.addFooterView(footerView);

        // Tapping the footer closes the popup.
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void show(View view, ArrayList<NamedCounter> couponTypes, int couponType) {
        // A null or empty list returns early, so nothing is shown.
        if (couponTypes == null || couponTypes.size() == 0) {
            return;
        }
        // The selection is stored before setNewData so the rows bound by that call are already
        // checked against the new value.
        mCouponType = couponType;
        couponTypeAdapter.setNewData(couponTypes);
        showAsDropDown(view);
    }

    private class CouponTypeAdapter extends BaseQuickAdapter<NamedCounter, BaseViewHolder> {

        public CouponTypeAdapter(@Nullable List<NamedCounter> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NamedCounter item) {
            CheckedTextView ctv = helper.getView(R.id.content);
            ctv.setText(item.getLabel());
            // A row is checked when its count equals the stored selection; for example, with
            // couponType 2, only the item whose getCount() is 2 is checked.
            ctv.setChecked(mCouponType == item.getCount());
        }
    }

}
