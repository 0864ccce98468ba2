/*
 * Loads pages of comment replies for the logged-in customer and hands each page to the view with
 * the total count and a flag saying whether it replaces the list. A refresh resets the paging
 * counter before the request is built. The page number advances only after a page has been parsed
 * and delivered to the view.
 */
package app.zalletix.a15998.view.comment;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.comment.CommenReplyBean;

import com.sylarix.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class CommentReplyPresenter extends PagingPresenter<CommentReplyContract.View> {

    public CommentReplyPresenter(Context context) {
        super(context);
    }

    @Override
    public void destroy() {

    }

    public void loadCommentReplies(final boolean refresh) {
        if (refresh) {
            resetPage();
        }
        // getPage() and getPageSize() are read when the request is built, so this call asks for
        // whatever page the last successful response moved the counter to.
        EasySupportApi.getInstance().getCommentReplyList(AppSession.getCustomerId() + "", getPage(), getPageSize(), new ApiRequestCallback(context, true, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                List<CommenReplyBean> commenReplyList = JsonUtil.getInstance().listFromJson(response.getString("commentReplyList"), CommenReplyBean.class);
                getMvpView().getCommentReplyList(commenReplyList, response.getTotal(), refresh);
                // nextPage() runs only after parsing and delivery succeed, so if listFromJson
                // throws, the counter stays put and the next call asks for the same page again.
                nextPage();
            }

            @Override
            public void onResult(JsonResponse response) {
                super.onResult(response);
                // After the base handling, the view receives the response message through
                // onRequestError.
                getMvpView().onRequestError(response.getMessage());
            }

            @Override
            public void onFinish(int statusCode) {
            }
        });
    }
}
