/*
 * Binds each hot-news article to a list row. The title, creation time and thumbnail are always
 * set, then a coloured type label and extra lines are chosen by the item's HotNewsType string.
 * Activities show a status badge, shop name and date range; knowledge and new-topic items show an
 * optional two-line summary; unknown types hide every optional view. Because rows are recycled,
 * every branch sets the visibility of all four optional views, so no state carries over from a
 * previous item.
 */
package app.zalletix.a15998.view.homepage.storehotnews;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.homepage.StoreHotNewsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;

/**
 * 门店热讯内容页面的Item适配器
 */

public class StoreHotNewsItemAdapter extends BaseQuickAdapter<StoreHotNewsBean.ItemWikipediaModelBean, BaseViewHolder> {
    /** 活动进行状态的文字及背景，下标为进行状态的id  */
    private static final String[] ACTIVE_STATUS = {"未开始", "进行中", "已结束"};
    /**
     * Both arrays are indexed by the same parsed status, so they must keep the same length and
     * order; for example, index 1 gives "进行中" on the red badge.
     */
    private static final int[] ACTIVE_STATUS_BG = {R.drawable.img_state_yellow, R.drawable.img_state_red, R.drawable.img_state_gray};

    /** 类型：活动 */
    private static final String ACTIVITY = "活动";
    /** 类型：知识 */
    private static final String KNOWLEDGE = "知识";
    /** 类型：专题 */
    private static final String SPECIAL = "专题";

    public StoreHotNewsItemAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StoreHotNewsBean.ItemWikipediaModelBean hotNewsBean) {
        baseViewHolder.setText(R.id.item_store_hot_news_title_tv, hotNewsBean.getItemWikipediaTitle())
                .setText(R.id.item_store_hot_news_create_time_tv, hotNewsBean.getCreated());
        String itemWikipediaUrl = hotNewsBean.getItemWikipediaUrl();
        // The image URL is passed through ImageUrlHelper before loading, and the loading banner
        // shows until the image arrives.
        String targetSizeUrl = ImageUrlHelper.getThumbnailUrl(App.getContext(), itemWikipediaUrl, 600);
        ImageLoader.getInstance().display(targetSizeUrl, R.drawable.list_loading_banner, (ImageView) baseViewHolder.getView(R.id.item_store_hot_news_pic_iv));

        TextView storeOrSummaryTv = (TextView) baseViewHolder.getView(R.id.item_store_hot_news_store_or_summary_tv);
        // A switch on a String compares with equals, so a null type throws a NullPointerException
        // before any case is tried.
        switch (hotNewsBean.getType()) {
            case HotNewsType.GUIDER_ACTIVITY:
                // 类型为：活动
                baseViewHolder.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, ACTIVITY)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_red))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_red);

                // Only values from 0 to 2 pass the range check below; anything else, including -1,
                // takes the else branch.
                int activeStatus = NumberUtils.toInt(-1, hotNewsBean.getActiveStatus());
                if (activeStatus >= 0 && activeStatus < ACTIVE_STATUS.length) {
                    baseViewHolder.setVisible(R.id.item_store_hot_news_active_status_tv, true)
                            .setText(R.id.item_store_hot_news_active_status_tv, ACTIVE_STATUS[activeStatus])
                            .setBackgroundRes(R.id.item_store_hot_news_active_status_tv, ACTIVE_STATUS_BG[activeStatus]);
                } else {
                    // 出现错误活动状态，隐藏状态字段
                    baseViewHolder.setGone(R.id.item_store_hot_news_active_status_tv, false);
                    // This also hides the type label set just above, so such a row shows neither
                    // badge.
                    baseViewHolder.setGone(R.id.item_store_hot_news_label_tv, false);
                }

                // 门店名称
                storeOrSummaryTv.setVisibility(View.VISIBLE);
                // Activity rows limit this line to one line with an ellipsis, while summaries in
                // the other branches allow two, so both settings are applied every time because
                // the TextView is reused.
                storeOrSummaryTv.setMaxLines(1);
                storeOrSummaryTv.setEllipsize(TextUtils.TruncateAt.END);
                // Falls back to the store name when the activity shop is null or empty.
                if (TextUtils.isEmpty(hotNewsBean.getActivityShop())) {
                    // 如果活动门店为空，显示所属门店名称
                    storeOrSummaryTv.setText(String.format("活动门店：%s", hotNewsBean.getStoreName()));
                } else {
                    storeOrSummaryTv.setText(String.format("活动门店：%s", hotNewsBean.getActivityShop()));
                }
                // 活动时间
                baseViewHolder.setVisible(R.id.item_store_hot_news_active_time_tv, true)
                        .setText(R.id.item_store_hot_news_active_time_tv, String.format("活动时间：%s至%s", hotNewsBean.getStartTime().substring(0, 10), hotNewsBean.getEndTime().substring(0, 10)));
                // The date range above keeps the first ten characters of the start and end times,
                // so both must be non-null and at least ten characters long, or substring throws.
                break;
            // Knowledge and new-topic rows differ only in label text and colour; both hide the
            // status badge and the activity time.
            case HotNewsType.GUIDER_KNOWLEDGE:
                // 类型为：知识讲解
                baseViewHolder.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, KNOWLEDGE)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_org))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_org);

                baseViewHolder.setGone(R.id.item_store_hot_news_active_status_tv, false);
                // An empty summary hides the line completely instead of leaving a blank two-line
                // gap.
                if (TextUtils.isEmpty(hotNewsBean.getSummary())) {
                    storeOrSummaryTv.setVisibility(View.GONE);
                } else {
                    storeOrSummaryTv.setVisibility(View.VISIBLE);
                    storeOrSummaryTv.setMaxLines(2);
                    storeOrSummaryTv.setText(hotNewsBean.getSummary());
                    storeOrSummaryTv.setEllipsize(TextUtils.TruncateAt.END);
                }
                baseViewHolder.setGone(R.id.item_store_hot_news_active_time_tv, false);
                break;
            // Uses the same layout as the knowledge branch, with the blue label.
            case HotNewsType.GUIDER_NEW:
                // 类型为：上新专题
                baseViewHolder.setVisible(R.id.item_store_hot_news_label_tv, true)
                        .setText(R.id.item_store_hot_news_label_tv, SPECIAL)
                        .setTextColor(R.id.item_store_hot_news_label_tv, ContextCompat.getColor(mContext, R.color.shape_rectangle_bule))
                        .setBackgroundRes(R.id.item_store_hot_news_label_tv, R.drawable.shape_rectangle_bule);

                baseViewHolder.setGone(R.id.item_store_hot_news_active_status_tv, false);
                if (TextUtils.isEmpty(hotNewsBean.getSummary())) {
                    storeOrSummaryTv.setVisibility(View.GONE);
                } else {
                    storeOrSummaryTv.setVisibility(View.VISIBLE);
                    storeOrSummaryTv.setMaxLines(2);
                    storeOrSummaryTv.setText(hotNewsBean.getSummary());
                    storeOrSummaryTv.setEllipsize(TextUtils.TruncateAt.END);
                }
                baseViewHolder.setGone(R.id.item_store_hot_news_active_time_tv, false);
                break;
            // Unknown type strings keep the title, time and image but hide all four optional
            // views.
            default:
                // 未知类型
                baseViewHolder.setGone(R.id.item_store_hot_news_label_tv, false);
                baseViewHolder.setGone(R.id.item_store_hot_news_active_status_tv, false);
                baseViewHolder.setGone(R.id.item_store_hot_news_store_or_summary_tv, false);
                baseViewHolder.setGone(R.id.item_store_hot_news_active_time_tv, false);
                break;
        }
    }
}
