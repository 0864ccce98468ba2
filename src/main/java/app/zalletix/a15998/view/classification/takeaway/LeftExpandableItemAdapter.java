/*
 * Drives a two-level expandable category list: first-level rows (item type 3) expand to show their
 * second-level rows. The adapter tracks which first-level row is selected and which child under it
 * is selected. A click toggles expansion, recomputes positions shifted by expanded children,
 * repaints the old and new selection, and posts a PageState on the default EventBus with the
 * first-level index and the child offset. expandFirstWhenInit opens the first row so that it
 * matches the initial selection at row 0.
 */
package app.zalletix.a15998.view.classification.takeaway;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.event.PageState;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.util.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Items of type 3 must be GoodsClassBean.FirstLevelList and every other type
 * GoodsClassBean.SecondLevelList, because convert casts by type without checking.
 */
public class LeftExpandableItemAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    /**
     * @param data 分类/标签 数据
     */
    LeftExpandableItemAdapter(List<T> data) {
        super(data);
        // Type 3 is the first-level row; types 0, 1, 2 and 4 all share the second-level layout.
        addItemType(3, R.layout.take_away_left_1st_level_item_layout);
        addItemType(1, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(2, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(4, R.layout.take_away_left_2nd_level_item_layout);
        addItemType(0, R.layout.take_away_left_2nd_level_item_layout);
    }

    /**
     * Adapter position of the selected first-level row, 0 until a first-level click. The selected
     * child is drawn at mCur1stPosition + mCur2ndPosition + 1; for example 2 + 1 + 1 gives row 4.
     */
    private int mCur1stPosition;
    /**一级分类之下选中的二级分类的位置**/
    private int mCur2ndPosition;

    @Override
    @SuppressWarnings("ConstantConditions")
    protected void convert(final BaseViewHolder holder, final T item) {
        if (item.getItemType() == 3) {
            final GoodsClassBean.FirstLevelList firstLevelBean = (GoodsClassBean.FirstLevelList) item;
            holder.setText(R.id.take_away_left_1st_level_title_tv,
                    firstLevelBean.getFirstLevelName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新计数2级分类第一项
                    mCur2ndPosition = 0;
                    ctrlFirstLevelExpandable(holder, firstLevelBean);
                    //点击一级列表项编号
                    final int index = getRawFirstLevelPosition(holder.getAdapterPosition(), firstLevelBean.isExpanded());
                    //选定的二级分类编号:若一级列表已展开且有二级分类则为-1，否则为0
                    final int total = firstLevelBean.isExpanded()&&!CollectionUtils.isEmpty(firstLevelBean.getSecondLevelList())?-1:0;
                    //发送事件
                    sendLevelIdEvent(index,total);
                }
            });

            // True when the row has no second-level children. Only then does a selected
            // first-level row show its mark and the main colour; otherwise one of its children
            // carries the highlight.
            final boolean canExpandOrHasChild = CollectionUtils.isEmpty(firstLevelBean.getSecondLevelList());
            final RelativeLayout firstLevelRl = holder.getView(R.id.take_away_right_first_level_rl);
            final TextView firstLevelTv = holder.getView(R.id.take_away_left_1st_level_title_tv);
            if (mCur1stPosition ==holder.getAdapterPosition()){
                firstLevelRl.setBackgroundColor(Color.WHITE);
                holder.getView(R.id.take_away_left_1st_mark_view).setVisibility(canExpandOrHasChild?View.VISIBLE:View.GONE);
                firstLevelTv.setTextColor(ContextCompat.getColor(mContext,canExpandOrHasChild?R.color.main_color:R.color.dark_text_color));
                firstLevelTv.getPaint().setFakeBoldText(true);
            }else {
                firstLevelRl.setBackgroundColor(mContext.getResources().getColor(R.color.background_color));
                holder.getView(R.id.take_away_left_1st_mark_view).setVisibility(View.GONE);
                firstLevelTv.setTextColor(ContextCompat.getColor(mContext, R.color.dark_text_color));
                firstLevelTv.getPaint().setFakeBoldText(false);
            }
        } else {
            holder.setText(R.id.take_away_left_2nd_level_title_tv,
                    ((GoodsClassBean.SecondLevelList) item).getSecondLevelName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //一级列表点击编号
                    final int index = getRawFirstLevelPosition(getParentPosition(item),false);
                    //选定的二级分类编号
                    final int total = holder.getAdapterPosition();
                    //发送事件
                    sendLevelIdEvent(index,total);

                    //当ViewHolder 重新布局之后，之前的被mCur2ndPosition 标记的项要从样式上重新刷新刷新一遍
                    notifyItemChanged(mCur1stPosition +mCur2ndPosition +1);
                    //新的项布局改变也要重绘
                    notifyItemChanged(holder.getAdapterPosition());
                    //计算选中的二级分类是1级之下的第几个子项
                    mCur2ndPosition = holder.getAdapterPosition()-getRawFirstLevelPosition(getParentPosition(item),true)-1;
                }
            });

            final TextView secondLevelView = holder.getView(R.id.take_away_left_2nd_level_title_tv);
            if (mCur1stPosition + mCur2ndPosition +1 ==holder.getAdapterPosition()){
                holder.getView(R.id.take_away_left_2nd_mark_view).setVisibility(View.VISIBLE);
                secondLevelView.setTextColor(ContextCompat.getColor(mContext, R.color.main_color));
                secondLevelView.getPaint().setFakeBoldText(true);
            }else {
                holder.getView(R.id.take_away_left_2nd_mark_view).setVisibility(View.GONE);
                secondLevelView.setTextColor(ContextCompat.getColor(mContext, R.color.light_text_color));
                secondLevelView.getPaint().setFakeBoldText(false);
            }
        }
    }

    /**
     * 控制1级分类的展开和缩放
     * @param holder 1级分类的ViewHolder的包装
     * @param firstLevel 1级分类的数据
     */
    private void ctrlFirstLevelExpandable(BaseViewHolder holder, GoodsClassBean.FirstLevelList firstLevel) {
        int pos = holder.getAdapterPosition();
        // Only a switch to a different first-level row collapses the previous one; clicking the
        // selected row again just toggles it below.
        if (mCur1stPosition >=0 && mCur1stPosition !=pos){
            /*清除上一次展开/固定寄存器*/
            final GoodsClassBean.FirstLevelList preExpandItem = (GoodsClassBean.FirstLevelList) getData().get(mCur1stPosition);
            final boolean preWasExpanded = preExpandItem.isExpanded();
            if (preWasExpanded){
                collapse(mCur1stPosition);
            }

            /*计算偏移*/
            if (preWasExpanded && pos> mCur1stPosition){
                pos-=((GoodsClassBean.FirstLevelList)getData().get(mCur1stPosition)).getSecondLevelList().size();
            }
            pos =pos<0?0:pos;
        }

        // At this point mCur1stPosition still names the old row, so this repaints it unselected;
        // the later call repaints the new one.
        notifyItemChanged(mCur1stPosition);

        /* 更新展开状态 更新选中状态位置 */
        mCur1stPosition = pos;

        if (firstLevel.isExpanded()) {
            collapse(mCur1stPosition);
        }else {
            expand(mCur1stPosition);
        }
        notifyItemChanged(mCur1stPosition);
    }

    /**
     * 外卖商品的级别事件
     * 当一级分类，或二级标签有发生点击事件时发送事件
     * @param index 一级分类的位置
     * @param total 选中项的位置
     */
    private void sendLevelIdEvent(int index,int total){
        PageState pageState = new PageState();
        pageState.setIndex(index);
        // Turns an adapter position into an offset under the first-level row; index 2 with total 4
        // gives 1, and any result below 0 is sent as 0.
        total = total - index -1 ;
        pageState.setTotal(total < 0 ? 0 : total);
        pageState.setPosition(-1);
        pageState.setLoaded(true);
        EventBus.getDefault().post(pageState);
    }

    /**
     * 得到一个一级分类的position
     * 之所以有该函数，是因为当一级分类展开时，其后面跟着的二级分类会参与layout-position 因此要想得到原来的一级分类的position
     * 需要将原本的position减掉被展开的二级分类总数
     * @param pos 被操作View的position
     * @param isExpanding 是否正在展开中用于reset-position
     */
    private int getRawFirstLevelPosition(int pos,boolean isExpanding){
        int offset = pos;
        // Only positions past the selected row shift, and only when isExpanding is true. Example:
        // selected row 1 with 4 children and pos 7 gives 3 when true and 7 when false.
        if (offset > mCur1stPosition &&isExpanding){
            offset -=((GoodsClassBean.FirstLevelList)getData().get(mCur1stPosition)).getSecondLevelList().size();
        }
        return offset;
    }

    /**
     * 初始化接口，进入时，若用户没有主动点击，则将第一个一级分类展开
     */
    void expandFirstWhenInit(){
        // Row 0 is the default mCur1stPosition, so expanding it makes the open row match the drawn
        // selection. An empty list is left alone.
        if (!CollectionUtils.isEmpty(getData())){
            expand(0);
        }
    }
}
