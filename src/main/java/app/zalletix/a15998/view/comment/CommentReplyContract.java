/*
 * Callback the presenter uses to hand the reply screen one page of replies, a total count, and
 * whether the page came from a refresh.
 */
package app.zalletix.a15998.view.comment;

import app.zalletix.a15998.model.javabean.comment.CommenReplyBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

public class CommentReplyContract {

    interface View extends MvpView {
        /**
         * 评论回复
         *
         * @param commenReplyBeans 评论回复列表
         * @param totalPage        页数
         * @param isRefresh        是否刷新
         */
        void getCommentReplyList(List<CommenReplyBean> commenReplyBeans, int totalPage, boolean isRefresh);
    }

}
