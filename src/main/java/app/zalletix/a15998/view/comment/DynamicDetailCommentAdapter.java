/*
 * Binds each CommentBean into a comment row: avatar, nickname, time, either an SVIP label or a
 * level badge, the comment text and its replies. The replies go to a CollapsibleListView together
 * with the row's adapter position, which it uses to remember per row whether those replies are
 * expanded. Tapping the comment text sends a broadcast holding the comment under "model":
 * DETELE_DYNAMIC_COMMENT when the current customer wrote it, REPLY_DYNAMIC_COMMENT otherwise. Taps
 * on replies are broadcast by CollapsibleListView.
 */
package app.zalletix.a15998.view.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.AppSession;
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

public class DynamicDetailCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private Context context;

    public DynamicDetailCommentAdapter(Context context) {
        super(R.layout.item_dynamic_comment);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final CommentBean item) {
        //评论项

        ImageView imgUserHeader = helper.getView(R.id.comment_user_header_iv);
        TextView tvCommentUserNick = helper.getView(R.id.comment_user_nick_tv);
        TextView tvCommentTime = helper.getView(R.id.comment_time_tv);
        LinearLayout llSVipLabel = helper.getView(R.id.ll_svip_label);
        ImageView imgSVipLabel = helper.getView(R.id.iv_svip_label);
        TextView tvSVipLabel = helper.getView(R.id.tv_svip_label);
        TextView commentUserLevelTv = helper.getView(R.id.comment_user_level);
        EmojiconTextView mTvComment = helper.getView(R.id.dynamic_comment_content_tv);
        CollapsibleListView commentReplyView = helper.getView(R.id.dynamic_comment_reply_clv);

        mTvComment.setUseSystemDefault(false);
        // A non-empty SVIP label hides the level badge. Without one, the badge is shown here and
        // may be hidden again further down.
        Boolean isSVipLabel = !StringUtils2.isEmpty(item.getSvipLabel());//SVIP 标签是否显示
        llSVipLabel.setVisibility(isSVipLabel ? View.VISIBLE : View.GONE);
        commentUserLevelTv.setVisibility(isSVipLabel ? View.GONE : View.VISIBLE);

        List<ReplyBean> replyList = item.getReplyList();
        if(!CollectionUtils.isEmpty(replyList)){
            commentReplyView.setVisibility(View.VISIBLE);
            // The count passed is the list's own size, so three or more replies start collapsed to
            // two.
            commentReplyView.setDesc(replyList.size(), replyList, context, helper.getAdapterPosition());
        }else {
            commentReplyView.setVisibility(View.GONE);
        }
        //评论头像
        ImageLoader.getInstance().displayAvatar(item.getCommentLogo(), R.drawable.img_default_customer, imgUserHeader);
        //评论人
        tvCommentUserNick.setText(item.getCommentName());
        if (isSVipLabel) {// SVIP标签是否显示
            ImageLoader.getInstance().displayImage(AppPreferenceUtils.getCustomerSvipUrl(), R.drawable.ic_vip, imgSVipLabel);
            StringUtils2.setText(tvSVipLabel, item.getSvipLabel());
        } else {
            // Without an SVIP label, a VIP level shows as "Lv." plus the level, for example
            // "Lv.3". With no level, comment type 1 shows the guider alias and any other type
            // hides the badge.
            if (StringUtils2.isEmpty(item.getVipLevel())) {
                if (item.getCommentType() == 1) {
                    commentUserLevelTv.setVisibility(View.VISIBLE);
                    //向导评论
                    StringUtils2.setText(commentUserLevelTv, AppPreferenceUtils.getGuiderAlias(context));
                } else {
                    commentUserLevelTv.setVisibility(View.GONE);
                }
            } else {
                commentUserLevelTv.setVisibility(View.VISIBLE);
                commentUserLevelTv.setText("Lv." + item.getVipLevel());
            }
        }
        // 日期
        StringUtils2.setText(tvCommentTime, item.getCommentTimeInfo());
        // 评论内容
        mTvComment.setText(item.getCommentContent());
        mTvComment.setVisibility(View.VISIBLE);
        // Set on every bind, replacing the listener for the item this recycled row showed before.
        mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("model", item);
                // Unlike the reply broadcasts, this one carries no parent position.
                if (item.getCommenterId() == AppSession.getCustomerId()) {
                    intent.setAction("DETELE_DYNAMIC_COMMENT");
                } else {
                    intent.setAction("REPLY_DYNAMIC_COMMENT");
                }
                context.sendBroadcast(intent);
            }
        });

    }


}
