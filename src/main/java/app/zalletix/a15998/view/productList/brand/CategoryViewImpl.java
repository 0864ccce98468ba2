/*
 * Shows a category filter as an expandable three-level list whose items the presenter builds, and
 * turns taps into presenter calls. onCreateView must run first, because it sets the context, the
 * select-all tag and the adapter that invalidateData, selectAll, refreshList and row binding use.
 * Each row's look depends on its menu view type: 0 for the top level, 1 for the second level and
 * anything else for the third level. Tapping a row toggles it and applies at once; the reset
 * button and the all row call the presenter's reset, and the apply button calls applySelected.
 */
package app.zalletix.a15998.view.productList.brand;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.productList.FirstCategoryBean;
import app.zalletix.a15998.model.javabean.productList.SecondCategoryBean;
import app.zalletix.a15998.model.javabean.productList.ThirdCategoryBean;
import app.zalletix.presenter.productList.brand.CategoryMenuItem;
import app.zalletix.presenter.productList.brand.CategoryPresenter;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.customView.ExpandableAdapter;
import com.sylarix.androidframe.customView.TreeMenuItem;

import java.util.List;

public class CategoryViewImpl implements CategoryView {
    private Context context;
    private ImageView tagImage;
    private CategoryAdapter adapter;
    /**
     * This comes from the first constructor, setPresenter or setCategoryPresenter. Every click
     * handler and row bind reads it, so it must be set before the view is used.
     */
    private CategoryPresenter<FirstCategoryBean> presenter;

    @Override
    public void setCategoryPresenter(Object presenter) {
        setPresenter((CategoryPresenter<FirstCategoryBean>) presenter);
    }

    public CategoryViewImpl(CategoryPresenter<FirstCategoryBean> presenter) {
        this.presenter = presenter;
        // Both constructors create the single listener that every row shares.
        tagClickListener = new TagClickListener();
    }

    /**
     * This leaves presenter null until setPresenter or setCategoryPresenter is called.
     */
    public CategoryViewImpl() {
        tagClickListener = new TagClickListener();
    }

    @Override
    public void invalidateData() {
        // This needs the adapter created in onCreateView; if called earlier, adapter is null and
        // this throws NullPointerException.
        adapter.notifyUpdateMenu();
    }

    @Override
    public void onAttachActivity(Activity activity) {

    }

    @Override
    public void onDetachActivity() {

    }

    @Override
    public View getView() {
        return null;
    }

    @Override
    public View onCreateView(Activity activity, ViewGroup parent) {
        this.context = activity;
        // With a non-null parent, inflate attaches the layout to it and returns the parent itself,
        // so the lookups below search the whole parent.
        View rootView = View.inflate(activity, R.layout.layout_brand_category, parent);
        tagImage = (ImageView) rootView.findViewById(R.id.iv_sel_tag);
        RecyclerView rvCategory = (RecyclerView) rootView.findViewById(R.id.rv_category_list);
        rvCategory.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CategoryAdapter();
        rvCategory.setAdapter(adapter);



        Button btnRest = (Button) rootView.findViewById(R.id.btn_reset);
        Button btnApply = (Button) rootView.findViewById(R.id.btn_apply);

        btnRest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reset();
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.applySelected();
            }
        });

        // Tapping the all row does the same as the reset button.
        rootView.findViewById(R.id.rl_category_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.reset();
            }
        });


        return rootView;
    }

    /**
     * Each listener reads this field when it is clicked, so a replacement presenter takes effect
     * for later taps.
     */
    public void setPresenter(CategoryPresenter<FirstCategoryBean> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void selectAll(boolean isSelectAll) {
        // GONE also removes the tag's space from the layout, unlike INVISIBLE.
        if (isSelectAll) {
            tagImage.setVisibility(View.VISIBLE);
        } else {
            tagImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshList(String firstCategoryId) {
        // For the id "0", the presenter's selectAll runs first, and the search below still runs
        // for that id. A null id throws NullPointerException here.
        if (firstCategoryId.equals("0")) {
            presenter.selectAll();
        }
        for (TreeMenuItem menu : adapter.getmShowExpandableMenus()) {
            // Only top-level items (those with no parent) are compared, and their data must be a
            // FirstCategoryBean. For example, refreshList("12") toggles the first top-level item
            // whose first-level id is "12" and stops; an id with no match changes nothing.
            if (menu.getParent()==null&&((FirstCategoryBean) menu.getData()).getFirstLevelId().equals(firstCategoryId)){
                presenter.switchState((CategoryMenuItem) menu);
                return;
            }
        }
    }

    /**
     * This one listener serves all rows and finds the tapped item from the row's tag, which is set
     * during binding.
     */
    private CategoryViewImpl.TagClickListener tagClickListener;

    private class CategoryAdapter extends ExpandableAdapter {

        @Override
        public List<TreeMenuItem> onCreateExpandableMenu() {
            // The menu tree is whatever the presenter builds, and its items are later cast to
            // CategoryMenuItem.
            return presenter.createMenus();
        }

        @Override
        public int getMenuViewType(TreeMenuItem menu) {
            return menu.getViewType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateMenuView(ViewGroup parent, int i) {
            // The row is inflated without a parent, so its full width and fixed 40dp height are
            // set here. All view types share this layout.
            View itemView = View.inflate(context, R.layout.item_brand_category, null);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(context, 40)));
            return new CategoryHolder(itemView);
        }

        @Override
        public void onBindMenuData(RecyclerView.ViewHolder holder, TreeMenuItem menu) {
            int viewType = getMenuViewType(menu);
            CategoryViewImpl.CategoryAdapter.CategoryHolder categoryHolder = (CategoryViewImpl.CategoryAdapter.CategoryHolder) holder;
            // Every branch resets the background, text size and name margin, because a recycled
            // holder may still carry another level's styling.
            switch (viewType) {
                case 0:
                    categoryHolder.itemView.setBackgroundColor(context.getResources().getColor(R.color.bg_category_view));
                    // dipToPx already converts dp to pixels, so the size is passed in the pixel
                    // unit.
                    categoryHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dipToPx(context, 15));
                    ((ViewGroup.MarginLayoutParams) categoryHolder.mTvName.getLayoutParams()).leftMargin = DensityUtils.dipToPx(context, 15);
                    FirstCategoryBean firstCategoryBean = (FirstCategoryBean) menu.getData();
                    categoryHolder.mTvName.setText(firstCategoryBean.getFirstLevelName());
                    break;
                case 1:
                    categoryHolder.itemView.setBackgroundColor(Color.WHITE);
                    categoryHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dipToPx(context, 13));
                    ((ViewGroup.MarginLayoutParams) categoryHolder.mTvName.getLayoutParams()).leftMargin = DensityUtils.dipToPx(context, 15);
                    SecondCategoryBean secondCategoryBean = (SecondCategoryBean) menu.getData();
                    categoryHolder.mTvName.setText(secondCategoryBean.getSecondLevelName());
                    break;
                default:
                    categoryHolder.itemView.setBackgroundColor(Color.WHITE);
                    categoryHolder.mTvName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dipToPx(context, 12));
                    ((ViewGroup.MarginLayoutParams) categoryHolder.mTvName.getLayoutParams()).leftMargin = DensityUtils.dipToPx(context, 50);

                    int position = menu.getPosition();
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) categoryHolder.mDivLine.getLayoutParams();
                    // The divider of a third-level row is inset by 55dp unless the row is its
                    // parent's last child, where the inset is 0. With three children, positions 0
                    // and 1 are inset and position 2 spans the full width. This branch needs a
                    // non-null parent.
                    if (position != menu.getParent().getChildren().size() - 1) {
                        lp.leftMargin = DensityUtils.dipToPx(context, 55);
                    } else {
                        lp.leftMargin = 0;
                    }

                    ThirdCategoryBean thirdCategoryBean = (ThirdCategoryBean) menu.getData();
                    categoryHolder.mTvName.setText(thirdCategoryBean.getThirdLevelName());
                    break;
            }
            categoryHolder.mTvName.setCompoundDrawablePadding(DensityUtils.dipToPx(context, 10));
            // This clears any dot left from a recycled row, so only second-level rows get a dot
            // below.
            categoryHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Selected rows show the tag and the main color, and second-level rows also get a red
            // dot; unselected rows get the dark text color and, on the second level, a gray dot.
            if (presenter.isSelected((CategoryMenuItem) menu)) {
                categoryHolder.mIvSelTag.setVisibility(View.VISIBLE);
                categoryHolder.mTvName.setTextColor(context.getResources().getColor(R.color.main_color));
                if (viewType == 1)
                    categoryHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_red, 0, 0, 0);
            } else {
                categoryHolder.mIvSelTag.setVisibility(View.GONE);
                categoryHolder.mTvName.setTextColor(context.getResources().getColor(R.color.dark_text_color));
                if (viewType == 1)
                    categoryHolder.mTvName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0);
            }

            // TagClickListener reads this tag back to learn which item was tapped.
            categoryHolder.itemView.setTag(menu);
            categoryHolder.itemView.setOnClickListener(tagClickListener);

        }

        private class CategoryHolder extends RecyclerView.ViewHolder {
            TextView mTvName;
            ImageView mIvSelTag;
            View mDivLine;

            public CategoryHolder(View itemView) {
                super(itemView);
                mTvName = (TextView) itemView.findViewById(R.id.tv_category_name);
                mIvSelTag = (ImageView) itemView.findViewById(R.id.iv_sel_tag);
                mDivLine = itemView.findViewById(R.id.div_line);
            }

            @Override
            public String toString() {
                return "CategoryHolder";
            }
        }

    }

    /**
     * It toggles the tapped item and then applies right away, so a row tap takes effect without
     * the apply button.
     */
    private class TagClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            CategoryMenuItem tag = (CategoryMenuItem) v.getTag();
            presenter.switchState(tag);
            presenter.applySelected();
        }
    }
}
