/*
 * Shows the replies under one comment as a list that collapses to its first two rows when there
 * are three or more, with a toggle text below it to expand or collapse. setDesc is the entry point
 * on every bind: it fills adapterList, picks the state and installs a fresh CommentAdapter that
 * reads the same adapterList, so update() only has to refill that list and notify. The expand
 * state is saved per parent position in stateList and replayed when a position is bound again.
 * Tapping a reply sends a delete or reply broadcast, depending on whether the current customer
 * wrote the reply or is its target.
 */
package app.zalletix.a15998.view.comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.ReplyBean;

import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.customView.ExactlyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollapsibleListView extends LinearLayout {
    /**
     * Rows shown while collapsed. It also bounds the subList calls in setDesc and update(), and
     * update() uses it as the limit at or below which no toggle is shown.
     */
    private static final int DEFAULT_MAX_LINE_COUNT = 2;// 默认最大显示行数
    private int totalItems;
    private TextView descOp;
    private CommentAdapter baseAdapter;
    private static final int COLLAPSIBLE_STATE_NONE = 0;// 不显示操作
    private static final int COLLAPSIBLE_STATE_SHRINK = 1;// 收缩
    private static final int COLLAPSIBLE_STATE_SPREAD = 2;// 展开
    private String shrink = "收起";
    private String spread = "显示全部";
    /**
     * Current display state: SHRINK while only the first two replies show, SPREAD while all show,
     * NONE when no toggle is needed. Each call to update() moves it to the state it has just
     * drawn.
     */
    private int mState;
    /**
     * Maps a parent adapter position to the last state saved for it, so a row bound again can
     * restore whether its replies were expanded.
     */
    private Map<Integer, Integer> stateList = new HashMap<>();
    private Context context;
    private ExactlyListView exactlyListView;
    /**
     * Handed to CommentAdapter by reference and cleared and refilled in place rather than
     * replaced, which is how notifyDataSetChanged picks up the change. ReplyClickListener also
     * reads it to find the tapped reply.
     */
    private List<ReplyBean> adapterList = new ArrayList<>();
    /**
     * Full reply list from the last setDesc; update() copies from it.
     */
    private List<ReplyBean> list;

    public CollapsibleListView(Context context) {
        this(context, null);
    }

    public CollapsibleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this layout as root, inflate attaches the children and returns the layout itself,
        // so the padding and lookups below apply to this view.
        View view = inflate(context, R.layout.collapsible_listview, this);
        view.setPadding(0, -1, 0, 0);
        exactlyListView = (ExactlyListView) view.findViewById(R.id.collapsible_list_view);
        descOp = (TextView) view.findViewById(R.id.desc_op_tv);
    }


    /**
     * The sublist is taken from all but the branch is chosen by total, so all needs at least two
     * entries whenever total is 3 or more. position is the parent row's adapter position, used as
     * the stateList key.
     */
    public void setDesc(int total, List<ReplyBean> all, Context context, final int position) {
        list = all;
        this.context = context;
        totalItems = total;
        adapterList.clear();
        // Fewer than three replies: all are shown and the toggle is hidden. For example, total 5
        // takes the else branch, shows replies 0 and 1 and sets the text to 显示全部5条回复.
        if (total < 3) {
            descOp.setVisibility(GONE);
            adapterList.addAll(this.list);
            mState = COLLAPSIBLE_STATE_NONE;
        } else {// 显示全部状态
            adapterList.addAll(this.list.subList(0, DEFAULT_MAX_LINE_COUNT));
            mState = COLLAPSIBLE_STATE_SHRINK;
            descOp.setVisibility(VISIBLE);
            spread = "显示全部" + this.totalItems + "条回复";
            descOp.setText(spread);
        }
        // The click listener is only attached on the first bind for a position. On a rebind the
        // listener from that first bind is still in place; it saves under the position of the
        // current bind, which the adapter set below carries.
        if (!stateList.containsKey(position)) {
            stateList.put(position, mState);
            descOp.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    update();
                    stateList.put(baseAdapter.parentPosition, mState);
                }
            });
        } else {
            // The saved state is inverted here because update() flips mState again. A saved SPREAD
            // becomes SHRINK, and update() lists every reply and sets SPREAD back. A saved SHRINK
            // becomes SPREAD, and update() shows two rows and returns to SHRINK. This runs before
            // the new adapter is set, so update() notifies the previous adapter, which shares
            // adapterList.
            mState = stateList.get(position) == COLLAPSIBLE_STATE_SHRINK ? COLLAPSIBLE_STATE_SPREAD : COLLAPSIBLE_STATE_SHRINK;
            update();
        }
        // 向adapter传递参数
        baseAdapter = new CommentAdapter(context, adapterList,position);
        exactlyListView.setAdapter(baseAdapter);
    }

    /**
     * 收缩、展开 状态变更
     */
    private void update() {
        // Refills adapterList from list according to mState, then advances mState to the state now
        // on screen; the toggle listener saves it afterwards. It needs context and baseAdapter
        // from an earlier setDesc.
        adapterList.clear();
        if (list.size() <= DEFAULT_MAX_LINE_COUNT) {
            mState = COLLAPSIBLE_STATE_NONE;// 没有展开状态
            descOp.setVisibility(GONE);// 隐藏TextView显示状态
            adapterList.addAll(list);
        } else {
            descOp.setVisibility(VISIBLE);
            if (mState == COLLAPSIBLE_STATE_SPREAD) {// “显示全部”状态
                descOp.setText(spread);
                Drawable nav_up = context.getResources().getDrawable(R.drawable.ic_drop_down_yel);//   向下箭头
                descOp.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                descOp.setCompoundDrawablePadding(8);
                mState = COLLAPSIBLE_STATE_SHRINK;
                adapterList.addAll(list.subList(0, DEFAULT_MAX_LINE_COUNT));
            } else if (mState == COLLAPSIBLE_STATE_SHRINK) {
                descOp.setText(shrink);
                Drawable nav_up = context.getResources().getDrawable(R.drawable.ic_drop_up_yel);//    向上箭头
                descOp.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
                descOp.setCompoundDrawablePadding(8);
                mState = COLLAPSIBLE_STATE_SPREAD;
                adapterList.addAll(list);// 传递所有数据
            }
            baseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter over the shared adapterList. The outer toggle listener reads parentPosition to save
     * the state under the row that is currently bound.
     */
    class CommentAdapter extends BaseAdapter {
        private List<ReplyBean> listStr;
        private Context context;
        private int parentPosition;

        public CommentAdapter(Context context, List<ReplyBean> list,int parentPosition) {
            this.context = context;
            this.listStr = list;
            this.parentPosition=parentPosition;
        }

        @Override
        public int getCount() {
            return listStr.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_reply, null);
            }
            TextView replyContentTv = com.sylarix.androidframe.common.ViewUtils.get(convertView, R.id.item_reply_content_tv);
            // A new listener is made on each getView, so a recycled row view always carries its
            // current row and parent positions.
            replyContentTv.setOnClickListener(new ReplyClickListener(parentPosition,position));
            ReplyBean replyBean = listStr.get(position);
            if (replyBean != null) {
                // Only the name part gets the normal text colour: the span runs from 0 to the
                // trimmed name length plus 2. For the name "Ann" the text is "Ann : hi" and the
                // span covers "Ann :". getResources() here belongs to the enclosing view.
                replyContentTv.setText(SpannableTextUtil.createColoredText(replyBean.getFromName() + " : " + replyBean.getReplyContent(), getResources().getColor(R.color.normal_text_color), 0, replyBean.getFromName().trim().length() + 2));
            }
            return convertView;
        }
    }

    /**
     * Handles a tap on one reply row. It looks the reply up in adapterList by row index, so it
     * relies on that list matching what the adapter last drew.
     */
    private class ReplyClickListener implements OnClickListener {
        private int position, parentPosition;

        public ReplyClickListener(int parentPosition,int position) {
            this.parentPosition = parentPosition;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ReplyBean replyBean = adapterList.get(position);
            // If the current customer wrote the reply, a delete broadcast is sent; if the reply is
            // addressed to them, a reply broadcast is sent; for any other reply the tap does
            // nothing. Both broadcasts carry parentPosition and the ReplyBean under "model".
            if (AppSession.getCustomerId() == replyBean.getFromId()) {
                Intent intent = new Intent();
                intent.setAction("DETELE_DYNAMIC_REPLY");
                intent.putExtra("parentPosition",parentPosition);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", replyBean);
                context.sendBroadcast(intent);
            } else if (AppSession.getCustomerId() == replyBean.getToId()){
                Intent intent = new Intent();
                intent.setAction("REPLY_DYNAMIC");
                intent.putExtra("parentPosition",parentPosition);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("model", replyBean);
                context.sendBroadcast(intent);
            }
        }
    }
}
