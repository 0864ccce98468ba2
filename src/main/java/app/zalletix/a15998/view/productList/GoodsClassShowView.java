/*
 * Fills a RecyclerView with product categories: a header holding a banner image and an optional
 * empty-state block, then second-level category rows. classLevel picks the layout. When it is 1,
 * each second-level item gets its own row with a grid of its third-level items, or a placeholder
 * card when it has none; otherwise one row holds a grid of all second-level items. Taps are turned
 * into one reused GoodsMessageEvent posted on the default EventBus, with state 2 for item taps and
 * 4 for the empty-state button, so fields a post does not set keep their previous values. showData
 * swaps in new data and mode.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsClassShowView {
    private static final String TAG = "GoodsClassShowView";
    private Context context;
    private RecyclerView recyclerView;
    private GoodsClassAdapter classAdapter;
    private WrapAdapter wrapAdapter;
    /**
     * A value of 1 selects one row per second-level item; any other value selects the single
     * combined grid row.
     */
    private int classLevel;
    /**
     * Set by showData and cleared on the first bind of the combined grid, so that grid's adapter
     * is created once per data load rather than on every rebind.
     */
    private boolean firstCategoryLoad = true;
    /**
     * Read only while the header is bound; changing it does not refresh the list by itself.
     */
    private boolean showEmpty;
    private BaseModel banner;
    private View headerView;
    /**
     * One instance, reused for every post from this view.
     */
    private final GoodsMessageEvent messageEvent;

    public GoodsClassShowView(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.messageEvent = new GoodsMessageEvent();
        setupAdapters();
    }

    /**
     * Can be called again: the adapters and header are built only once, while a new layout manager
     * is created and the adapter reattached on each call.
     */
    public void setupAdapters() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        if (classAdapter == null) {
            classAdapter = new GoodsClassAdapter();
            LinearLayout headerView = (LinearLayout) LayoutInflater.from(context).inflate(
                    R.layout.header_firstlevel_goods_banner, null);
            classAdapter.setHeaderView(headerView);
        }
        if (wrapAdapter == null) {
            // The RecyclerView is given this wrapper, which is why setData notifies both the
            // wrapper and classAdapter.
            wrapAdapter = new WrapAdapter<>(classAdapter);
        }
        recyclerView.setAdapter(wrapAdapter);
    }

    public void showData(List<GoodsClassBean.SecondLevelList> list, int classLevel, BaseModel banner) {
        // Mode and banner are stored before setData because setData triggers the rebind that reads
        // them. Resetting firstCategoryLoad lets the combined grid be rebuilt for the new list.
        this.classLevel = classLevel;
        firstCategoryLoad = true;
        this.banner = banner;
        recyclerView.smoothScrollToPosition(0);
        classAdapter.setData(list);
    }

    /**
     * Takes effect the next time the header is bound, for example after the next showData.
     */
    public void setEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
    }

    private class GoodsClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_HEADER = 0;
        public static final int TYPE_NORMAL = 1;
        private View mHeaderView;
        private List<GoodsClassBean.SecondLevelList> twoLevelList = new ArrayList<>();

        public void setHeaderView(View headerView) {
            mHeaderView = headerView;
        }

        public View getHeaderView() {
            return mHeaderView;
        }

        @Override
        public int getItemViewType(int position) {
            // With a header, position 0 is the header and every later position is a normal row.
            if (mHeaderView == null) {
                return TYPE_NORMAL;
            }
            if (position == 0) {
                // 第一个item应该加载Header
                return TYPE_HEADER;
            }
            return TYPE_NORMAL;
        }

        public void setData(List<GoodsClassBean.SecondLevelList> twoLevelList) {
            // Copies the incoming items into the adapter's own list, so later changes to the
            // caller's list do not reach the adapter until the next setData. A null list leaves it
            // empty.
            if (this.twoLevelList.size() > 0) {
                this.twoLevelList.clear();
            }
            if (twoLevelList != null) {
                this.twoLevelList.addAll(twoLevelList);
            }
            LogUtil.info(TAG, "size--------1=>" + this.twoLevelList.size());
            classAdapter.notifyDataSetChanged();
            wrapAdapter.notifyDataSetChanged();
            LogUtil.info("RecycleView Item Count == " + getItemCount());
        }

        /**
         * Maps a layout position to a twoLevelList index by skipping the header; with a header,
         * layout position 3 becomes index 2.
         */
        public int getRealPosition(RecyclerView.ViewHolder holder) {
            int position = holder.getLayoutPosition();
            return mHeaderView == null ? position : position - 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The header holder always wraps the same inflated view, so header binding edits
            // mHeaderView directly.
            if (mHeaderView != null && viewType == TYPE_HEADER) {
                return new GoodsViewHolder(mHeaderView);
            }
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_class, parent, false);
            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder hol, int position) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_HEADER) {
                ImageView headerIv = (ImageView) mHeaderView.findViewById(R.id.header_banner_iv);
                View headerEmptyRl = mHeaderView.findViewById(R.id.goods_category_empty_rl);
                // When banner is null, the image keeps whatever visibility it had. An empty
                // picture URL hides it; otherwise the image loads with a placeholder, and a tap
                // opens the banner's link through PageRouter.
                if (banner != null) {
                    if (StringUtils2.isEmpty(banner.getPicUrl())) {
                        headerIv.setVisibility(View.GONE);
                    } else {
                        headerIv.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(banner.getPicUrl(), R.drawable.list_loading_banner, headerIv);
                        headerIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PageRouter.openLinkTarget(context, banner);
                            }
                        });
                    }
                }
                // The empty-state button posts state 4 on the shared event without resetting its
                // other fields.
                if (showEmpty) {
                    headerEmptyRl.setVisibility(View.VISIBLE);
                    mHeaderView.findViewById(R.id.goods_category_empty_bt).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            messageEvent.setState(4);
                            EventBus.getDefault().post(messageEvent);
                        }
                    });
                } else {
                    headerEmptyRl.setVisibility(View.GONE);
                }
            } else {
                int realPosition = getRealPosition(hol);
                GoodsViewHolder holder = (GoodsViewHolder) hol;
                // Every section is hidden first because a recycled holder may still show sections
                // from another mode or row.
                holder.allRl.setVisibility(View.GONE);
                holder.lastLine.setVisibility(View.GONE);
                holder.exactlyGv.setVisibility(View.GONE);
                holder.exactlyEgv.setVisibility(View.GONE);
                holder.emptyRl.setVisibility(View.GONE);
                // In combined-grid mode, getItemCount reports 2 with a header even for an empty
                // list, so position 1 is bound and maps to index 0. Without this return, get(0)
                // would throw on the empty list.
                if (twoLevelList.size() == 0) {
                    return;
                }
                // In combined-grid mode the only row has index 0, so the name fields show the
                // first second-level item's name.
                GoodsClassBean.SecondLevelList threeLevelBeen = twoLevelList.get(realPosition);
                List<GoodsClassBean.ThirdLevelList> threeLevelList = threeLevelBeen.getThirdLevelList();
                StringUtils2.setText(holder.twoNameTv, threeLevelBeen.getSecondLevelName());
                StringUtils2.setText(holder.emptyTv, threeLevelBeen.getSecondLevelName());
                if (classLevel == 1) {
                    holder.allRl.setVisibility(View.VISIBLE);
                    holder.lastLine.setVisibility(View.VISIBLE);
                    // A non-empty third-level list shows the "all" link and a fresh grid adapter
                    // of those items, tagged with this row's second-level id. A null or empty list
                    // shows a dashed placeholder card with the second-level picture instead.
                    if (threeLevelList != null && threeLevelList.size() != 0) {
                        holder.exactlyGv.setVisibility(View.VISIBLE);
                        holder.exactlyEgv.setVisibility(View.GONE);
                        holder.emptyRl.setVisibility(View.GONE);
                        holder.allTv.setVisibility(View.VISIBLE);

                        GoodsThreeAdapter goodsThreeAdapter = new GoodsThreeAdapter();
                        holder.exactlyGv.setAdapter(goodsThreeAdapter);
                        goodsThreeAdapter.setModels(threeLevelList);
                        goodsThreeAdapter.setSecondLevelId(threeLevelBeen.getSecondLevelId());
                    } else {
                        holder.exactlyGv.setVisibility(View.GONE);
                        holder.exactlyEgv.setVisibility(View.GONE);
                        holder.emptyRl.setVisibility(View.VISIBLE);
                        holder.allTv.setVisibility(View.GONE);
                        BorderHelper.getInstance().applyLightTextDashedBorder(holder.emptyLl);
                        ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(context
                                , threeLevelBeen.getPicUrl(), 400), R.drawable.list_loading_goods2, holder.emptyIv);
                    }
                } else {
                    // A null third-level list is logged with size 0 in this branch.
                    LogUtil.debug(TAG, "size--------5--=>" + twoLevelList.size() + ";==" + (threeLevelList == null ? 0 : threeLevelList.size()) + ";threeLevel=" + threeLevelList);
                    holder.allRl.setVisibility(View.GONE);
                    holder.exactlyGv.setVisibility(View.GONE);
                    holder.exactlyEgv.setVisibility(View.VISIBLE);
                    holder.emptyRl.setVisibility(View.GONE);
                    holder.lastLine.setVisibility(View.GONE);

                    // Only the first bind after showData attaches a grid adapter over
                    // twoLevelList; later binds keep the adapter already on this holder's grid.
                    if (firstCategoryLoad) {
                        firstCategoryLoad = false;
                        GoodsCategoryAdapter goodsCategoryAdapter = new GoodsCategoryAdapter();
                        holder.exactlyEgv.setAdapter(goodsCategoryAdapter);
                        goodsCategoryAdapter.setModels(twoLevelList);
                    }
                }
                // Both tap targets carry the list index, which postItemEvent reads back as an int.
                holder.allRl.setTag(R.id.tag_position, realPosition);
                holder.allRl.setOnClickListener(itemClickListener);
                holder.emptyLl.setTag(R.id.tag_position, realPosition);
                holder.emptyLl.setOnClickListener(itemClickListener);
            }
        }

        @Override
        public int getItemCount() {
            int itemCount;
            // Worked counts: with a header and classLevel 1, five items give 6 positions; with a
            // header and any other level the count is 2 whatever the list size. Without a header,
            // it is the list size or 1.
            if (mHeaderView == null) {
                itemCount = classLevel == 1 ? twoLevelList.size() : 1;
            } else {
                itemCount = (classLevel == 1) ? twoLevelList.size() + 1 : 2;
            }
            return itemCount;
        }

        /**
         * Looks up every row view once, when the holder is created, so binding only changes
         * visibility and content.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {
            private final TextView twoNameTv;
            private final TextView allTv;
            private final View allRl;
            private final ExactlyGridView exactlyGv;
            private final ExactlyGridView exactlyEgv;
            private final View emptyRl;
            private final ImageView emptyIv;
            private final TextView emptyTv;
            private final View emptyLl;
            private final View lastLine;

            public GoodsViewHolder(View itemView) {
                super(itemView);
                twoNameTv = (TextView) ViewUtils.findView(itemView, R.id.item_goods_class_two_name_tv);
                allTv = (TextView) ViewUtils.findView(itemView, R.id.item_goods_class_all_tv);
                allRl = ViewUtils.findView(itemView, R.id.item_goods_class_layout_rl);
                exactlyGv = (ExactlyGridView) ViewUtils.findView(itemView, R.id.item_goods_class_gv);
                exactlyEgv = (ExactlyGridView) ViewUtils.findView(itemView, R.id.item_goods_class_egv);
                emptyRl = ViewUtils.findView(itemView, R.id.item_goods_empty_rl);
                emptyIv = (ImageView) ViewUtils.findView(itemView, R.id.item_goods_class_empty_iv);
                emptyTv = (TextView) ViewUtils.findView(itemView, R.id.item_goods_class_empty_name_tv);
                emptyLl = ViewUtils.findView(itemView, R.id.item_goods_class_empty_ll);
                lastLine = ViewUtils.findView(itemView, R.id.item_no_three_last_line);
            }
        }
    }

    /**
     * Grid cells for the third-level items of one second-level row.
     */
    private class GoodsThreeAdapter extends U1CityAdapter {
        private String secondLevelId;

        public GoodsThreeAdapter() {
            super(context);
        }

        public void setSecondLevelId(String secondLevelId) {
            this.secondLevelId = secondLevelId;
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            // Binding writes the row's second-level id into each third-level bean, so the bean
            // posted on a tap carries it.
            GoodsClassBean.ThirdLevelList pThreeBean = (GoodsClassBean.ThirdLevelList) getItem(position);
            pThreeBean.setSecondLevelIds(secondLevelId);
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_goods_sub, null);
            }
            View classEvtLl = ViewUtils.findView(view, R.id.item_goods_sub_evt_ll);
            ImageView subLogoIv = (ImageView) ViewUtils.findView(view, R.id.item_goods_sub_logo_iv);
            StringUtils2.setText((TextView) ViewUtils.findView(view, R.id.item_goods_sub_name_tv), pThreeBean.getThirdLevelName());
            // Square logo side = (screen width − 210 dp in pixels) / 3. If 210 dp converts to 630
            // px, a 1080 px wide screen gives (1080 − 630) / 3 = 150 px.
            int widthWindow = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 210)) / 3;
            LogUtil.debug(TAG, "logoIv width =>" + widthWindow);
            ViewGroup.LayoutParams layoutParams = subLogoIv.getLayoutParams();
            layoutParams.height = widthWindow;
            layoutParams.width = widthWindow;
            subLogoIv.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(context, pThreeBean.getPicUrl(), 400), R.drawable.list_loading_goods2, subLogoIv);
            // The tag holds the bean itself, not a position; postItemEvent casts it back when
            // isClickThreeLevel is true.
            classEvtLl.setTag(R.id.tag_position, pThreeBean);
            classEvtLl.setOnClickListener(itemClickListener);
            return view;
        }
    }

    /**
     * Cells of the combined grid, one per second-level item, whose models are the outer adapter's
     * twoLevelList.
     */
    private class GoodsCategoryAdapter extends U1CityAdapter {
        private final LayoutInflater inflaters;

        public GoodsCategoryAdapter() {
            super(context);
            inflaters = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup arg2) {
            if (view == null) {
                view = inflaters.inflate(R.layout.item_goods_three, null);
            }
            GoodsClassBean.SecondLevelList bean = (GoodsClassBean.SecondLevelList) getItem(position);
            LinearLayout classEvtLl = (LinearLayout) ViewUtils.findView(view, R.id.item_goods_fragment_right_ll);
            // The tag is the index in that list, which postItemEvent forwards as the event's
            // position.
            classEvtLl.setTag(R.id.tag_position, position);
            classEvtLl.setOnClickListener(itemClickListener);
            ImageView subLogoIv = (ImageView) ViewUtils.findView(view, R.id.item_goods_fragment_right_logo_iv);
            TextView subNameTv = (TextView) ViewUtils.findView(view, R.id.item_goods_fragment_right_title_tv);
            int widthWindow = (DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 210)) / 3;
            LogUtil.debug(TAG, "logoIv width =>" + widthWindow);
            ViewGroup.LayoutParams layoutParams = subLogoIv.getLayoutParams();
            layoutParams.height = widthWindow;
            layoutParams.width = widthWindow;
            subLogoIv.setLayoutParams(layoutParams);
            ImageLoader.getInstance().displayImage(ImageUrlHelper.getImageUrl(context, bean.getPicUrl(),
                    400), R.drawable.list_loading_goods2, subLogoIv);
            String secondLevelName = bean.getSecondLevelName();
            // Names longer than 6 characters are cut to their first 6 plus "...". An 8-character
            // name shows 6 characters and the ellipsis; a 6-character name is shown whole.
            StringUtils2.setText(subNameTv, !StringUtils2.isEmpty(secondLevelName) && secondLevelName.length() > 6 ?
                    secondLevelName.substring(0, 6) + "..." : secondLevelName);
            return view;
        }
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Third-level cells send their bean. Second-level rows (allRl) ask for the
            // second-level tab. Placeholder cards and combined-grid cells ask to show the third
            // level.
            switch (v.getId()) {
                case R.id.item_goods_sub_evt_ll:
                    postItemEvent(v, true, false, false);
                    break;
                case R.id.item_goods_class_layout_rl:
                    postItemEvent(v, false, false, true);
                    break;
                case R.id.item_goods_class_empty_ll:
                    postItemEvent(v, false, true, false);
                    break;
                case R.id.item_goods_fragment_right_ll:
                    postItemEvent(v, false, true, false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each post updates one payload. A third-level tap replaces the bean but keeps the last
     * position. A position tap replaces the position and showThree but keeps the last bean. State
     * 2 and the threeLevel flag tell the receiver which payload to read.
     */
    private void postItemEvent(View v, boolean isClickThreeLevel, boolean isShowThree, boolean isShowTwoTab) {
        if (isClickThreeLevel) {
            GoodsClassBean.ThirdLevelList threeBean = (GoodsClassBean.ThirdLevelList) v.getTag(R.id.tag_position);
            messageEvent.setThreeLevelList(threeBean);
        } else {
            // The tag was stored as an auto-boxed Integer, so this cast unboxes it.
            int position = (int) v.getTag(R.id.tag_position);
            messageEvent.setPosition(position);
            // showThree is set to the requested value on every position tap.
            messageEvent.setShowThree(isShowThree);
        }
        messageEvent.setShowTwoTab(isShowTwoTab);
        messageEvent.setState(2);
        messageEvent.setThreeLevel(isClickThreeLevel);
        EventBus.getDefault().post(messageEvent);
    }
}
