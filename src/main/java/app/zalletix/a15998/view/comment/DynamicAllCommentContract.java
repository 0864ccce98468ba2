/*
 * Callbacks a comment screen receives from its presenter: a page of comments, the results of
 * deleting or submitting comments and replies, the dynamic's details, and separate error signals
 * for loading and for each kind of submission.
 */
package app.zalletix.a15998.view.comment;

import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public interface DynamicAllCommentContract {
    interface View extends MvpView {

        void getDynamicCommentList(boolean isRefresh, List<CommentBean> list, int totalPage);

        void deleteDynamicComment();

        void deleteDynamicReply();

        void submitDynamicComment();

        /**
         * Unlike deleteDynamicReply, this callback carries a ReplyBean.
         */
        void submitDynamicReply(ReplyBean replyBean);

        void onError();

        void getDynamicDetail(DynamicDetailBean data);

        void onSubmitCommentError();

        void onSubmitReplyError();
    }

}
