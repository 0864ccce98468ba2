/*
 * Runs the product-evaluation screen: the user types a review, picks up to six photos, and submits
 * both through the presenter. Photos live in static lists held by BitmapLoader and in the static
 * bmpList, which the grid adapter shows with one extra trailing tile that acts as the add button.
 * On submit, each cached bitmap is uploaded on its own, and the returned URLs are counted in
 * postEasyPostImageTwoUrlSuccess until all are back. They are then joined with commas and sent
 * with the review text. Success or failure of the review posts a RefreshEvent and closes the
 * screen, and every exit path clears the shared photo lists.
 */
package app.zalletix.a15998.view.evaluate;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.utils.BitmapLoader;
import app.zalletix.utils.GridDividerItemDecoration;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.image.BitmapUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.click.FastClickAvoider;
import com.sylarix.androidframe.common.handler.CallbackHandler;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 商品评价界面
 */
public class EvaluateDetailActivity extends LdyBaseMvpActivity<EvaluateDetailContract.View, EvaluateDetailPresenter>
        implements EvaluateDetailContract.View {

    private static final String TAG = "EvaluateDetailActivity";

    private String title;
    private LayoutInflater inflater;
    private boolean isBack;
    //添加图片
    public static ArrayList<Bitmap> bmpList = new ArrayList<>();
    private List<Bitmap> bitmaps;
    private static final int TAKE_PICTURE = 0;
    public static final int ADD_ICON = 3;
    public static final int SUCSSER = 8;
    private String path = "";
    /**
     * Maps each loaded file path to its scaled bitmap, so that deleting a bitmap from the grid can
     * find and remove its path from BitmapLoader.pathList.
     */
    private LinkedHashMap<String, Bitmap> comparisonMap = new LinkedHashMap<>();
    private CallbackHandler handler;
    /**
     * Set by the text watcher when the review exceeds 500 characters; submission is refused while
     * it is true.
     */
    private boolean isWolder;
    /**
     * Holds the text as it was before the latest edit, captured in beforeTextChanged, and is the
     * length checked in afterTextChanged.
     */
    private CharSequence temp = "";
    private int picIndex = 0;
    private String picUrl = "";

    /**
     * Counts upload responses that succeeded in the current submit; it is reset on every submit
     * and compared with the cache size to know when all images are done.
     */
    private int uploadImageCount = 0;
    //图片地址
    private String urlPath;
    private ProgressDialog progressDialog;
    private ArrayList<String> urlList;
    private OrderEvaluateBean orderEvaluateBean;

    private int isOpenPicComment;

    private int picCommentPointNum;

    /**
     * Guards the submit button so a second tap in quick succession does not start a duplicate
     * upload.
     */
    private FastClickAvoider fastClickAvoider = new FastClickAvoider();

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.toolbar_right_tv)
    TextView mToolbarRightTv;
    @Bind(R.id.tv_point)
    TextView tvPoint;
    @Bind(R.id.et_inputTitle)
    EditText inputTitleEt;
    @Bind(R.id.iv_showicon)
    ImageView showiconIv;
    @Bind(R.id.recycleview_pic)
    RecyclerView mPicRecyclerView;

    private EvaluationPicAdapter mAdapter;


    @Override
    protected void onResume() {
        super.onResume();
        StatService.onPageStart(EvaluateDetailActivity.this, "商品评价");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(EvaluateDetailActivity.this, "商品评价");
    }

    /**
     * initView must run before setListener, because setListener attaches listeners to mAdapter,
     * which is created in initView.
     */
    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        initView();
        setListener();
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_evaluate;
    }

    private void initTitle() {
        setU1cityBaseToolBar(mToolbar, "商品评价");
        mToolbarRightTv.setText("完成");
        mToolbarRightTv.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public EvaluateDetailPresenter createPresenter() {
        return new EvaluateDetailPresenter(this);
    }


    public void initView() {
        urlList = new ArrayList<>();
        inflater = LayoutInflater.from(getApplicationContext());
        if (getIntent() != null) {
            orderEvaluateBean = (OrderEvaluateBean) getIntent().getSerializableExtra("orderEvaluate");
            if (orderEvaluateBean != null) {
                isOpenPicComment = getIntent().getIntExtra("isOpenPicComment", 0);
                picCommentPointNum = getIntent().getIntExtra("picCommentPointNum", 0);
                // With pictures earning no points (flag 0), a plain prompt is shown; otherwise the
                // prompt names the point reward.
                if (isOpenPicComment == 0) {
                    StringUtils2.setText(tvPoint,"给大家秀秀您买了什么宝贝吧~");
                } else {
                    SpannableStringBuilder builder = new SpannableStringBuilder("给大家秀秀您买了什么宝贝，再领" + picCommentPointNum + "积分");
                    // The fixed prefix is 15 characters long, so the number starts at index 15;
                    // for 20 points the span covers 15 to 17 and colours just "20".
                    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_color)), 15, (picCommentPointNum + "").length() + 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvPoint.setText(builder);
                }
            }
        }
        bitmaps = BitmapLoader.bitmapCache;
        // Leftover images from an earlier visit are discarded, so every screen starts with empty
        // shared lists.
        if (BitmapLoader.bitmapCache.size() != 0) {
            clearImage();
        }
        LogUtil.error(TAG, "--------开始=" + BitmapLoader.bitmapCache.size());
        mAdapter = new EvaluationPicAdapter();
        mPicRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        mPicRecyclerView.addItemDecoration(new GridDividerItemDecoration(mContext, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F), R.color.white));
        // Receives message 1 from the adapter's loading thread, so the view changes and
        // notifyDataSetChanged run on the thread that owns this handler rather than on the loader
        // thread.
        handler = new CallbackHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        // The grid replaces the large add icon only once at least one image
                        // exists.
                        if (BitmapLoader.bitmapCache.size() > 0) {
                            showiconIv.setVisibility(View.GONE);
                            mPicRecyclerView.setVisibility(View.VISIBLE);
                        }

                        mAdapter.notifyDataSetChanged();

                        break;
                }
                return false;
            }
        });

        // Starts the background load, which fills bmpList and posts message 1 when done; the
        // adapter is given the same bmpList object so later refreshes see its new contents.
        mAdapter.update();
        mAdapter.setNewData(bmpList);
        mPicRecyclerView.setFocusable(false);
        mPicRecyclerView.setAdapter(mAdapter);

    }

    public void setListener() {
        inputTitleEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // temp is the pre-edit text, so a 505-character entry reports an overage of 5 and
                // blocks submission through isWolder.
                if (temp.length() > 500) {
                    ToastUtils.show(getApplicationContext(), "最多只能输入" + 500 + "个汉字,已超出" + (temp.length() - 500) + "字");
                    isWolder = true;
                } else {
                    isWolder = false;
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Position 6 is past the six visible tiles, so taps there are ignored.
                if (i == 6) {
                    return;
                }
                // bmpList holds the cached images plus one trailing tile, so with 2 images
                // position 2 is the add tile. Tapping it empties the cache and opens the picker,
                // whose result is handled under ADD_ICON.
                if (i == BitmapLoader.bitmapCache.size()) {
                    BitmapLoader.bitmapCache.clear();
                    Intent intent = new Intent(EvaluateDetailActivity.this, PicActivity.class);
                    intent.putExtra("photo", "editing");
                    startActivityForResult(intent, ADD_ICON, false);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.iv_deleter:
                        // Removal uses the same position in both BitmapLoader.bitmapCache and
                        // bmpList, which line up because bmpList is rebuilt from the cache with
                        // only one trailing element added.
                        if (BitmapLoader.bitmapCache.size() > 0) {
                            //先获取到要删除的Bitmap
                            Bitmap bitmap = BitmapLoader.bitmapCache.get(position);
                            //在BitmapCache中移除
                            BitmapLoader.bitmapCache.remove(position);
                            bmpList.remove(position);

                            int index = comparisonMap.size();
                            Set<String> set = comparisonMap.keySet();
                            // Finds the path whose loaded bitmap equals the removed one and drops
                            // it from pathList, so the next load does not bring the deleted image
                            // back.
                            for (String key : set) {
                                Bitmap mapBitmap = comparisonMap.get(key);
                                if (mapBitmap == null) continue;
                                if (mapBitmap.equals(bitmap)) {
                                    if (BitmapLoader.pathList.contains(key)) {
                                        BitmapLoader.pathList.remove(key);
                                    }
                                }
                            }

                            if (BitmapLoader.recycledBitmaps.contains(bitmap)) {
                                BitmapLoader.recycledBitmaps.remove(bitmap);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Once no tiles remain, the grid is hidden and the large add icon is shown
                        // again.
                        if (bmpList.size() == 0) {
                            showiconIv.setVisibility(View.VISIBLE);
                            mPicRecyclerView.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }


    @OnClick({R.id.toolbar_iv_left, R.id.toolbar_right_tv, R.id.iv_showicon})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_left:
                // The shared photo lists are emptied before leaving, so the next screen does not
                // inherit them.
                clearImage();
                finishAnimation();
                break;
            case R.id.toolbar_right_tv:
                //商品评价提交
                if (!fastClickAvoider.isFastClick()) {
                    // Each submit starts with a fresh counter and URL list, because the success
                    // callback compares the count with the cache size.
                    uploadImageCount = 0;
                    urlList.clear();
                    MobclickAgent.onEvent(EvaluateDetailActivity.this, "EvaluateAddViewEvent");
                    title = inputTitleEt.getText().toString().trim();
                    int textSize = title.length();
                    //评论内容
                    if (StringUtils2.isBlank(title)) {
                        // An empty or blank review is replaced by a default positive text; the
                        // content is stored on the bean even when the length check below then
                        // stops the submit.
                        orderEvaluateBean.setEvaluationContent("宝贝不错呦！");
                    } else {
                        orderEvaluateBean.setEvaluationContent(title);
                    }

                    if (isWolder) {
                        showToast("最多只能输入" + 500 + "个汉字,已超出" + (textSize - 500) + "字");
                        return;
                    }

                    // With images, submission is deferred to postEasyPostImageTwoUrlSuccess after
                    // the last upload answers. Without images, the review is sent at once with an
                    // empty URL string.
                    if (BitmapLoader.bitmapCache.size() > 0) {
                        for (int i = 0; i < BitmapLoader.bitmapCache.size(); i++) {
                            uploadImage(BitmapLoader.bitmapCache.get(i));

                        }
                    } else {
                        submitEvaluate(orderEvaluateBean.getLocalItemId(), orderEvaluateBean.getItemOrderId(), orderEvaluateBean.getEvaluationContent(), "");
                    }
                }
                break;
            case R.id.iv_showicon:
                // The loading dialog stays up until onActivityResult handles ADD_ICON and
                // dismisses it.
                progressDialog = ProgressDialog.show(this, null, "正在加载图片...");
                Intent intent = new Intent(EvaluateDetailActivity.this, PicActivity.class);
                intent.putExtra("photo", "editing");
                startActivityForResult(intent, ADD_ICON, false);
                break;
        }
    }

    /**
     * Grid adapter over bmpList that draws at most six tiles, with the last visible tile shown as
     * the add button and all others showing a cached bitmap with a delete control.
     */
    private class EvaluationPicAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

        public EvaluationPicAdapter() {
            super(R.layout.item_published_grida);
        }

        private void update() {
            // Delegates to loading(), which rebuilds bmpList on a worker thread.
            this.loading();
        }

        @Override
        protected void convert(BaseViewHolder helper, Bitmap item) {

            ImageView mItemGridaImage = (ImageView) helper.getView(R.id.item_grida_image);
            ImageView mIvDeleter = (ImageView) helper.getView(R.id.iv_deleter);

            // Tiles from position 6 onward are hidden, capping the visible grid at six.
            if (helper.getAdapterPosition() < 6) {
                mItemGridaImage.setVisibility(View.VISIBLE);
                // The final element of bmpList is the duplicated placeholder, so it is drawn as
                // the add icon with its delete control hidden but still taking space.
                if (helper.getAdapterPosition() == bmpList.size() - 1) {
                    mIvDeleter.setVisibility(View.INVISIBLE);
                    mItemGridaImage.setImageBitmap(BitmapFactory.decodeResource(
                            EvaluateDetailActivity.this.getResources(), R.drawable.ic_addicon));

                } else {
                    mIvDeleter.setVisibility(View.VISIBLE);
                    // Other tiles read the bitmap straight from the cache at the same position,
                    // and the bounds check skips positions the cache does not reach.
                    if (helper.getAdapterPosition() < BitmapLoader.bitmapCache.size()) {
                        mItemGridaImage.setImageBitmap(BitmapLoader.bitmapCache.get(helper.getAdapterPosition()));
                    }


                }
            } else {
                mItemGridaImage.setVisibility(View.GONE);
                mIvDeleter.setVisibility(View.GONE);
            }

            // Registers the delete icon so taps on it reach the activity's
            // OnItemChildClickListener with the tile's position.
            helper.addOnClickListener(R.id.iv_deleter);
        }

        public void loading() {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Each path in pathList is decoded scaled down and added to the cache unless
                    // that bitmap is already there. An IOException stops the loop at the failing
                    // path, leaving earlier images in place.
                    if (BitmapLoader.pathList.size() > 0) {
                        try {
                            for (int i = 0; i < BitmapLoader.pathList.size(); i++) {
                                String k = BitmapLoader.pathList.get(i);
                                //压缩图片
                                Bitmap bitmap = BitmapLoader.loadScaledBitmap(k);
                                if (!BitmapLoader.bitmapCache.contains(bitmap)) {
                                    BitmapLoader.bitmapCache.add(bitmap);
                                    comparisonMap.put(k, bitmap);
                                }
                            }
                        } catch (IOException error) {
                            error.printStackTrace();
                        }
                    }

                    // If any recycled bitmap is missing from the cache, the entire recycled list
                    // is appended to the cache.
                    for (int i = 0; i < BitmapLoader.recycledBitmaps.size(); i++) {
                        if (!BitmapLoader.bitmapCache.contains(BitmapLoader.recycledBitmaps.get(i))) {
                            BitmapLoader.bitmapCache.addAll(BitmapLoader.recycledBitmaps);
                        }
                    }

                    // bmpList is rebuilt as a copy of the cache; with 3 cached images it becomes 4
                    // elements, the fourth being a repeat of the first that serves as the add
                    // tile.
                    bmpList.clear();
                    bmpList.addAll(BitmapLoader.bitmapCache);

                    if (CollectionUtils.isNotEmpty(bmpList)) {
                        //初始化数据，将第一个集合的数据，加入到集合的最后一个
                        bmpList.add(bmpList.get(0));
                    }

                    // Control returns to the handler created in initView, which toggles visibility
                    // and refreshes the grid.
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }).start();
        }

    }


    private void uploadImage(Bitmap bitmap) {
        AppSession.init();
        // The file name joins the current user's mobile number with the current time in
        // milliseconds, keeping names distinct between uploads; AppSession.init is called first so
        // currentUser can be read.
        String imageName =
                AppSession.currentUser.getMobile() + "_" + new Date().getTime() + "_self_photo.jpg";

        // The bitmap is compressed with a setting of 75 before the presenter uploads it; the
        // answer arrives in postEasyPostImageTwoUrlSuccess or postEasyPostImageTwoUrlFail.
        getPresenter().uploadTwoImages(BitmapUtils.compress(bitmap,75),imageName);

    }

    @Override
    public void postEasyPostImageTwoUrlSuccess(JsonResponse response) {
        LogUtil.debug("api4", "kkk" + response.toString());
        if (response.isSuccess()) {
            try {
                // Backslashes are stripped from the returned "all" value, so an escaped "a\/b" is
                // stored as "a/b".
                urlList.add(response.getResultString("all").replace("\\", ""));
                uploadImageCount++;
                // URLs are kept in the order the responses arrive. Only the response that brings
                // the count up to the cache size triggers the submit, so 3 images give "u1,u2,u3"
                // after the third reply.
                if (uploadImageCount == BitmapLoader.bitmapCache.size()) {
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < urlList.size(); i++) {
                        buffer.append(urlList.get(i));
                        if (i != urlList.size() - 1) {
                            buffer.append(",");
                        }
                    }
                    String imageUrls = buffer.toString();
                    submitEvaluate(orderEvaluateBean.getLocalItemId(), orderEvaluateBean.getItemOrderId(), orderEvaluateBean.getEvaluationContent(), imageUrls);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A failed response shows a message and adds nothing to the count, so the submit never
            // fires for this round; the user must tap the button again.
            showToast("上传图片失败，请重试");
        }
    }

    private void submitEvaluate(String localItemId, String itemOrderId, String evaluationContent, String urlPath) {

        getPresenter().submitItemEvaluation(localItemId, itemOrderId, evaluationContent, urlPath);
        // The shared photo lists are cleared as soon as the request is handed to the presenter,
        // before its result arrives.
        clearImage();
    }

    @Override
    public void postEasyPostImageTwoUrlFail(String msg) {
        showToast(msg);
    }

    @Override
    public void submitItemEvaluationSuccess(String localItemId) {
        // Both success and failure post the refresh event, which also closes the screen.
        postRefreshEvaluateList(localItemId);
        showToast("评论成功！");
    }


    @Override
    public void submitItemEvaluationFail(String localItemId, String msg) {
        showToast(msg);
        postRefreshEvaluateList(localItemId);
    }

    /**
     * @param localItemId
     * 刷新评论前一个界面
     */
    private void postRefreshEvaluateList(String localItemId) {
        // Posts the item id on the default EventBus so that subscribers can refresh their
        // evaluation list, then closes this screen.
        RefreshEvent event = new RefreshEvent();
        event.setContent(localItemId);
        EventBus.getDefault().post(event);
        finishAnimation();
    }

    private void clearImage() {
        // Empties every shared image list and the local path map; because these are static or
        // shared, this must run before leaving the screen or stale photos reappear next time.
        if (BitmapLoader.bitmapCache.size() > 0) {
            BitmapLoader.bitmapCache.clear();
        }
        if (BitmapLoader.pathList.size() > 0) {
            BitmapLoader.pathList.clear();
        }
        if (BitmapLoader.recycledBitmaps.size() > 0) {
            BitmapLoader.recycledBitmaps.clear();
        }
        if (comparisonMap.size() > 0) {
            comparisonMap.clear();
        }
    
        if (bmpList.size() > 0) {
            bmpList.clear();
        }
        

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key closes the screen and clears the shared images, and it is handled here
            // rather than passed to the superclass.
            isBack = true;
            finishAnimation();
            clearImage();
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.error(TAG, "--------requestCode=" + requestCode + ";resultCode=" + resultCode);
        switch (requestCode) {
            case TAKE_PICTURE:
                // A camera result adds the current path only when fewer than six photos are
                // queued.
                if (BitmapLoader.pathList.size() < 6 && resultCode == Activity.RESULT_OK) {
                    BitmapLoader.pathList.add(path);
                }
                break;
            case ADD_ICON:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (mAdapter != null) {
                    // Returning from the picker reloads pathList into the cache and grid on a
                    // background thread; the visibility check below sees only images cached before
                    // that thread finishes, and message 1 covers the rest.
                    mAdapter.update();
                }

                if (BitmapLoader.bitmapCache.size() > 0) {
                    showiconIv.setVisibility(View.GONE);
                    mPicRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    /**
     * Event carrying the evaluated item id, posted through EventBus when this screen finishes a
     * submit.
     */
    public class RefreshEvent {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
