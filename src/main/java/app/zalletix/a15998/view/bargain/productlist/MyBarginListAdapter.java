/*
 * Fills one list row from each wrapped bargain record. A row shows the store and goods titles, a
 * status label, a countdown for status 1, an action button styled by its text, a container
 * background, an amount text, a picture and a fail icon for status 3. Every view holder that is
 * bound is remembered in mBarginViewHolderList. The fragment's timer calls refreshCountDownUi on
 * each tick, which rewrites the countdown digits of every remembered holder. It reads the
 * remaining milliseconds from the data item at the position saved in that holder.
 */
package app.zalletix.a15998.view.bargain.productlist;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.bargain.MyBarginItemWrapBean;
import app.zalletix.a15998.model.javabean.bargain.MyBarginListBean;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MyBarginListAdapter extends BaseQuickAdapter<MyBarginItemWrapBean, MyBarginViewHolder> {

    private static final int PRICE_NUM_TEXT_SIZE = 16;

    /**
     * Unit sizes in milliseconds for splitting the remaining time. MSEL has the same value as
     * SECOND and is used to get the part below one whole second.
     */
    private static final long HOUR = 60 * 60 * 1000;
    private static final long MINUTE = 60 * 1000;
    private static final long SECOND = 1000;
    private static final long MSEL = 1000;

    // ==========计时器
    private List<MyBarginViewHolder> mBarginViewHolderList = new ArrayList<>();

    public MyBarginListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(MyBarginViewHolder helper, MyBarginItemWrapBean item) {
        MyBarginListBean.MyBarginItemBean barginItemBean = item.getMyBarginItemBean();
        // Saves the row's position in the holder so refreshCountDownUi can later find its data
        // item. When a holder is reused for another row, this is overwritten with the new
        // position.
        helper.setDataPosition(helper.getAdapterPosition());
        // The contains check keeps each holder listed only once. Because holders are reused, the
        // list grows only up to the number of holders the RecyclerView creates.
        if (!mBarginViewHolderList.contains(helper)) {
            mBarginViewHolderList.add(helper);
        }
        helper.setText(R.id.item_my_bargin_list_store_title_tv, barginItemBean.getStoreName())
                .setText(R.id.item_my_bargin_list_goods_title_tv, barginItemBean.getTitle());
        String buttonText = barginItemBean.getButtonText();
        long allMsc = item.getAllMsc();
        int status = barginItemBean.getStatus();
        String bargainAmountLabel = barginItemBean.getBargainAmountLabel();


        // 设置状态
        helper.setText(R.id.item_my_bargin_list_status_tv, barginItemBean.getStatusLabel());
        // When allMsc is zero or negative, the countdown block is still shown, but its digits are
        // not written here. The timer's refresh pass writes them later.
        if (status == 1) {
            // 砍价未结束
            helper.setVisible(R.id.item_my_bargin_countdown_ll, true);
            // 有效期内才设置 countDown
            if (isBarginInValidTime(allMsc)) {
                setCountDownUi(helper, allMsc);
            }
        } else {
            // 砍价结束
            helper.setVisible(R.id.item_my_bargin_countdown_ll, false);
        }

        // 设置 button
        if (StringUtils2.isEmpty(buttonText)) {
            // setGone with false removes the button from the layout. Clearing the text makes sure
            // a reused row keeps no old label.
            helper.setGone(R.id.item_my_bargin_list_submit_tv, false).setText(R.id.item_my_bargin_list_submit_tv, "");
        } else {
            helper.setVisible(R.id.item_my_bargin_list_submit_tv, true).setText(R.id.item_my_bargin_list_submit_tv, buttonText);
            // These two labels get a white-on-red filled button. Every other label gets red text
            // on a white button.
            if ("邀请好友".equals(buttonText) || "提交订单".equals(buttonText)) {
                helper.setTextColor(R.id.item_my_bargin_list_submit_tv, Color.WHITE);
                helper.setBackgroundRes(R.id.item_my_bargin_list_submit_tv, R.drawable.bg_my_bargin_list_item_btn_red);
            } else {
                helper.setTextColor(R.id.item_my_bargin_list_submit_tv, Color.parseColor("#FF5252"));
                helper.setBackgroundRes(R.id.item_my_bargin_list_submit_tv, R.drawable.bg_my_bargin_list_item_btn_white);
            }
        }

        // 设置背景

        if ("提交订单".equals(buttonText)) {
            // Rows whose button reads "提交订单" get a gray container. All other rows go back to the
            // default, which a reused row needs.
            helper.setBackgroundRes(R.id.item_my_bargin_list_container_cl, R.drawable.bg_item_my_bargin_list_container_gray);
        } else {
            helper.setBackgroundRes(R.id.item_my_bargin_list_container_cl, R.drawable.bg_item_my_bargin_list_container_default);
        }

        // 砍价文案
        helper.setVisible(R.id.item_my_bargin_list_status_tip_tv, !StringUtils2.isEmpty(bargainAmountLabel));
        // For status 1 the tip is built from the amount already cut and the amount still needed,
        // e.g. "已砍" 5 "元，还差" 15 "元", with both numbers in red at 16 dp. Otherwise the tip shows
        // the label or is left empty. In both cases the view is only visible when
        // bargainAmountLabel is non-empty.
        if (status == 1) {
            CharSequence spannableString = new SpanUtils()
                    .append("已砍").setForegroundColor(Color.parseColor("#666666"))
                    .append(barginItemBean.getHasBargainAmount()).setFontSize(PRICE_NUM_TEXT_SIZE, true).setForegroundColor(Color.parseColor("#FF5252"))
                    .append("元，还差").setForegroundColor(Color.parseColor("#666666"))
                    .append(barginItemBean.getRestBargainAmount()).setFontSize(PRICE_NUM_TEXT_SIZE, true).setForegroundColor(Color.parseColor("#FF5252"))
                    .append("元").setForegroundColor(Color.parseColor("#666666"))
                    .create();
            helper.setText(R.id.item_my_bargin_list_status_tip_tv, spannableString);
        } else {
            helper.setText(R.id.item_my_bargin_list_status_tip_tv, !StringUtils2.isEmpty(bargainAmountLabel) ? bargainAmountLabel : "");
        }

        // 商品图片
        ImageLoader.getInstance().displayImage(barginItemBean.getPicUrl(), (ImageView) helper.getView(R.id.item_my_bargin_list_goods_icon_iv));

        // 设置失败图标
        if (status == 3) {
            // 砍价失败
            helper.setVisible(R.id.item_my_bargin_list_status_iv, true)
                    .setImageDrawable(R.id.item_my_bargin_list_status_iv, ContextCompat.getDrawable(mContext, R.drawable.icon_bargin_fail));
        } else {
            // Any status other than 3 hides the fail icon, so a reused row that showed it before
            // does not keep it.
            helper.setVisible(R.id.item_my_bargin_list_status_iv, false);
        }

        // 添加点击事件
        helper.addOnClickListener(R.id.item_my_bargin_list_submit_tv);
    }

    /**
     * 砍价是否在有效期内
     */
    private boolean isBarginInValidTime(long allMsc) {
        // Only a strictly positive remaining time counts as valid; zero means the time is up.
        return allMsc > 0;
    }

    /**
     * Splits the remaining milliseconds into hours, minutes, seconds and tenths of a second. For
     * example, 3,725,450 ms gives 1 h (3,600,000), then 125,450 / 60,000 = 2 min, then 5,450 /
     * 1,000 = 5 s, then 450 / 100 = 4, so the row shows 01:02:05 and 4. Hours are not capped at
     * 24, so 50 hours shows as 50.
     */
    private void setCountDownUi(MyBarginViewHolder helper, long allMsc) {
        long hours = allMsc / HOUR;
        long minutes = (allMsc % HOUR) / MINUTE;
        long seconds = (allMsc % MINUTE) / SECOND;
        long msels = (allMsc % MSEL) / 100;
        helper.setText(R.id.tv_hour, formatTime(hours));
        helper.setText(R.id.tv_minute, formatTime(minutes));
        helper.setText(R.id.tv_second, formatTime(seconds));
        helper.setText(R.id.tv_ms, "" + msels);
    }

    /**
     * Called on each timer tick. It rewrites only the digits, without rebinding rows, and does
     * nothing while the adapter has no data.
     */
    void refreshCountDownUi() {
        List<MyBarginItemWrapBean> dataList = getData();
        if (CollectionUtils.isEmpty(dataList)) {
            return;
        }
        int size = mBarginViewHolderList.size();
        for (int i = 0; i < size; i++) {
            // A holder whose saved position is at or beyond the current data size is skipped. This
            // happens, for example, after a refresh that returned fewer items than before.
            if (mBarginViewHolderList.get(i).getmPosition() >= dataList.size()) {
                continue;
            }
            MyBarginViewHolder barginViewHolder = mBarginViewHolderList.get(i);
            // Digits are written for every remembered holder, whatever the row's status. A row
            // that is not counting down still has its countdown block hidden by convert.
            setCountDownUi(barginViewHolder, dataList.get(barginViewHolder.getmPosition()).getAllMsc());
        }
    }

    private String formatTime(long timeValue) {
        // Pads to at least two digits, e.g. 5 becomes "05", while 123 stays "123".
        return String.format(Locale.getDefault(), "%02d", timeValue);
    }
}
