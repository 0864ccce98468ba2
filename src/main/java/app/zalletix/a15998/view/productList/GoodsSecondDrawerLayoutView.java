/*
 * Shows a brand filter panel inside a right-side drawer: a grid of brand tiles the user checks and
 * unchecks, plus reset, confirm and "all" controls that report back through the AllBrandGoods
 * callback. loadBrands fills the grid with the first 20 brands and keeps the full list. LvListener
 * appends further slices of that list as the grid is scrolled to its end, passing each slice
 * through a handler before the adapter is refreshed. Selection state lives on each
 * GoodsAllBrandBean, so toggling, resetting and the adapter's checked styling all read and write
 * the same objects.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.handler.CallbackHandler;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 类描述：旧版本
 *
 */
@Deprecated
public class GoodsSecondDrawerLayoutView  {
    private static final String TAG = "GoodsSecondDrawerLayoutView";
    private Context context;
    private SpinnerAdapter adapter;
    private GridView gridView;
    /**
     * Set to true by resetSelection and cleared on the first toggle; setResetFlag leaves it false
     * whatever value is passed.
     */
    private boolean resetFlag = true;
    /**
     * Brands currently backing the adapter; grows slice by slice as the grid scrolls.
     */
    private List<GoodsAllBrandBean> displayedBrands;
    /**
     * Full brand list, kept only when more than 20 brands were loaded; scroll paging takes slices
     * from it.
     */
    private List<GoodsAllBrandBean> allBrands;
    private final LayoutInflater inflater;
    private AllBrandGoods callback;
    /**
     * The scroll listener lowers this to the size of a short last page; each loadBrands sets it
     * back to 20.
     */
    private int pageSize = 20; //每页的个数为20
    /**
     * Number of full pages in allBrands, e.g. 45 brands gives 2.
     */
    private int pageCount;

    public GoodsSecondDrawerLayoutView(Context context, RelativeLayout rightDrawerLayout,
                               AllBrandGoods callback) {
        this.context = context;
        this.callback = callback;
        allBrands = new ArrayList<>();
        displayedBrands = new ArrayList<>();
        inflater = LayoutInflater.from(context);
        initView(rightDrawerLayout);
    }

    /**
     * Inflates the drawer content and wires the "all", reset and OK controls and the scroll-paging
     * listener, then attaches the content to the given drawer container; grid tiles get their
     * click listener later in getView.
     */
    private void initView(RelativeLayout rightDrawerLayout) {
        View drawerLayout = inflater.inflate(R.layout.goods_gridview_drawerlayout, null);
        /**
         * 为所有分类添加点击事件
         */
        drawerLayout.findViewById(R.id.activity_goods_second_right_all_rl).setOnClickListener(itemClickListener);

        Button mCategoryResetBt = (Button) drawerLayout
                .findViewById(R.id.goods_second_reset_bt);
        mCategoryResetBt.setOnClickListener(itemClickListener);
        Button mCategoryOkBt = (Button) drawerLayout.findViewById(R.id.goods_second_ok_bt);
        mCategoryOkBt.setOnClickListener(itemClickListener);
        gridView = (GridView) drawerLayout.findViewById(R.id.activity_goods_second_right_gv);
        gridView.setOnScrollListener(new LvListener());
        adapter = new SpinnerAdapter();
        gridView.setAdapter(adapter);
        rightDrawerLayout.addView(drawerLayout);
    }

    /**
     * Replaces both lists; a null argument leaves the current brands shown. With more than 20
     * brands only the first 20 are shown and the rest wait for scrolling; with 20 or fewer all are
     * shown and allBrands stays empty, so pageCount is 0 and the scroll listener loads nothing
     * more.
     */
    public void loadBrands(List<GoodsAllBrandBean> brands) {
        if(brands != null){
            if(allBrands.size()>0)
            {
                allBrands.clear();
            }
            if(displayedBrands.size()>0)
            {
               displayedBrands.clear();
            }
            if(brands.size()>20)
            {
                allBrands.addAll(brands);
                displayedBrands.addAll(brands.subList(0, 20));
            }else{
                displayedBrands.addAll(brands);
            }
            pageSize = 20;
            pageCount = allBrands.size()/pageSize;
            adapter.notifyDataSetChanged();
        }
    }

    public SpinnerAdapter getAdapter() {
        return adapter;
    }


    /**
     * Flips the brand stored on the tapped tile, then scans every shown brand; when none is still
     * checked, resetSelection(false) sets the reset state without clearing anything. The tag is
     * set in getView, so only tiles bound there can be toggled.
     */
    private void toggleItem(View view) {
        GoodsAllBrandBean tBrand = (GoodsAllBrandBean)view.getTag(R.id.tag_position);
        tBrand.toggle();
        int count = adapter.getCount();
        boolean flag = true;
        for (int i = 0; i < count; i++) {
            if (((GoodsAllBrandBean) adapter.getItem(i)).isChecked()) {
                flag = false;
            }
        }
        if (getResetFlag()) {
            setResetFlag(false);
        }

        if (flag) {
            resetSelection(false);
        }
        adapter.notifyDataSetChanged();
    }
    public boolean getResetFlag() {
        return resetFlag;
    }
    /**
     * 设置控制字段
     */
    public void setResetFlag(boolean resetFlag) {
        this.resetFlag = resetFlag;
        if (getResetFlag()) {
            this.resetFlag = false;
        }
    }
    /**
     * 右侧按钮设置点击事件
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goods_second_reset_bt:
                    resetSelection(true);
                    break;
                case R.id.goods_second_ok_bt:
                    callback.rightEnter();
                    break;
                // Choosing "all" unchecks every shown brand before confirming, so the callback
                // sees no selection.
                case R.id.activity_goods_second_right_all_rl:
                    resetSelection(true);
                    callback.rightEnter();
                    break;
                // Brand tiles share this listener through getView.
                case R.id.item_child_layout_rl:
                    toggleItem(v);
                    break;
                default:
            }
        }
    };
    /**
     * Sets the reset state and, when isReset is true, unchecks each brand currently shown; brands
     * in allBrands that are not yet shown keep their checked state.
     */
    public void resetSelection(boolean isReset) {
        resetFlag = true;
        if (isReset) {
            int count = adapter.getCount();
            for(int i=0;i<count;i++){
                ((GoodsAllBrandBean)adapter.getItem(i)).setChecked(false);
            }
        }

        adapter.notifyDataSetChanged();
    }
    /**
     * Receives the confirm action from the OK and "all" controls.
     */
    public interface AllBrandGoods {
        public void rightEnter();
    }
    /**
     * Loads the next slice of allBrands when the grid is scrolled to its last item; finishLoad
     * blocks another request until the handler has appended the previous slice.
     */
    public class LvListener implements AbsListView.OnScrollListener {
        int currentPage;
        int nextPage;
        boolean finishLoad = true;
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            //判断1，是否到了最底部  2，是否加载下一页
            if ((gridView.getLastVisiblePosition() + 1 == totalItemCount) && totalItemCount > 0) {
                // Pages already shown, rounded up: 20 items at pageSize 20 give currentPage 1 and
                // nextPage 2.
                if (totalItemCount % pageSize == 0) {
                    currentPage = totalItemCount / pageSize;
                } else {
                    currentPage = totalItemCount / pageSize + 1;
                }
                nextPage = currentPage + 1;
                // Items left over after the full pages. With 45 brands, pageCount is 2 and page is
                // 5, so lastPage is 3. At 20 shown, nextPage 2 loads items 20 to 39. At 40 shown,
                // nextPage 3 equals lastPage, pageSize becomes 5 and items 40 to 44 load. At 45
                // shown, 45 % 5 is 0, nextPage 10 exceeds 3, and loading stops.
                int page = allBrands.size()-(pageCount*pageSize);
                if (nextPage <= getLastPage(page) && finishLoad) {
                    finishLoad = false;
                    // 最后一页不满一页时，按剩余个数加载
                    if (nextPage == getLastPage(page) && page > 0) {
                        pageSize = page;
                    }
                    // The slice starts at totalItemCount, so it continues right after the items
                    // already shown.
                    List<GoodsAllBrandBean> more = getData(totalItemCount, pageSize);
                    handle.sendMessage(handle.obtainMessage(123, more));
                }
            }
        }

        /**
         * Appends the slice carried in the message, refreshes the grid, and allows the next load.
         */
        CallbackHandler handle = new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                displayedBrands.addAll((List<GoodsAllBrandBean>) msg.obj);
                adapter.notifyDataSetChanged();
                finishLoad = true;
                return false;
            }
        });

        /**
         * Returns a subList view of allBrands covering pageSize items from firstItem, or the empty
         * allBrands list itself; the handler's addAll then adds those elements to displayedBrands.
         */
        public List<GoodsAllBrandBean> getData(int firstItem, int pageSize) {
            List<GoodsAllBrandBean> tagList;
            if (allBrands == null || allBrands.size() == 0) {
                tagList = allBrands;
            } else {
                tagList = allBrands.subList(firstItem, firstItem + pageSize);
            }
            return tagList;
        }
        /**
         * Last page number: pageCount, plus one when the remainder page is positive.
         */
        private int getLastPage(int page ) {
            int lastPage;
            if(page>0){
                lastPage = pageCount+1;
            }else{
                lastPage = pageCount;
            }
            return lastPage;
        }
    }
    public class SpinnerAdapter extends BaseAdapter {

        /**
         * Counts only displayedBrands, so positions never reach brands that are not yet loaded.
         */
        public int getCount() {
            return displayedBrands.size();
        }

        public Object getItem(int i) {
            return displayedBrands.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * convertView is reused when given, so every visual property is set on each call. The
         * checked and unchecked branches must set the same properties, or recycled tiles keep
         * stale styling. The brand is stored as a tag on the clickable child so toggleItem can
         * tell which brand was tapped.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsAllBrandBean brand = (GoodsAllBrandBean) getItem(position);
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.item_goods_drawer_layout, null);
            }
            TextView nameTv = (TextView) ViewUtils.get(convertView,
                    R.id.item_goods_drawer_layout_tv);
            ImageView image = (ImageView) ViewUtils.get(convertView,
                    R.id.item_goods_drawer_layout_iv);
            ImageView checkedIv = (ImageView) ViewUtils.get(convertView, R.id.item_goods_drawer_layout_select_iv);
            ImageLoader.getInstance().displayImage(brand.getBrandLogo(), R.drawable.list_loading_goods2, image);
            View ll = ViewUtils.get(convertView, R.id.item_child_layout_rl);
            nameTv.setText(brand.getBrandName());

            if (brand.isChecked()) {
                checkedIv.setVisibility(View.VISIBLE);
                BorderHelper.getInstance().applyMainBorderNoRadius(image);
                nameTv.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                checkedIv.setVisibility(View.GONE);
                BorderHelper.getInstance().applyOrdinaryBorder(image);
                nameTv.setTextColor(context.getResources().getColor(R.color.normal_text_color));
            }

            ll.setTag(R.id.tag_position, brand);
            ll.setOnClickListener(itemClickListener);

            return convertView;
        }
    }
}
