/*
 * Supplies the AbsOnceCardViewHolder hooks for a member-card section shown as a two-column grid of
 * small cards under an optional title: a grid layout manager, a matching item decoration and the
 * title binding.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.utils.MyCard2SmallPicsItemDecoration;

import butterknife.Bind;

import com.sylarix.androidframe.common.text.StringUtils2;

/**
 *
 *@描述:会员卡中的2连滑2个一排布局
 */

public class MyCard2SmallPicsViewHolder extends AbsOnceCardViewHolder{

    private static final int COLUMN = 2;

    @Bind(R.id.mycard_small_pic_with_slip_title_tv)
    TextView mTvTitle;
    @Bind(R.id.mycard_small_pic_title_ll)
    LinearLayout mLlTitle;


    public MyCard2SmallPicsViewHolder(View itemView) {
        super(itemView,10002);
    }

    @Override
    RecyclerView.LayoutManager setRvLayoutManager() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,COLUMN);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // When isShowMore is set, the item at mItemTotal-1 spans both columns and every
                // other item takes one; e.g. mItemTotal 5 puts positions 0–3 in two rows and
                // position 4 alone on a full-width row.
                return (isShowMore&&position==mItemTotal-1)?gridLayoutManager.getSpanCount():1;
            }
        });

        mRvCards.setLayoutManager(gridLayoutManager);

        return gridLayoutManager;
    }

    @Override
    void addCustomItemDecoration() {
        // The decoration receives the same column count, item total and show-more flag as the span
        // lookup above.
        mRvCards.addItemDecoration(new MyCard2SmallPicsItemDecoration(COLUMN, 14,mItemTotal,isShowMore));
    }


    @Override
    protected void initView() {
        String modularTitle = mOnceCardBean.getModularTitle();
        // An empty title hides the whole title row and clears the text, so a recycled holder shows
        // no earlier title.
        if (StringUtils2.isEmpty(modularTitle)){
            mLlTitle.setVisibility(View.GONE);
            mTvTitle.setText("");
        }else {
            mLlTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(modularTitle);
        }
    }

}
