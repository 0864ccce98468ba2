/*
 * Drives a three-tab header whose tabs are labelled 分类, 品牌 and 商家. Each tab is built from a
 * clickable container, a text label and an underline indicator, all passed in from an existing
 * layout. The constructor sizes each underline to its label's natural text width, registers this
 * object as the click listener and selects the first tab. A tap on a tab's container or label
 * recolours the labels, shows only that tab's underline, and then passes the chosen label to the
 * registered TopIndicatorListener.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.module.common.LogUtil;

public class GoodsCategoryIndicator implements View.OnClickListener {
    private Context context;

    private View typeClickView;
    private View brandClickView;
    private View supplierClickView;
    private View typeIndicator;
    private View brandIndicator;
    private View supplierIndicator;
    private TextView typeTextView;
    private TextView brandTextView;
    private TextView supplierTextView;

    /**
     * Parameters arrive in this order: first tab label and underline, second tab label and
     * underline, the three tab containers, then the third tab label and underline. typeTwoTv and
     * typeIndicatorTwo become the brand-tab fields.
     */
    public GoodsCategoryIndicator(Context context, TextView typeTv, View typeIndicator, TextView typeTwoTv, View typeIndicatorTwo
            , View typeRl, View brandRl, View supplierRl, TextView supplierTv, View supplierIndicator) {
        this.context = context;
        this.typeTextView = typeTv;
        this.typeIndicator = typeIndicator;
        this.brandTextView = typeTwoTv;
        this.brandIndicator = typeIndicatorTwo;
        this.typeClickView = typeRl;
        this.brandClickView = brandRl;
        this.supplierClickView = supplierRl;
        this.supplierTextView = supplierTv;
        this.supplierIndicator = supplierIndicator;

        // An UNSPECIFIED spec of size 0 lets each label measure to its full text width, whatever
        // its parent allows and before any layout pass. For example, a label measuring 120 px gets
        // a 120 x 4 px underline.
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        typeTv.measure(width, height);
        int beforeLength = typeTv.getMeasuredWidth();
        typeTwoTv.measure(width, height);
        int afterLength = typeTwoTv.getMeasuredWidth();
        supplierTv.measure(width, height);
        int supplierLength = supplierTv.getMeasuredWidth();
        LogUtil.debug(GoodsCategoryIndicator.class.getSimpleName(), "GoodsCategoryIndicator 2=" + beforeLength + ";" + afterLength + ";" + supplierLength);
        setIndicatorWidth(typeIndicator, beforeLength);
        setIndicatorWidth(typeIndicatorTwo, afterLength);
        setIndicatorWidth(supplierIndicator, supplierLength);
        // This must run after every field above is assigned, because it registers listeners on
        // them and calls selectTab.
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        typeTextView.setOnClickListener(this);
        typeIndicator.setOnClickListener(this);
        brandTextView.setOnClickListener(this);
        brandIndicator.setOnClickListener(this);
        typeClickView.setOnClickListener(this);
        brandClickView.setOnClickListener(this);
        supplierClickView.setOnClickListener(this);
        supplierTextView.setOnClickListener(this);
        supplierIndicator.setOnClickListener(this);
        // Selecting the first tab here only updates the views; the listener is not called, so no
        // callback fires during construction.
        selectTab("分类");
    }

    /**
     * 选中指定的Tab
     */
    private void selectTab(String text) {
        LogUtil.debug(GoodsCategoryIndicator.class.getSimpleName(), "GoodsCategoryIndicator 1=" + typeTextView.getWidth() + ";=" + brandTextView.getWidth() + ";=" + supplierTextView.getWidth());
        // Each branch sets all three tabs. The chosen tab gets main_color, the passed text and a
        // VISIBLE underline. The other two get dark_text_color, their fixed labels and INVISIBLE
        // underlines, which keep their space so the row does not shift. Any string other than the
        // first two labels falls through to the last branch and selects the third tab.
        if ("分类".equals(text)) {
            typeTextView.setTextColor(getColor2(R.color.main_color));
            typeTextView.setText(text);
            typeIndicator.setVisibility(View.VISIBLE);
            brandTextView.setTextColor(getColor2(R.color.dark_text_color));
            brandTextView.setText("品牌");
            brandIndicator.setVisibility(View.INVISIBLE);
            supplierTextView.setTextColor(getColor2(R.color.dark_text_color));
            supplierTextView.setText("商家");
            supplierIndicator.setVisibility(View.INVISIBLE);
        } else if ("品牌".equals(text)) {
            brandTextView.setTextColor(getColor2(R.color.main_color));
            brandTextView.setText(text);
            brandIndicator.setVisibility(View.VISIBLE);
            typeTextView.setTextColor(getColor2(R.color.dark_text_color));
            typeTextView.setText("分类");
            typeIndicator.setVisibility(View.INVISIBLE);
            supplierTextView.setTextColor(getColor2(R.color.dark_text_color));
            supplierTextView.setText("商家");
            supplierIndicator.setVisibility(View.INVISIBLE);
        } else {
            supplierTextView.setTextColor(getColor2(R.color.main_color));
            supplierTextView.setText(text);
            supplierIndicator.setVisibility(View.VISIBLE);
            typeTextView.setTextColor(getColor2(R.color.dark_text_color));
            typeTextView.setText("分类");
            typeIndicator.setVisibility(View.INVISIBLE);
            brandTextView.setTextColor(getColor2(R.color.dark_text_color));
            brandTextView.setText("品牌");
            brandIndicator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets a fixed height of 4 and the given width. Layout params are in pixels, so the
     * underline's thickness does not scale with density. The indicator must already have layout
     * params, since they are read and changed in place.
     */
    private void setIndicatorWidth(View indicator, int width) {
        ViewGroup.LayoutParams layoutParams = indicator.getLayoutParams();
        layoutParams.height = 4;
        layoutParams.width = width;
        indicator.setLayoutParams(layoutParams);
    }

    @SuppressWarnings("deprecation")
    private int getColor2(int color) {
        return context.getResources().getColor(color);
    }

    @Override
    public void onClick(View view) {
        // A tab's container and its label lead to the same selection; ids without a case do
        // nothing.
        switch (view.getId()) {
            case R.id.fragment_goods_new_type_rl:
                selectTypeTab();
                break;
            case R.id.fragment_goods_new_type_Tv:
                selectTypeTab();
                break;
            case R.id.fragment_goods_new_brand_rl:
                selectBrandTab();
                break;
            case R.id.fragment_goods_new_brand_Tv:
                selectBrandTab();
                break;
            case R.id.fragment_goods_supplier_rl:
                selectSupplierTab();
                break;
            case R.id.fragment_goods_supplier_Tv:
                selectSupplierTab();
                break;
            default:
                break;
        }
    }

    /**
     * Updates the views first, then reports the same label. topIndicatorListener is dereferenced
     * without a null check, so setTopIndicatorListener must be called before the first tap.
     */
    private void selectTypeTab() {
        selectTab("分类");
        topIndicatorListener.typeTopListener("分类");
    }

    private void selectBrandTab() {
        selectTab("品牌");
        topIndicatorListener.typeTopListener("品牌");
    }

    private void selectSupplierTab() {
        selectTab("商家");
        topIndicatorListener.typeTopListener("商家");
    }

    private TopIndicatorListener topIndicatorListener;

    public void setTopIndicatorListener(TopIndicatorListener topIndicatorListener) {
        this.topIndicatorListener = topIndicatorListener;
    }

    /**
     * Receives the label of the tab the user picked: 分类, 品牌 or 商家.
     */
    public interface TopIndicatorListener {
        void typeTopListener(String text);
    }
}
