/*
 * Builds a brand filter drawer in the given RelativeLayout: a three-column brand grid with
 * all-brands, reset and confirm buttons. setBrands loads the list, and the grid grows by one
 * 21-item page each time the adapter asks for more. Item clicks toggle checked flags and keep
 * counters that decide whether a filter applies. getSelectedBrandsJson reads that choice, and
 * RightOutCallback asks the host to close the drawer.
 */
package app.zalletix.a15998.view.customView;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryDrawerView implements View.OnClickListener {

    @LayoutRes
    private static final int drawerLayoutRes = R.layout.goods_category_drawer_layout;
    @LayoutRes
    private static final int itemLayoutRes = R.layout.item_goods_category_drawer;
    // 网格的列数
    private static final int spanCount = 3;
    // 默认显示7行数据
    private static final int defaultLimit = 7;
    // 每页显示的条数 因为是网格展示所以需要是 spanCount 的倍数
    private static final int pageSize = spanCount * defaultLimit;

    private Context context;
    private RelativeLayout container;
    private RightOutCallback rightOutCallback;

    private GoodsCategoryDrawerAdapter adapter;
    private List<GoodsAllBrandBean> allBrands;
    // 是否不限品牌（全部选中时也为 true） 默认不限
    private boolean noSelection = true;
    // 品牌总条数 已选中品牌条数
    private int totalCount, checkedCount;
    // 总页数 当前页
    private int pageCount, currentPage;

    public GoodsCategoryDrawerView(Context context,
                                   RelativeLayout container,
                                   RightOutCallback rightOutCallback) {
        this.context = context;
        this.container = container;
        this.rightOutCallback = rightOutCallback;
        initViews();
        initData();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(context).inflate(drawerLayoutRes, null);
        TextView allBrandsTv = (TextView) rootView.findViewById(R.id.goods_category_drawer_all_brands_tv);
        TextView resetTv = (TextView) rootView.findViewById(R.id.goods_category_drawer_reset_tv);
        TextView confirmTv = (TextView) rootView.findViewById(R.id.goods_category_drawer_confirm_tv);
        allBrandsTv.setOnClickListener(this);
        resetTv.setOnClickListener(this);
        confirmTv.setOnClickListener(this);

        RecyclerView brandsRv = (RecyclerView) rootView.findViewById(R.id.goods_category_drawer_brands_rv);
        adapter = new GoodsCategoryDrawerAdapter(itemLayoutRes);
        // The load-more listener is tied to brandsRv, so scrolling near the end of the grid calls
        // updateList(false) for the next page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                updateList(false);
            }
        },brandsRv);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleItem(position);
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount,GridLayoutManager.VERTICAL,false);
        brandsRv.setLayoutManager(layoutManager);
        brandsRv.setAdapter(adapter);
        brandsRv.setHasFixedSize(true);
        brandsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 0;
                super.getItemOffsets(outRect, view, parent, state);
            }
        });
        container.addView(rootView);
    }

    private void initData() {
        allBrands = new ArrayList<>();
    }

    /**
     * On the first page, a list of more than 21 brands shows a copy of the first 21 and keeps
     * load-more open; a shorter list is shown whole and load-more ends. Later pages, e.g. 50
     * brands with pageCount 3: at currentPage 1, items 21 to 41 are appended and currentPage
     * becomes 2. At currentPage 2 isLastPage holds, so the whole list replaces the data and
     * load-more ends.
     */
    private void updateList(boolean isFirstPage) {
        if (isFirstPage) {
            if (allBrands.size() > pageSize) {
                adapter.setNewData(new ArrayList<>(allBrands.subList(0, pageSize)));
                adapter.loadMoreComplete();
            } else {
                adapter.setNewData(allBrands);
                adapter.loadMoreEnd(true);
            }
        } else {
            if (currentPage < pageCount) {
                if (isLastPage()) {
                    adapter.setNewData(allBrands);
                    adapter.loadMoreEnd(true);
                } else {
                    // The left operand uses currentPage before the increment, so the slice spans
                    // exactly one page and currentPage then counts the pages now shown.
                    adapter.addData(allBrands.subList(currentPage * pageSize, ++currentPage *pageSize));
                    adapter.loadMoreComplete();
                }
            }
        }
    }

    private boolean isLastPage() {
        // True when the next load reaches the final page, which may be short.
        return currentPage + 1 == pageCount;
    }

    /**
     * Flips the clicked brand, rebinds that cell and keeps checkedCount in step. noSelection then
     * follows whether checkedCount has reached totalCount.
     */
    private void toggleItem(int position) {
        adapter.getItem(position).toggle();
        adapter.notifyItemChanged(position);
        if (adapter.getItem(position).isChecked()) {
            checkedCount++;
        } else {
            checkedCount--;
        }
        noSelection = checkedCount == totalCount;
    }

    /**
     * A null list is ignored and the old state is kept. Otherwise the counters reset and pageCount
     * is rounded up, e.g. 50 brands over pages of 21 gives 3. An empty list gives pageCount 0 and
     * an empty grid with load-more ended.
     */
    public void setBrands(List<GoodsAllBrandBean> brands) {
        if(brands!=null){
            totalCount = brands.size();
            checkedCount = 0;
            noSelection = true;
            currentPage = 1;
            pageCount = (int) Math.ceil(brands.size() / (double) pageSize);
            allBrands.clear();
            allBrands.addAll(brands);
            updateList(true);
        }
    }

    @Override
    public void onClick(View view) {
        // "All brands" clears the selection and closes the drawer, reset only clears it, and
        // confirm only closes it, leaving the current choice for getSelectedBrandsJson.
        switch (view.getId()) {
            case R.id.goods_category_drawer_all_brands_tv:
                resetSelection();
                rightOutCallback.rightOut();
                break;
            case R.id.goods_category_drawer_reset_tv:
                resetSelection();
                break;
            case R.id.goods_category_drawer_confirm_tv:
                rightOutCallback.rightOut();
                break;
        }
    }

    /**
     * Skipped when noSelection already holds. It clears the flags only on the items the adapter
     * currently holds, then redraws the whole grid.
     */
    private void resetSelection() {
        if (!noSelection) {
            noSelection = true;
            checkedCount = 0;// 重置为0
            List<GoodsAllBrandBean> brands = adapter.getData();
            for (int i = 0, m = brands.size(); i < m; i++) {
                brands.get(i).setChecked(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns an empty string when noSelection holds or nothing is checked. Otherwise, with
     * checked ids 5 and 9 the builder holds {"BrandId":"5"},{"BrandId":"9"}, its last comma
     * becomes "]}" and the BrandInfo prefix goes in front, giving {"BrandInfo":
     * [{"BrandId":"5"},{"BrandId":"9"}]}. Only items the adapter has loaded are scanned.
     */
    public String getSelectedBrandsJson() {
        String brandsJson = "";
        if (!noSelection) {
            StringBuilder brandBuilder = new StringBuilder();
            List<GoodsAllBrandBean> brands = adapter.getData();
            for (int i = 0, m = brands.size(); i < m; i++) {
                if (brands.get(i).isChecked()) {
                    brandBuilder.append("{\"BrandId\":").append("\"").append(brands.get(i)
                                                                                   .getBrandId()).append("\"").append("},");
                }
            }
            int index = brandBuilder.lastIndexOf(",");
            if(-1!=index){
                brandBuilder.replace(index, index + 1, "]}");
                String suffix = "{\"BrandInfo\": [";
                brandsJson = suffix + brandBuilder.toString();
            }
        }
        return brandsJson;
    }

    public interface RightOutCallback {
        void rightOut();
    }

}
