/*
 * A card holder that shows the module's title above a horizontally scrolling card list. It
 * overrides three parent hooks: one fills the title from mOnceCardBean, one installs the layout
 * manager, and one adds spacing sized by mItemTotal.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.utils.MyCardAdAndCardItemDecoration;

import butterknife.Bind;

public class MyCardSmallPicsWithSlipViewHolder extends AbsOnceCardViewHolder{

    @Bind(R.id.mycard_small_pic_with_slip_title_tv)
    TextView mTvTitle;

    public MyCardSmallPicsWithSlipViewHolder(View itemView) {
        super(itemView,10003);
    }

    @Override
    protected void initView() {
        mTvTitle.setText(mOnceCardBean.getModularTitle());
    }

    @Override
    RecyclerView.LayoutManager setRvLayoutManager() {
        // The horizontal orientation with no reversal makes the cards scroll left to right. The
        // manager is set on mRvCards here and also returned, so the caller receives the same
        // instance.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        mRvCards.setLayoutManager(linearLayoutManager);
        return linearLayoutManager;
    }


    @Override
    void addCustomItemDecoration() {
        // A new decoration is added each time this runs, using a spacing value of 14 and the
        // current mItemTotal.
        mRvCards.addItemDecoration(new MyCardAdAndCardItemDecoration(14, mItemTotal));
    }
}
