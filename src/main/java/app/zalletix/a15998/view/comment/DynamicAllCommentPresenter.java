/*
 * Backs the page that shows a dynamic and all of its comments. It fetches the dynamic's detail,
 * pages through its comments and submits or deletes comments and replies. Each call builds its
 * request with the logged-in customer id and passes the outcome to the MVP view. Only
 * loadDynamicComments uses the shared paging counter, which a refresh resets before the request is
 * sent.
 */
package app.zalletix.a15998.view.comment;

import android.content.Context;

import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailBean;

import com.sylarix.androidframe.framework.v1.support.presenter.PagingPresenter;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicAllCommentPresenter extends PagingPresenter<DynamicAllCommentContract.View> {

    /**
     * Holds the same Context given to the superclass; every request callback below is built with
     * it.
     */
    private Context mContext;

    public DynamicAllCommentPresenter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void destroy() {

    }

    public void loadDynamicDetail(String dynamicId) {
        Map<String, String> map = new HashMap<>();
        // The detail endpoint takes a map, so the customer id is turned into a string under the
        // key CustomerId, with the dynamic under DynamicId.
        map.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        map.put("DynamicId", dynamicId);
        EasySupportApi.getInstance().getDynamicDetail(map, new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                DynamicDetailBean dynamicDetailBean = JsonUtil.getInstance().fromJson(response.getResult(), DynamicDetailBean.class);
                getMvpView().getDynamicDetail(dynamicDetailBean);
            }

            @Override
            public void onFinish(int statusCode) {
                // The status code is not checked here; onFinish always calls onError on the view.
                getMvpView().onError();
            }
        });
    }

    public void loadDynamicComments(final boolean isRefresh, String dynamicId) {
        if (isRefresh) {
            resetPage();
        }
        // The page size comes before the page number in this call, the reverse of the order used
        // for the comment-reply list request.
        EasySupportApi.getInstance().getDynamicCommentList(AppSession.getCustomerId() + "", getPageSize(), getPage(), dynamicId, new ApiRequestCallback(mContext) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The counter advances before the list is parsed, so if parsing throws, the next
                // load-more still asks for the following page.
                nextPage();
                List<CommentBean> commentBeans = JsonUtil.getInstance().listFromJson(response.getString("commentList"), CommentBean.class);
                // The refresh flag comes first here, so the view can tell whether to replace its
                // list or append this page.
                getMvpView().getDynamicCommentList(isRefresh, commentBeans, response.getTotal());
            }

            @Override
            public void onFinish(int statusCode) {
                getMvpView().onError();
            }
        });
    }

    public void submitDynamicComment2(String dynamicId, String commentDesc) {
        // The flags given to this callback differ from those on the delete and reply calls.
        EasySupportApi.getInstance().submitDynamicComment(AppSession.getCustomerId() + "", dynamicId, commentDesc, new ApiRequestCallback(mContext, false, false) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                getMvpView().submitDynamicComment();
            }

            @Override
            public void onFinish(int statusCode) {
                // Like the other onFinish handlers here, this one ignores statusCode and always
                // reports a submit error to the view.
                getMvpView().onSubmitCommentError();
            }
        });
    }

    public void deleteDynamicComment2(String commentId) {
        EasySupportApi.getInstance().deleteDynamicComment(AppSession.getCustomerId() + "", commentId, new ApiRequestCallback(mContext, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                getMvpView().deleteDynamicComment();
            }

            // Nothing happens on finish, so a failed delete gives the view no callback.
            @Override
            public void onFinish(int statusCode) {
            }
        });
    }

    public void deleteDynamicReply2(String replyId) {
        EasySupportApi.getInstance().deleteDynamicReply(AppSession.getCustomerId() + "", replyId, new ApiRequestCallback(mContext, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                getMvpView().deleteDynamicReply();
            }

            @Override
            public void onFinish(int statusCode) {
            }
        });
    }

    /**
     * The comment id is a long and the id of the reply being answered is an int, and both are
     * passed through unchanged.
     */
    public void submitDynamicReply2(long commentId, int commentReplyId, String replyDesc) {
        EasySupportApi.getInstance().submitDynamicReply(AppSession.getCustomerId() + "", commentId, commentReplyId, replyDesc, new ApiRequestCallback(mContext, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                // The result is parsed into a single ReplyBean, which is handed to the view.
                ReplyBean replyBean = JsonUtil.getInstance().fromJson(response.getResult(), ReplyBean.class);
                getMvpView().submitDynamicReply(replyBean);
            }

            @Override
            public void onFinish(int statusCode) {
                getMvpView().onSubmitReplyError();
            }
        });
    }
}
