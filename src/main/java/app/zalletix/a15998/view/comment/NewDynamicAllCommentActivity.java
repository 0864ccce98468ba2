/*
 * Shows a paginated, pull-to-refresh list of comments for one dynamic and a bottom input bar for
 * posting a comment or a reply. Taps on list items are turned into local broadcasts, and the
 * activity's own receiver handles them: it opens a delete confirmation for the user's own
 * comments, or sets up a reply target. The reply target is kept in replyInputHeader, replyId and
 * parentPosition. All network work goes through DynamicAllCommentPresenter, which calls back into
 * the View methods to refresh the list or append a reply in place. The soft keyboard and the emoji
 * panel are shown alternately, and hasShowEmoji tracks whether the panel is open.
 */
package app.zalletix.a15998.view.comment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailBean;
import android.support.v7.widget.DividerItemDecoration;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;
import com.sylarix.androidframe.Component.emojimaster.EmojiconGridFragment;
import com.sylarix.androidframe.Component.emojimaster.EmojiconsFragment;
import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.widget.BaseDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Implements the emoji fragment callbacks so that the emoji panel hosted in emojiFl can type into,
 * and delete from, the comment input.
 */
public class NewDynamicAllCommentActivity extends LdyBaseMvpActivity<DynamicAllCommentContract.View, DynamicAllCommentPresenter> implements DynamicAllCommentContract.View, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rcv_dynamic)
    RecyclerView rcvDynamic;

    @Bind(R.id.srl_dynamic)
    SmartRefreshLayout srlDynamic;
    @Bind(R.id.emoji_iv)
    ImageView emojiIv;
    @Bind(R.id.send_comment_tv)
    TextView sendCommentTv;
    @Bind(R.id.emoji_fl)
    FrameLayout emojiFl;
    @Bind(R.id.dynamic_publish_comment_ll)
    LinearLayout dynamicPublishCommentLl;
    @Bind(R.id.activity_product_detail_ll)
    LinearLayout activityProductDetailLl;


    @Bind(R.id.dynamic_comment_content_et)
    EmojiconEditText dynamicCommentContentEt;

    /**
     * Id of the dynamic whose comments are listed; taken from the launching Intent and passed to
     * every load and comment submit.
     */
    private String dynamicId;
    private NewDynamicDetailCommentAdapter mAdapter;

    /**
     * Tells showDeleteDialog which presenter delete call to make and which message to show.
     */
    private static final int DELETE_COMMENT = 0, DELETE_REPLY = 1;

    @Override
    protected void onCreateMvp() {
        // Binding must come first because every later step reads the bound views.
        ButterKnife.bind(this);
        setImmersion();
        // initData must run before initView: initRecycleView ends with autoRefresh, which loads
        // using dynamicId, and the receiver must be registered before any item tap broadcasts.
        initData();
        initView();
        setListener();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_dynamic_all_comment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking for Baidu Mobile Stats, paired with onPageEnd in onPause under the same
        // page name.
        StatService.onPageStart(this, "评论列表");
    }

    @NonNull
    @Override
    public DynamicAllCommentPresenter createPresenter() {
        return new DynamicAllCommentPresenter(this);
    }

    /**
     * Non-null only while a reply target is selected; send_comment_tv uses it to choose between
     * posting a comment and posting a reply.
     */
    private String replyInputHeader = null;

    private void initView() {
        initTittle();//初始化头部标题
        initRecycleView();

        // The keyboard starts hidden, and pan mode scrolls the window instead of resizing it, so
        // the input bar stays visible above the keyboard.
        getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The emoji grid is attached once into emojiFl; later code only toggles the container's
        // visibility.
        getSupportFragmentManager().beginTransaction().replace(R.id.emoji_fl, EmojiconsFragment.newInstance(false)).commit();

    }

    private void setListener() {

        dynamicCommentContentEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Trimmed so that trailing spaces do not stop the text from matching the reply
                // header.
                final String inputText = dynamicCommentContentEt.getText().toString().trim();
                //判断是否为输入回复,并判断是否是第一个
                if (!StringUtils2.isEmpty(replyInputHeader) && keyCode == KeyEvent.KEYCODE_DEL &&
                        event.getAction() == KeyEvent.ACTION_DOWN && inputText.equals(replyInputHeader)) {
                    // A delete key press when only the header remains closes the keyboard and
                    // emoji panel, which ends the reply input.
                    hideSoftInputFromWindow();
                }

                // Returning false lets the EditText still process the key normally.
                return false;
            }
        });
        dynamicCommentContentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the EditText and moves the cursor.
                showSoftInputWindow();
                return false;
            }
        });

        activityProductDetailLl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping anywhere on the root layout while the input has focus dismisses the
                // keyboard and emoji panel.
                if (dynamicCommentContentEt.isFocused()) {
                    hideSoftInputFromWindow();
                }
                return false;
            }
        });

    }

    private void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DETELE_DYNAMIC_COMMENT");
        filter.addAction("DETELE_DYNAMIC_REPLY");

        filter.addAction("REPLY_DYNAMIC_COMMENT");
        filter.addAction("REPLY_DYNAMIC");
        registerReceiver(receiver, filter);

        Intent intent = getIntent();
        // A missing extra leaves dynamicId null, and that null is what gets passed to the
        // presenter.
        dynamicId = intent.getStringExtra("dynamicId");
        // Defaults to 1 (enabled) when the extra is absent; 0 hides the input bar and also blocks
        // REPLY_DYNAMIC_COMMENT handling in the receiver.
        isEnabledComment = intent.getIntExtra("isEnabledComment", 1);

        dynamicPublishCommentLl.setVisibility(isEnabledComment == 1 ? View.VISIBLE : View.GONE);

    }

    private void initTittle() {
        toolbarTitle.setText("评论列表");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Result code 2 with an empty Intent is returned to the caller before the animated
                // finish.
                setResult(2, intent);
                finishAnimation();
            }
        });
    }


    /**
     * 初始化recyclerView
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvDynamic.setLayoutManager(linearLayoutManager);

        //适配器
        mAdapter = new NewDynamicDetailCommentAdapter(this);
        rcvDynamic.setAdapter(mAdapter);

        // Orientation 1 means vertical, so dividers are drawn between the rows.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 1);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        rcvDynamic.addItemDecoration(itemDecoration);

        //刷新
        srlDynamic.setEnableHeaderTranslationContent(false);
        // Content taps are blocked during a refresh, so the list cannot be touched while its data
        // is being replaced.
        srlDynamic.setDisableContentWhenRefresh(true);
        srlDynamic.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true marks a refresh; getDynamicCommentList then replaces the data instead of
                // appending.
                getPresenter().loadDynamicComments(true, dynamicId);
            }
        });

        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks for the next page; the result is appended to the existing data.
                getPresenter().loadDynamicComments(false, dynamicId);
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean commentBean = mAdapter.getData().get(position);
                // Items with comment type 1 ignore taps. For example, a type 0 comment by the
                // current customer triggers a delete, while one by someone else triggers a reply
                // broadcast, which the receiver then drops because it requires a non-zero type.
                if (commentBean.getCommentType() != 1) {
                    Intent intent = new Intent();
                    intent.putExtra("model", commentBean);
                    // Comparing with == assumes the commenter id and getCustomerId() are primitive
                    // numbers; boxed values would be compared by reference.
                    if (commentBean.getCommenterId() == AppSession.getCustomerId()) {
                        intent.setAction("DETELE_DYNAMIC_COMMENT");
                    } else {
                        intent.setAction("REPLY_DYNAMIC_COMMENT");
                    }
                    sendBroadcast(intent);
                }
            }
        });
        // Starts the first load through the refresh listener set above, so this call must come
        // after setOnRefreshListener.
        srlDynamic.autoRefresh();
    }

    @Override
    public void getDynamicDetail(DynamicDetailBean dynamicDetailBean) {

    }


    @Override
    public void getDynamicCommentList(boolean refresh, List<CommentBean> pDynamicCommentResult, int pTotalCount) {
        // Stops the refresh animation on both refresh and load-more results.
        srlDynamic.finishRefresh();
        if (refresh) {
            mAdapter.setNewData(pDynamicCommentResult);
        } else {
            mAdapter.addData(pDynamicCommentResult);
        }
        // Passes the total count and a page size of 10 so that checkLoadMore can decide whether
        // more pages remain.
        checkLoadMore(refresh, mAdapter, pTotalCount, 10);
        // The emptiness check runs on the adapter's merged data, so an empty later page does not
        // show the empty view over earlier rows.
        if (CollectionUtils.isEmpty(mAdapter.getData())) {
            showEmptyView();
        }
    }

    private void showEmptyView() {
        mAdapter.isUseEmpty(true);
        View view = getLayoutInflater().inflate(R.layout.empty_view_custom_default, null);
        mAdapter.setEmptyView(view);
    }


    @Override
    public void deleteDynamicComment() {
        ToastUtils.showMessage(this, "删除成功");
        // Reloads from the first page instead of removing the row locally, so the list matches the
        // server.
        getPresenter().loadDynamicComments(true, dynamicId);


    }

    @Override
    public void deleteDynamicReply() {
        ToastUtils.showMessage(this, "删除成功");
        getPresenter().loadDynamicComments(true, dynamicId);
    }

    @Override
    public void submitDynamicComment() {

        ToastUtils.showMessage(this, "评论成功");
        //发送广播通知评论更新
        Intent intent = new Intent();
        // The text is read before the input is cleared below; after setText("") this broadcast
        // would carry an empty comment.
        intent.setAction("UPDATE_FIRST_COMMENT");
        intent.putExtra("comment", dynamicCommentContentEt.getText().toString());
        sendBroadcast(intent);
        dynamicCommentContentEt.setText("");

        //刷新评论列表
        getPresenter().loadDynamicComments(true, dynamicId);
    }

    private long replyId;

    @Override
    public void submitDynamicReply(ReplyBean replyBean) {

        //回复成功,显示回复
        mAdapter.getData().get(parentPosition).getReplyList().add(replyBean);
        // The reply is appended to the comment at parentPosition, which the receiver set when the
        // reply target was chosen. A full notify redraws every row.
        mAdapter.notifyDataSetChanged();
        dynamicCommentContentEt.setText("");
        dynamicCommentContentEt.clearFocus();
        // Clearing the header returns the next send to normal comment mode.
        replyInputHeader = null;
        replyContentMap.put(replyId, null);
        replyContentMap.remove(replyId);
    }

    @Override
    public void onError() {
        // Stops the refresh spinner on failure, so the layout does not stay in its refreshing,
        // content-disabled state.
        srlDynamic.finishRefresh();
        ToastUtils.showMessage(this, "动态已被删除！");
    }

    @Override
    public void onSubmitCommentError() {
        ToastUtils.showMessage(this, "评论失败或商家已关闭评论功能");
    }

    @Override
    public void onSubmitReplyError() {
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInputFromWindow() {
        InputMethodManager inputManager = (InputMethodManager) dynamicCommentContentEt.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while an input method is active.
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
        }
        // The emoji panel is closed together with the keyboard, which keeps hasShowEmoji in step
        // with emojiFl's visibility.
        if (hasShowEmoji) {
            emojiFl.setVisibility(View.GONE);
            hasShowEmoji = false;
        }
    }

    /**
     * 弹出键盘，显示回复内容
     */
    private void showSoftInputWindow() {
        dynamicCommentContentEt.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) dynamicCommentContentEt.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(dynamicCommentContentEt, 0);
        if (hasShowEmoji) {
            emojiFl.setVisibility(View.GONE);
            hasShowEmoji = false;
        }

        // A non-empty cached draft replaces the current text, and the cursor moves to its end.
        if (!StringUtils2.isEmpty(cacheReplyContent)) {
            dynamicCommentContentEt.setText(cacheReplyContent);
            dynamicCommentContentEt.setSelection(cacheReplyContent.length());
        }
    }

    private boolean hasShowEmoji = false;
    BaseDialog dialog = null;

    @OnClick({R.id.emoji_iv, R.id.send_comment_tv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.emoji_iv:
                // The emoji button toggles: the first tap hides the keyboard and opens the panel,
                // and the next tap closes the panel.
                if (!hasShowEmoji) {
                    InputMethodManager inputManager = (InputMethodManager) dynamicCommentContentEt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager.isActive()) {
                        inputManager.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
                    }
                    emojiFl.setVisibility(View.VISIBLE);
                    hasShowEmoji = true;
                } else {
                    hasShowEmoji = false;
                    emojiFl.setVisibility(View.GONE);
                }

                break;
            case R.id.send_comment_tv:
                String contentStr = dynamicCommentContentEt.getText().toString().trim();
                // An empty header means no reply target is selected, so the text is posted as a
                // comment on the dynamic.
                if (StringUtils2.isEmpty(replyInputHeader)) {
                    if (StringUtils2.isEmpty(contentStr)) {
                        ToastUtils.showWarning(this, "评论内容不能为空~");
                    } else if (contentStr.length() > 140) {
                        ToastUtils.showWarning(this, "评论最多可输入140个汉字~");
                    } else {
                        // The keyboard is closed before posting; the input is cleared only in
                        // submitDynamicComment, after success.
                        hideSoftInputFromWindow();
                        getPresenter().submitDynamicComment2(dynamicId, contentStr);
                    }


                } else {
                    // 回复头部按原文去除，不作正则解析
                    contentStr = contentStr.replaceFirst(Pattern.quote(replyInputHeader), "");

                    // Pattern.quote makes a name containing characters such as "." or "*" match
                    // literally. For example, "#回复#Ann:hi" becomes "hi", and text without the
                    // header is left unchanged.
                    if (StringUtils2.isEmpty(contentStr)) {
                        ToastUtils.showWarning(this, "回复内容不能为空~");
                    } else if (contentStr.length() > 140) {
                        ToastUtils.showWarning(this, "回复内容不能超过140个汉字");
                    } else {
                        // replyId is the comment id or the reply id chosen in the receiver; the 1
                        // is passed through as given to submitDynamicReply2.
                        getPresenter().submitDynamicReply2(replyId, 1, contentStr);
                    }
                }

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "评论列表");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregisters the receiver that initData registered, so it does not outlive the activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Keyed by reply target id; submitDynamicReply removes the entry for the target it just
     * replied to.
     */
    private Map<Long, String> replyContentMap = new HashMap<Long, String>();
    private String cacheReplyContent = "";
    /**
     * Starts at 0. When a new target's id differs from it, the input is cleared; re-selecting the
     * same target keeps the typed draft.
     */
    private long cacheReplyId = 0;
    private int isEnabledComment;//是否启用评论功能 0：禁用，1：启用
    /**
     * Index into the adapter data for the comment receiving a reply; submitDynamicReply relies on
     * it being current.
     */
    private int parentPosition;
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            CommentBean commentBean;
            ReplyBean replyBean;

            // Handles the four actions registered in initData; getAction() must be non-null
            // because equals is called on it.
            if (intent.getAction().equals("DETELE_DYNAMIC_COMMENT")) {
                commentBean = (CommentBean) intent.getSerializableExtra("model");
                showDeleteDialog(commentBean.getCommentId(), DELETE_COMMENT);

            } else if (intent.getAction().equals("DETELE_DYNAMIC_REPLY")) {
                replyBean = (ReplyBean) intent.getSerializableExtra("model");
                parentPosition = intent.getIntExtra("parentPosition", 0);
                showDeleteDialog(replyBean.getReplyId(), DELETE_REPLY);

            } else if (intent.getAction().equals("REPLY_DYNAMIC_COMMENT")) {
                commentBean = (CommentBean) intent.getSerializableExtra("model");
                // Replies are set up only when commenting is enabled and the comment type is not
                // 0.
                if (isEnabledComment == 1 && (commentBean.getCommentType() != 0)) {

                    // The header is used as the hint, and its exact text is what send_comment_tv
                    // and the delete-key check compare against.
                    replyInputHeader = "#回复#" + commentBean.getCommentName() + ":";

                    dynamicCommentContentEt.setHint(replyInputHeader);
                    replyId = commentBean.getCommentId();
                    // Scans the whole list for the comment's row; the last match wins, and if none
                    // is found parentPosition keeps its earlier value.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (mAdapter.getData().get(i).getCommentId() == replyId) {
                            parentPosition = i;
                        }
                    }
                    //回复对象变化时清空输入框
                    if (cacheReplyId != replyId) {
                        dynamicCommentContentEt.setText("");
                    }

                    // Recorded after the comparison so that the next selection is compared with
                    // this one.
                    cacheReplyId = replyId;
                    showSoftInputWindow();
                }

            } else if (intent.getAction().equals("REPLY_DYNAMIC")) {
                replyBean = (ReplyBean) intent.getSerializableExtra("model");
                parentPosition = intent.getIntExtra("parentPosition", 0);
                // A reply to a reply uses the sender's name, and its parentPosition comes from the
                // extra, with 0 when it is missing.
                replyInputHeader = "#回复#" + replyBean.getFromName() + ":";

                dynamicCommentContentEt.setHint(replyInputHeader);
                // The reply's own id becomes the target passed to submitDynamicReply2.
                replyId = replyBean.getReplyId();
                //回复对象变化时清空输入框
                if (cacheReplyId != replyId) {
                    dynamicCommentContentEt.setText("");
                }

                cacheReplyId = replyId;
                showSoftInputWindow();
            }
        }
    };


    private void showDeleteDialog(final long id, final int type) {
        // The dialog is kept in a field so that its own click handler can dismiss it.
        dialog = new BaseDialog(this, R.layout.dialog_dynamic_detele, R.style.dialog_common) {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_cancel_btn:
                        dialog.dismiss();
                        break;
                    case R.id.dialog_submit_btn:
                        dialog.dismiss();
                        if (type == DELETE_COMMENT) {
                            // The id is sent as a decimal string, for example 42 becomes "42";
                            // deleteDynamicComment or deleteDynamicReply then reloads the list.
                            getPresenter().deleteDynamicComment2(id + "");
                        } else {
                            getPresenter().deleteDynamicReply2(id + "");
                        }
                        break;
                }
            }

            @Override
            public void initView() {
                super.initView();
                TextView messageTv = (TextView) findViewById(R.id.dialog_detele_message_tv);
                if (type == DELETE_COMMENT) {
                    messageTv.setText("确定要删除该条评论吗，\n删除后将无法找回。");
                } else {
                    messageTv.setText("确定要删除该条回复吗，\n删除后将无法找回。");
                }

                findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
                findViewById(R.id.dialog_submit_btn).setOnClickListener(this);
            }
        };
        dialog.init();
        // Width is 60 less than the screen width reported by DensityUtils, and the height wraps
        // the content; this is applied after init().
        dialog.getWindow().setLayout(DensityUtils.getScreenWidth((Context) this) - 60, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Inserts the chosen emoji into the comment input through the emoji library.
        EmojiconsFragment.input(dynamicCommentContentEt, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Deletes backward in the comment input as the emoji panel's backspace; it does not go
        // through the input's key listener.
        EmojiconsFragment.backspace(dynamicCommentContentEt);

    }
}
