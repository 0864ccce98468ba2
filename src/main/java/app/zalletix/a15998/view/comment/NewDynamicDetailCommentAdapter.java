/*
 * Binds each comment of a dynamic into a list row. The row shows the commenter's avatar, nickname,
 * time, a badge and the text, plus a collapsible list of replies when there are any. The badge
 * comes from one of three sources, in this order: an svip label with its icon, a VIP level, or the
 * guider alias when the comment type is 1. Taps on the comment text are forwarded through the
 * adapter's child-click listener.
 */
package app.zalletix.a15998.view.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.utils.AppPreferenceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.emojimaster.EmojiconTextView;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

public class NewDynamicDetailCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    /**
     * Passed to the reply list view when it renders replies and used to read the guider alias.
     */
    private Context mContext;

    public NewDynamicDetailCommentAdapter(Context context) {
        super(R.layout.item_dynamic_comment);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView headIv = helper.getView(R.id.comment_user_header_iv);
        TextView nickTv = helper.getView(R.id.comment_user_nick_tv);
        TextView commentTimeTv = helper.getView(R.id.comment_time_tv);
        LinearLayout svipLayout = helper.getView(R.id.ll_svip_label);
        ImageView svipIcon = helper.getView(R.id.iv_svip_label);
        TextView svipLabel = helper.getView(R.id.tv_svip_label);
        TextView commentUserLevel = helper.getView(R.id.comment_user_level);
        EmojiconTextView dynamicCommentContent = helper.getView(R.id.dynamic_comment_content_tv);
        // 回复列表
        CollapsibleListView replyListView = helper.getView(R.id.dynamic_comment_reply_clv);

        dynamicCommentContent.setUseSystemDefault(false);
        // A non-empty svip label shows the svip badge and hides the level text; without one, the
        // level text starts visible and the branch below may hide it again.
        svipLayout.setVisibility(!StringUtils2.isEmpty(item.getSvipLabel()) ? View.VISIBLE : View.GONE);
        commentUserLevel.setVisibility(!StringUtils2.isEmpty(item.getSvipLabel()) ? View.GONE : View.VISIBLE);

        List<ReplyBean> replyList = item.getReplyList();
        if (!CollectionUtils.isEmpty(replyList)) {
            replyListView.setVisibility(View.VISIBLE);
            // The reply list gets the reply count, the replies themselves, the context and this
            // row's adapter position.
            replyListView.setDesc(replyList.size(), replyList, mContext, helper.getAdapterPosition());
        } else {
            replyListView.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().loadAvatar(item.getCommentLogo(), R.drawable.img_default_customer, headIv);
        StringUtils2.setText(nickTv, item.getCommentName());
        if (!StringUtils2.isEmpty(item.getSvipLabel())) {
            // The svip icon URL comes from preferences rather than from the comment, with ic_vip
            // as the placeholder.
            ImageLoader.getInstance().loadImage(AppPreferenceUtils.getCustomerSvipUrl(), R.drawable.ic_vip, svipIcon);
            svipLabel.setText(item.getSvipLabel());
        } else {
            // With no svip label, a VIP level wins; otherwise only a comment of type 1 shows the
            // guider alias, and any other type hides the level text.
            if (StringUtils2.isEmpty(item.getVipLevel())) {
                if (item.getCommentType() == 1) {
                    commentUserLevel.setVisibility(View.VISIBLE);
                    commentUserLevel.setText(AppPreferenceUtils.getGuiderAlias(mContext));
                } else {
                    commentUserLevel.setVisibility(View.GONE);
                }
            } else {
                commentUserLevel.setVisibility(View.VISIBLE);
                // A vipLevel of "3" is shown as "Lv.3".
                commentUserLevel.setText("Lv." + item.getVipLevel());
            }
        }
        StringUtils2.setText(commentTimeTv, item.getCommentTimeInfo());
        StringUtils2.setText(dynamicCommentContent, item.getCommentContent());
        // The content view is made visible on every bind, whatever its earlier state.
        dynamicCommentContent.setVisibility(View.VISIBLE);

        // Registers the content text as a clickable child, so taps on it reach the adapter's
        // item-child click listener with this row's position.
        helper.addOnClickListener(R.id.dynamic_comment_content_tv);
    }
}
