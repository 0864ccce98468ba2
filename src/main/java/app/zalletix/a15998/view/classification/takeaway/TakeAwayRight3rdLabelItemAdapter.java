/*
 * Shows third-level category labels with an extra "All" entry at the front and one label
 * highlighted. Tapping a label redraws the old and new rows, then posts a PageState on the default
 * EventBus with the position shifted down by one. So "All" posts -1 and the first real label posts
 * 0. getCur3rdLabel reads the selected name from the adapter's own copy of the list.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.support.annotation.IntRange;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.event.PageState;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TakeAwayRight3rdLabelItemAdapter extends BaseQuickAdapter<GoodsClassBean.ThirdLevelList, BaseViewHolder> {

    /**
     * Adapter position of the highlighted label, where 0 is "All"; reset to 0 whenever new labels
     * are shown.
     */
    private int mCurPosition;
    private List<GoodsClassBean.ThirdLevelList> mLatestInputList = new ArrayList<>();

    TakeAwayRight3rdLabelItemAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsClassBean.ThirdLevelList item) {
        TextView textView = holder.getView(R.id.take_away_3rd_level_label_tv);
        textView.setText(item.getThirdLevelName());
        // The position is captured at bind time, so a click reports the position the row had at
        // its last bind.
        final int position = holder.getAdapterPosition();
        if (mCurPosition == position) {
            BorderHelper.getInstance().applyLevelCheckBorder(textView);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
        } else {
            BorderHelper.getInstance().applyInnerBackgroundBorder(textView);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.normal_text_color));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLabelState(position);
                sendLevelIdEvent(position);
            }
        });
    }

    /**
     * Tapping the current label again does nothing. Otherwise both the old and new rows are
     * redrawn, so only one shows the checked border.
     */
    private void updateLabelState(@IntRange(from = 0) int position) {
        if (mCurPosition != position) {
            notifyItemChanged(mCurPosition);
            mCurPosition = position;
            notifyItemChanged(mCurPosition);
        }
    }

    void show3rdLevelLabels(List<GoodsClassBean.ThirdLevelList> levelLabels) {
        mCurPosition = 0;
        mLatestInputList.clear();
        // 添加“全部”数据
        mLatestInputList.add(new ShowAll3rdLevelLabelCase());
        mLatestInputList.addAll(levelLabels);
        // With no real labels the adapter shows an empty list rather than a lone "All".
        // mLatestInputList still keeps the placeholder, so getCur3rdLabel then returns its name.
        if (!CollectionUtils.isEmpty(levelLabels)) {
            setNewData(mLatestInputList);
        } else {
            setNewData(Collections.emptyList());
        }
    }

    private void sendLevelIdEvent(int position) {
        PageState pageState = new PageState();
        // 首项为“全部”，实际下标需减1
        pageState.setPosition(position - 1);
        EventBus.getDefault().post(pageState);
    }

    String getCur3rdLabel() {
        return mLatestInputList.get(mCurPosition).getThirdLevelName();
    }
}
