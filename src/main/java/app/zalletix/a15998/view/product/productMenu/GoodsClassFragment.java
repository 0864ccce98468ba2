/*
 * Hosts the product category screen: a search title bar, an optional tab strip for category, brand
 * and merchant, and a content frame in which one child fragment is shown at a time. onViewCreated
 * sets tab visibility from AppPreferenceUtils.getItemListShowType, styles the search row, and adds
 * or re-shows the category child. GoodsCategoryIndicator calls typeTopListener with a tab label,
 * which hides every child and shows the chosen one, creating the brand or merchant child on first
 * use. The three child fields are the shared state for these transactions, and hideFragment is
 * applied first so a single child ends up visible.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseFragment;
import app.zalletix.center.BorderHelper;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.product.productSearch.NewProSearchActivity;
import app.zalletix.a15998.view.productList.GoodsCategoryIndicator;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.umeng.analytics.MobclickAgent;

/**
 * <p>Title:app.zalletix.a15998.view.product.productMenu</p>
 * <p>Description:商品分类</p>
 */

public class GoodsClassFragment extends LdyBaseFragment implements GoodsCategoryIndicator.TopIndicatorListener{

    private static final String TAG = "GoodsClassFragment";

    /** 操作区域 */
    @Bind(R.id.fragment_goods_operate_ll)
    View operateLl;
    /** 绑定分类View */
    @Bind(R.id.fragment_goods_new_type_rl)
    View categoryIndicatorRl;
    /** 绑定分类文字 */
    @Bind(R.id.fragment_goods_new_type_Tv)
    TextView typeTv;
    /** 绑定分类指示器 */
    @Bind(R.id.fragment_goods_new_type_indicator_v)
    View typeIndicator;
    /** 绑定品牌View */
    @Bind(R.id.fragment_goods_new_brand_rl)
    View brandIndicatorRl;
    /** 绑定品牌文字 */
    @Bind(R.id.fragment_goods_new_brand_Tv)
    TextView brandTv;
    /** 绑定品牌指示器 */
    @Bind(R.id.fragment_goods_new_brand_indicator_v)
    View brandIndicator;
    /** 绑定商家View */
    @Bind(R.id.fragment_goods_supplier_rl)
    View supplierIndicatorRl;
    /** 绑定商家文字 */
    @Bind(R.id.fragment_goods_supplier_Tv)
    TextView supplierTv;
    /** 绑定商家指示器 */
    @Bind(R.id.fragment_goods_supplier_indicator_v)
    View supplierIndicator;

    @Bind(R.id.title_search_btn)
    Button searchBtn;
    @Bind(R.id.title_search_rl)
    View searchRl;
    @Bind(R.id.goods_search_layout)
    LinearLayout mGoodsSearchLayout;

    /** 内容部分 */
    @Bind(R.id.fragment_goods_content)
    FrameLayout contentLayout;

    /**
     * The child fields stay null until a child is created or recovered from the child fragment
     * manager; each holds at most one instance.
     */
    private GoodsCategoryFragment categoryFragment;
    private GoodsBrandFragment brandFragment;

    private GoodsSupplierFragment supplierFragment;


    private GoodsCategoryIndicator topIndicator;

    private BaseModel model;

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_goods_class;
    }

    @Override
    protected void onViewCreated() {
        // The indicator and title run first because they only touch views that are already bound.
        // The category child is added or reused after them.
        initTopIndicator();
        initTitle();

        // The children live in this fragment's own child manager, inside the
        // fragment_goods_content frame.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Children restored by the child fragment manager are tracked again instead of duplicated.
        if (fm.getFragments() != null) {
            for (Fragment child : fm.getFragments()) {
                if (child instanceof GoodsCategoryFragment) {
                    categoryFragment = (GoodsCategoryFragment) child;
                } else if (child instanceof GoodsBrandFragment) {
                    brandFragment = (GoodsBrandFragment) child;
                } else if (child instanceof GoodsSupplierFragment) {
                    supplierFragment = (GoodsSupplierFragment) child;
                }
            }
        }
        // Hiding runs after recovery, so restored children start hidden; for example, a restored
        // category and brand are both hidden, then only category is shown.
        hideFragment(transaction);

        if (categoryFragment == null) {
            categoryFragment = new GoodsCategoryFragment();
            transaction.add(R.id.fragment_goods_content, categoryFragment);
        } else {
            transaction.show(categoryFragment);
        }
        transaction.commit();
    }

    @Override
    public void setImmersion() {
        // The search layout is passed to the immersion helper as the title bar; the flag is
        // forwarded as it stands.
        getImmersion().setTitleBar(mGoodsSearchLayout,true);
    }

    @Override
    protected void butterKnifeBind(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    protected void butterKnifeUnBind() {
        super.butterKnifeUnBind();
        // Runs after the base class teardown, and onDestroy calls unbind again.
        ButterKnife.unbind(this);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page label, so the recorded span covers
        // the time the page is resumed.
        StatService.onPageStart(getActivity(), "商品分类");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "商品分类");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 绑定title标题及事件
     */
    private void initTitle() {
        // Only the search row stays visible, and taps on it reach onClick.
        searchBtn.setVisibility(View.GONE);
        searchRl.setVisibility(View.VISIBLE);
        BorderHelper.getInstance().applyRawBorder(searchRl, Color.parseColor("#ececec"), 100);
    }

    /** 初始化顶部导航 */
    private void initTopIndicator() {
        // Show types other than 2, 3, 5 and 6 match no case, which leaves the visibility set in
        // the layout unchanged.
        switch (AppPreferenceUtils.getItemListShowType()) {
            case 2://分类
                operateLl.setVisibility(View.GONE);
                break;
            case 3://分类，品牌
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.VISIBLE);
                supplierIndicatorRl.setVisibility(View.GONE);
                break;
            case 5://分类，商家
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.GONE);
                supplierIndicatorRl.setVisibility(View.VISIBLE);
                break;
            case 6://分类，品牌, 商家
                operateLl.setVisibility(View.VISIBLE);
                categoryIndicatorRl.setVisibility(View.VISIBLE);
                brandIndicatorRl.setVisibility(View.VISIBLE);
                supplierIndicatorRl.setVisibility(View.VISIBLE);
                break;
        }
        // The indicator is built once and kept across view re-creation, but the listener is set
        // again on every call.
        if (topIndicator == null) {
            topIndicator = new GoodsCategoryIndicator(getActivity(), typeTv, typeIndicator,
                    brandTv, brandIndicator, categoryIndicatorRl,brandIndicatorRl,supplierIndicatorRl,supplierTv,supplierIndicator);
        }
        topIndicator.setTopIndicatorListener(this);
    }

    /** 顶部分类的回调 */
    @Override
    public void typeTopListener(String type) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing child is hidden first, so at most the branch below makes one visible.
        hideFragment(transaction);

        // The label is compared with fixed strings; "分类" selects category, "品牌" brand and "商家"
        // merchant, and any other label leaves every child hidden.
        if ("分类".equals(type)) {

                // The category child is only shown here, never created; onViewCreated has already
                // added or recovered it.
                if (categoryFragment != null) {
                    transaction.show(categoryFragment);
                }

        } else if ("品牌".equals(type)) {

            if (brandFragment != null) {
                transaction.show(brandFragment);
            } else {

                // Created on the first brand tap; later taps show this same instance instead of
                // adding another.
                brandFragment = new GoodsBrandFragment();
                transaction.add(R.id.fragment_goods_content, brandFragment);
            }

        }else if("商家".equals(type)){

                if (supplierFragment != null) {
                    transaction.show(supplierFragment);
                } else {

                    supplierFragment = new GoodsSupplierFragment();
                    transaction.add(R.id.fragment_goods_content, supplierFragment);
                }

        }

        transaction.commit();
    }

    /**
     * Each child is null-checked, so this can run before some or all of the children exist.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (categoryFragment != null) {
            transaction.hide(categoryFragment);
        }

        if (brandFragment != null) {
            transaction.hide(brandFragment);
        }

        if(supplierFragment != null){
            transaction.hide(supplierFragment);
        }
    }

    @OnClick({R.id.title_search_rl})
    void onClick(View view) {
        // Only the search row id is handled; the tap is logged to MobclickAgent as
        // "goodsSearchEvent" before the search activity opens.
        switch (view.getId()) {
            case R.id.title_search_rl:
                MobclickAgent.onEvent(getActivity(), "goodsSearchEvent");
                Intent searchIntent = new Intent(getActivity(), NewProSearchActivity.class);
                startActivity(searchIntent,false);
                break;
        }
    }
}
