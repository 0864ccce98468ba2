/*
 * Shows one dynamic post: a header with an image banner, linked goods, author info, like state and
 * liker avatars, a RecyclerView of comments, a footer of recommended posts, and a bottom bar for
 * writing comments and replies. onCreateMvp reads the post id from the intent and asks the
 * presenter to load it. The presenter's getDynamicDetail callback fills every header, list and
 * footer view and decides whether the input bar is shown. Broadcasts from comment rows set
 * replyInputHeader, replyId and parentPosition, and the send button uses these to choose between
 * posting a comment and posting a reply. Likes update the screen at once and are sent through
 * EasySupportApi.
 */
package app.zalletix.a15998.view.guiderTalking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.ReplyBean;
import app.zalletix.a15998.model.javabean.comment.CommentBean;
import app.zalletix.a15998.model.javabean.customer.EventRefreshBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailGoodsBean;
import app.zalletix.a15998.model.javabean.guiderTalking.DynamicDetailPraiseBean;
import app.zalletix.a15998.model.javabean.guiderTalking.RecommDynamicItemBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.comment.DynamicAllCommentContract;
import app.zalletix.a15998.view.comment.DynamicAllCommentPresenter;
import app.zalletix.a15998.view.comment.DynamicDetailCommentAdapter;
import app.zalletix.a15998.view.comment.NewDynamicAllCommentActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.Component.emojimaster.EmojiconEditText;
import com.sylarix.androidframe.Component.emojimaster.EmojiconGridFragment;
import com.sylarix.androidframe.Component.emojimaster.EmojiconsFragment;
import com.sylarix.androidframe.Component.emojimaster.emoji.Emojicon;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.sylarix.androidframe.customView.ExactlyListView;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import welrevio.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Listens to banner page changes to keep the image counter current, routes clicks and touches from
 * its own views, and receives emoji panel input for the comment field.
 */
public class DynamicDetailActivity extends LdyBaseMvpActivity<DynamicAllCommentContract.View, DynamicAllCommentPresenter> implements ViewPager

		.OnPageChangeListener, View.OnClickListener,View.OnTouchListener, DynamicAllCommentContract.View, EmojiconGridFragment

		.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
	/**
	 * Passed to showDeleteDialog to pick the dialog message, the cast of the model and the
	 * presenter delete call.
	 */
	private static final int          DELETE_COMMENT = 0;
	private static final int          DELETE_REPLY   = 1;
	@Bind(R.id.toolbar_title)
	TextView                          toolbarTitle;
	@Bind(R.id.toolbar_right_iv)
	ImageView                         toolbarRightIv;
	@Bind(R.id.toolbar)
	Toolbar                           toolbar;

	private BannerViewPager             bvpDynamicDetail;
	private TextView                    tvImagePageCount;
	@Bind(R.id.send_comment_tv)
	TextView                            sendCommentTv;
	private BannerAdapter               bannerAdapter;
	private ExactlyListView             elvDynamicProList;
	private Button                      contactGuiderBtn;
	private TextView                    tvDynamicTitle;
	private TextView                    tvGuiderName;
	private TextView                    tvCrerateTime;
	private ImageView                   rivGuiderImage;
	private RelativeLayout              clickLikeLayout;
	private RelativeLayout              pariseTotalLayout;
	private GridView                    pariseGridView;
	private TextView                    pariseTotalView;
	private ImageView                   likeView;
	private TextView                    likeNumView;
	private LinearLayout                commentToplayout;
	private TextView                    totalCommentView;
	private TextView                    commentAllView;
	private ExactlyListView             egRecommDynamicList;
	@Bind(R.id.dynamic_comment_content_et)
	EmojiconEditText                    dynamicCommentContentEt;
	@Bind(R.id.emoji_iv)
	ImageView                           emojiIv;
	@Bind(R.id.emoji_fl)
	FrameLayout                         emojiFl;
	@Bind(R.id.activity_product_detail_ll)
	LinearLayout                        activityProductDetailLl;
	@Bind(R.id.rcv_dynamic_detail)
	RecyclerView                        rcvDynamicDetail;
	@Bind(R.id.dynamic_publish_comment_ll)
	LinearLayout                        dynamicPublishCommentLl;
	/**
	 * Holds the comment list and also carries the header and footer views, so the whole page
	 * scrolls as one RecyclerView.
	 */
	private DynamicDetailCommentAdapter mAdapter;

	/**
	 * Tracks whether emojiFl is visible. The keyboard and the emoji panel are kept mutually
	 * exclusive, and every path that shows one hides the other.
	 */
	private boolean     hasShowEmoji                    = false;
	/**
	 * Null means the send button posts a new comment. Non-null means reply mode: the value is
	 * shown as the hint and is stripped from the typed text before sending.
	 */
	private String replyInputHeader = null;
	/**
	 * Local like state. It is seeded from getIsPraised() == 1 on each detail load and flipped by
	 * every tap on the like icon.
	 */
	private boolean     hasLike                         = false;
	/**
	 * An intent value of 1 opens the keyboard once after the detail loads. It is then reset to 0
	 * so later reloads do not reopen it.
	 */
	private int isComment;

	private String dynamicId;
	private View   headerView;
	private View   footView;

	private DynamicDetailBean shopGuideDynamicDetail;
	/**
	 * Index in mAdapter's data of the comment that a successful reply is appended to in
	 * submitDynamicReply.
	 */
	private int               parentPosition;
	/**
	 * Id of the comment or reply being answered, and the key for replyContentMap. 0 means no reply
	 * target is active.
	 */
	private long              replyId;
	private BaseDialog        dialog                 = null;
	/**
	 * Tracks registration because onPause, onDestroy and opening the full comment page all try to
	 * unregister the receiver.
	 */
	private boolean           receiverRegistered     = false;

	/**
	 * Unsent reply drafts, keyed by replyId. onTouch saves a draft when the user taps outside the
	 * field, and showSoftInputWindow restores it.
	 */
	private Map<Long, String> replyContentMap = new HashMap<>();
	private int isEnabledComment;//是否开启评论 0：未开启，1：开启

	/**
	 * initRcyView must run before initHeadView and initFootView, because those attach views to
	 * mAdapter. setListener runs last because it uses headerView, footView and views found inside
	 * them.
	 */
	@Override
	protected void onCreateMvp() {
		setImmersion();
		initData();
		initTitle();
		initRcyView();
		initHeadView();
		initFootView();
		setListener();
	}

	@NonNull
	@Override
	public DynamicAllCommentPresenter createPresenter() {
		return new DynamicAllCommentPresenter(this);
	}

	@Override
	public void setImmersion() {
		getImmersion().setToolbar(toolbar, true);
	}

	@Override
	protected int setLayoutResId() {
		return R.layout.activity_shop_guide_dynamic_datail;
	}

	/**
	 * Registers the receiver on every resume and unregisters it in onPause, so comment-row
	 * broadcasts are handled only while this page is in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onPageStart(this, "动态详情");
		IntentFilter filter = new IntentFilter();
		filter.addAction("DETELE_DYNAMIC_COMMENT");
		filter.addAction("DETELE_DYNAMIC_REPLY");
		filter.addAction("REPLY_DYNAMIC_COMMENT");
		filter.addAction("REPLY_DYNAMIC");
		registerReceiver(receiver, filter);
		receiverRegistered = true;
	}

	private void initTitle() {
		toolbarTitle.setText("动态详情");
		toolbarRightIv.setImageResource(R.drawable.ic_title_share);
		toolbarRightIv.setVisibility(View.VISIBLE);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		// throttleFirst drops further taps within one second, so a double tap opens only one share
		// sheet.
		RxView.clicks(toolbarRightIv).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
			@Override
			public void call(Void v) {
				startShare();
			}
		});
	}

	/**
	 * Returns silently until a detail has loaded. The link is built from the H5 base URL and the
	 * id; for example, id 42 gives base + "/dynamicDetail?id=42&version=new" before the common
	 * parameters are appended. The first picture is the share image, or an empty string when there
	 * are none.
	 */
	private void startShare() {
		if (StringUtils2.isEmpty(dynamicId) || shopGuideDynamicDetail == null) {
			return;
		}
		MobclickAgent.onEvent(this, "guiderDetailShareEvent");
		String shopGuideDynamicDetailPageUrl = String.format("%s/dynamicDetail?id=%s&version=new", AppSession
				.getH5BaseUrl(), dynamicId);
		String imageUrl;
		if (shopGuideDynamicDetail.getPicUrlList() != null && shopGuideDynamicDetail.getPicUrlList().length > 0) {
			imageUrl = shopGuideDynamicDetail.getPicUrlList()[0];
		} else {
			imageUrl = "";
		}
		ShareContent shareContent = new ShareContent();
		shareContent.setContent("很有意思哟，你也看看~");
		shareContent.setTitle(shopGuideDynamicDetail.getDynamicTitle());
		shareContent.setImageUrl(imageUrl);
		shareContent.setTargetUrl(UrlParams.appendCommonParams(shopGuideDynamicDetailPageUrl));
		shareContent.setShowWatermark(true);
		ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent), null, null);
	}

	private void initRcyView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rcvDynamicDetail.setLayoutManager(layoutManager);
		mAdapter = new DynamicDetailCommentAdapter(this);
		rcvDynamicDetail.setAdapter(mAdapter);
		// STATE_HIDDEN keeps the keyboard closed on entry. ADJUST_PAN shifts the window instead of
		// resizing it when the keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	private void initHeadView() {
		// The emoji grid goes into emoji_fl, which stays hidden until the emoji button toggles it.
		getSupportFragmentManager().beginTransaction().replace(R.id.emoji_fl, EmojiconsFragment.newInstance(false))

				.commit();
		// The header is inflated without a parent, so every view inside it is found through
		// headerView rather than through ButterKnife.
		headerView = LayoutInflater.from(this).inflate(R.layout.header_dynamic_comment, null);
		bvpDynamicDetail = (BannerViewPager) headerView.findViewById(R.id.bvpDynamicDetail);
		tvImagePageCount = (TextView) headerView.findViewById(R.id.tvImagePageCount);
		elvDynamicProList = (ExactlyListView) headerView.findViewById(R.id.elvDynamicProList);
		tvDynamicTitle = (TextView) headerView.findViewById(R.id.tvDynamicTitle);
		tvGuiderName = (TextView) headerView.findViewById(R.id.tvGuiderName);
		tvCrerateTime = (TextView) headerView.findViewById(R.id.tvCrerateTime);
		rivGuiderImage = (ImageView) headerView.findViewById(R.id.rivGuiderImage);
		clickLikeLayout = (RelativeLayout) headerView.findViewById(R.id.click_like_ll);
		likeView = (ImageView) headerView.findViewById(R.id.dynamic_detail_like_iv);
		likeNumView = (TextView) headerView.findViewById(R.id.dynamic_detail_like_num_tv);
		pariseTotalLayout = (RelativeLayout) headerView.findViewById(R.id.dynamic_like_users_rl);
		pariseGridView = (GridView) headerView.findViewById(R.id.like_users_headers_gv);
		pariseTotalView = (TextView) headerView.findViewById(R.id.like_total_tv);
		commentToplayout = (LinearLayout) headerView.findViewById(R.id.dynamic_comment_head_ll);
		commentAllView = (TextView) headerView.findViewById(R.id.comment_all_tv);
		totalCommentView = (TextView) headerView.findViewById(R.id.total_comment_tv);
		contactGuiderBtn = (Button) headerView.findViewById(R.id.btnContactGuider);
		contactGuiderBtn.setText("联系" + AppPreferenceUtils.getGuiderAlias(this));
		// The contact button is hidden whenever the IM service reports that it is unavailable.
		contactGuiderBtn.setVisibility(ContactServiceState.isServiceAvailable() ? View.VISIBLE : View.GONE);
		mAdapter.addHeaderView(headerView);
	}

	private void initFootView() {
		footView = LayoutInflater.from(this).inflate(R.layout.footer_dynamic_comment, null);
		egRecommDynamicList = (ExactlyListView) footView.findViewById(R.id.egRecommDynamicList);
		mAdapter.addFooterView(footView);
	}

	/**
	 * Only re-sets the same listeners. Setting a listener again replaces the earlier one.
	 */
	public void initView() {
		setListener();
	}

	/**
	 * If getIntent returns null, dynamicId stays null and is still passed to loadDynamicDetail.
	 */
	public void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			dynamicId = (String) intent.getExtras().get("dynamicId");
			isComment = intent.getIntExtra("isComment", 0);
		}
		getPresenter().loadDynamicDetail(dynamicId);
	}

	/**
	 * All taps are routed to onClick. Touches on the root, list, header and footer are routed to
	 * onTouch, which closes the keyboard.
	 */
	private void setListener() {
		sendCommentTv.setOnClickListener(this);
		emojiIv.setOnClickListener(this);
		contactGuiderBtn.setOnClickListener(this);
		bvpDynamicDetail.setOnPageChangeListener(this);
		likeView.setOnClickListener(this);
		commentAllView.setOnClickListener(this);
		emojiIv.setOnClickListener(this);
		sendCommentTv.setOnClickListener(this);
		activityProductDetailLl.setOnTouchListener(this);
		rcvDynamicDetail.setOnTouchListener(this);
		headerView.setOnTouchListener(this);
		footView.setOnTouchListener(this);
		// In reply mode, pressing delete when the trimmed text equals the reply header exactly
		// closes the keyboard. Returning false lets the delete key still reach the field.
		dynamicCommentContentEt.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				//回复框只剩回复头部时按下删除键，就隐藏软键盘
				String content = dynamicCommentContentEt.getText().toString().trim();
				if (!StringUtils2.isEmpty(replyInputHeader) && keyCode == KeyEvent.KEYCODE_DEL && event.getAction() ==
						KeyEvent.ACTION_DOWN && content.equals(replyInputHeader)) {
					hideSoftInputFromWindow();
				}
				return false;
			}
		});

		// Touching the field opens the keyboard and closes the emoji panel. Returning false keeps
		// the field's own touch handling, such as cursor placement.
		dynamicCommentContentEt.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				showSoftInputWindow();
				return false;
			}
		});
	}

	/**
	 * Closes both input surfaces in one call: the keyboard through InputMethodManager and the
	 * emoji panel through emojiFl.
	 */
	private void hideSoftInputFromWindow() {
		InputMethodManager imm = (InputMethodManager) dynamicCommentContentEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
		}
		if (hasShowEmoji) {
			emojiFl.setVisibility(View.GONE);
			hasShowEmoji = false;
		}
	}

	/**
	 * After focusing and opening the keyboard, restores any non-empty draft saved for the current
	 * replyId and moves the cursor to its end.
	 */
	private void showSoftInputWindow() {

		dynamicCommentContentEt.requestFocus();//获得焦点
		InputMethodManager imm = (InputMethodManager) dynamicCommentContentEt.getContext().getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(dynamicCommentContentEt, 0);

		if (hasShowEmoji) {
			emojiFl.setVisibility(View.GONE);
			hasShowEmoji = false;
		}

		if (replyContentMap.containsKey(replyId) && !StringUtils2.isEmpty(replyContentMap.get(replyId))) {
			dynamicCommentContentEt.setText(replyContentMap.get(replyId));
			dynamicCommentContentEt.setSelection(replyContentMap.get(replyId).length());
		}

	}

	/**
	 * Handles every view registered in setListener. Ids not listed in the cases are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Opening the emoji panel first closes the keyboard. Closing the panel does not reopen
			// the keyboard.
			case R.id.emoji_iv://切换表情与键盘
				if (!hasShowEmoji) {
					InputMethodManager imm = (InputMethodManager) dynamicCommentContentEt.getContext()

							.getSystemService(INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(dynamicCommentContentEt.getApplicationWindowToken(), 0);
					}
					emojiFl.setVisibility(View.VISIBLE);
					hasShowEmoji = true;
				} else {
					hasShowEmoji = false;
					emojiFl.setVisibility(View.GONE);
				}
				break;
			case R.id.send_comment_tv:
				String commentContent = dynamicCommentContentEt.getText().toString().trim();
				// The mode depends only on replyInputHeader. The receiver sets it for replies, and
				// submitDynamicReply clears it.
				if (StringUtils2.isEmpty(replyInputHeader)) {// 评论
					if (StringUtils2.isEmpty(commentContent)) {
						ToastUtils.showToast(this, "评论内容不能为空~");
						return;
					}
					// The limit counts Java chars after trimming, so 141 chars is rejected and 140
					// is accepted.
					if (commentContent.length() > 140) {
						ToastUtils.showToast(this, "评论最多可输入140个汉字~");
						return;
					}
					hideSoftInputFromWindow();
					getPresenter().submitDynamicComment2(dynamicId, commentContent);
				} else {// 回复
					// Pattern.quote makes the header's characters, such as '#' and ':', match
					// literally, and replaceFirst removes only its first occurrence. For example,
					// "#回复#N:hi" with header "#回复#N:" leaves "hi".
					String s = commentContent.replaceFirst(Pattern.quote(replyInputHeader), "");
					if (StringUtils2.isEmpty(s)) {
						ToastUtils.showToast(this, "回复内容不能为空~");
						return;
					} else if (s.length() > 140) {
						ToastUtils.showToast(this, "回复内容不能超过140个汉字");
						return;
					}
					hideSoftInputFromWindow();
					getPresenter().submitDynamicReply2(replyId, 1, s);
				}

				break;
			case R.id.btnContactGuider:
				MobclickAgent.onEvent(this, "guiderDetailContactEvent");
				IMManager.getInstance().openChat(false, this, false, ContactManager.getInstance().getGuiderInfo());
				break;
			case R.id.dynamic_detail_like_iv://点赞
				updatePraiseView(true);
				break;
			case R.id.comment_all_tv://全部
				// Stops handling row broadcasts here while the full comment page is open. onResume
				// registers the receiver again on return, and onActivityResult reloads the page
				// when that page returns result code 2.
				unregisterReceiverIfRegistered();
				Intent intent = new Intent(this, NewDynamicAllCommentActivity.class);
				intent.putExtra("dynamicId", dynamicId);
				intent.putExtra("isEnabledComment",isEnabledComment);
				startActivityForResult(intent, 1, false);
				break;
		}
	}

	/**
	 * With needUpdateNum true, this is a user tap: it flips hasLike, changes both the shown and
	 * the stored total by one, and sends operation 1 to like or 0 to unlike. For example, a total
	 * of 5 when not liked becomes 6 and sends 1. With false, it only redraws the icon, color and
	 * count from the current state. Both paths post an EventRefreshBean to EventBus subscribers,
	 * including on the first render after a load.
	 */
	private void updatePraiseView(boolean needUpdateNum) {
		if (shopGuideDynamicDetail == null) {
			return;
		}
		if (needUpdateNum) {
			if (!hasLike) {
				hasLike = true;
				likeView.setImageResource(R.drawable.guider_dynamic_collection_selected_ic);
				likeNumView.setText("" + (shopGuideDynamicDetail.getPraiseTotal() + 1));
				shopGuideDynamicDetail.setPraiseTotal(shopGuideDynamicDetail.getPraiseTotal() + 1);
				likeNumView.setTextColor(Color.WHITE);
				submitDynamicPraise(1);
			} else {
				hasLike = false;
				likeView.setImageResource(R.drawable.guider_dynamic_collection_unselected_ic);
				likeNumView.setText("" + (shopGuideDynamicDetail.getPraiseTotal() - 1));
				shopGuideDynamicDetail.setPraiseTotal(shopGuideDynamicDetail.getPraiseTotal() - 1);
				likeNumView.setTextColor(getResources().getColor(R.color.light_text_color));
				submitDynamicPraise(0);
			}

		} else {
			if (hasLike) {
				likeView.setImageResource(R.drawable.guider_dynamic_collection_selected_ic);
				likeNumView.setTextColor(Color.WHITE);
			} else {
				likeView.setImageResource(R.drawable.guider_dynamic_collection_unselected_ic);
				likeNumView.setTextColor(getResources().getColor(R.color.light_text_color));
			}
			likeNumView.setText("" + shopGuideDynamicDetail.getPraiseTotal());
		}
		EventRefreshBean refreshBean = new EventRefreshBean();
		refreshBean.setRefreshDynamicCollection(true);
		EventBus.getDefault().post(refreshBean);
	}

	/**
	 * A null or empty array gives an empty banner. The counter is shown only with more than one
	 * image; for example, 3 images show "1/3". The height is 265dp converted to pixels.
	 */
	private void initBannerData(String[] picUrlList) {
		ArrayList<BaseModel> bannerList = new ArrayList<>();
		if (picUrlList != null && picUrlList.length > 0) {
			for (int i = 0; i < picUrlList.length; i++) {
				BaseModel adType = new BaseModel();
				adType.setPicUrl(picUrlList[i]);
				bannerList.add(adType);
			}
		}
		// 设置 banner 高度
		int bannerHeight = DensityUtils.dip2px(this, 265.0F);

		bannerAdapter = new BannerAdapter(this, bannerList, bannerHeight, ImageView.ScaleType.FIT_CENTER, 1);
		bvpDynamicDetail.setAdapter(bannerAdapter);
		if (bannerAdapter.getCount() > 1) {
			tvImagePageCount.setText("1/" + bannerAdapter.getCount());
			tvImagePageCount.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null or empty array leaves the goods list without an adapter. Rows reuse convertView
	 * through GoodsItemHolder, and tapping a row opens that product by its local item id.
	 */
	private void initProList(DynamicDetailGoodsBean[] localItemList) {
		if (localItemList != null && localItemList.length > 0) {
			List<DynamicDetailGoodsBean> proList = new ArrayList<>();
			for (int i = 0; i < localItemList.length; i++) {
				proList.add(localItemList[i]);
			}
			final U1CityAdapter<DynamicDetailGoodsBean> adapter = new U1CityAdapter<>();
			adapter.addData(proList);
			adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
				@Override
				public View onGetView(int position, View convertView, ViewGroup parent) {
					GoodsItemHolder holder;
					if (convertView == null) {
						holder = new GoodsItemHolder();
						convertView = LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout.list_item_shopguide_dynamic_pro, null);
						holder.nameView = (TextView) convertView.findViewById(R.id.tvProName);
						holder.priceView = (TextView) convertView.findViewById(R.id.tvPrice);
						holder.picView = (ImageView) convertView.findViewById(R.id.ivProPic);
						convertView.setTag(holder);
					} else {
						holder = (GoodsItemHolder) convertView.getTag();
					}

					DynamicDetailGoodsBean model = adapter.getItem(position);
					StringUtils2.setText(holder.nameView, model.getTitle());
					StringUtils2.setText(holder.priceView, "¥" + model.getPrice());
					ImageLoader.getInstance().display(model.getPicUrl(), R.drawable.list_loading_goods2, holder
							.picView);
					return convertView;
				}
			});
			elvDynamicProList.setAdapter(adapter);
			elvDynamicProList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					DynamicDetailGoodsBean goods = adapter.getItem(position);
					PageRouter.openProductDetail(DynamicDetailActivity.this, goods.getLocalItemId());
				}
			});
		}
	}

	/**
	 * Caches the row views in the convertView tag so recycled rows skip the findViewById calls.
	 */
	private static class GoodsItemHolder {
		TextView  nameView;
		TextView  priceView;
		ImageView picView;
	}

	/**
	 * Both emoji callbacks edit dynamicCommentContentEt through EmojiconsFragment helpers: one
	 * deletes backwards, the other inserts the chosen emoji.
	 */
	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(dynamicCommentContentEt);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		EmojiconsFragment.input(dynamicCommentContentEt, emojicon);
	}

	/**
	 * Fires for touches on the root, list, header and footer. When the field has focus, it saves
	 * the text as a draft for an active reply target and closes the keyboard. Returning false lets
	 * scrolling and clicks continue.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		//触屏隐藏输入框或者隐藏软键盘
		if (dynamicCommentContentEt.isFocused()) {
			if(replyId != 0){
				replyContentMap.put(replyId, dynamicCommentContentEt.getText().toString().trim());
			}
			hideSoftInputFromWindow();
		}
		return false;
	}

	/**
	 * A null detail is ignored and the previous one is kept. The field is stored before
	 * initComment runs, because initComment reads the comment list from it. hasLike is set after
	 * initPraise, and updatePraiseView(false) then draws it. When comments are disabled, the input
	 * bar is hidden and isComment is left unused.
	 */
	@Override
	public void getDynamicDetail(DynamicDetailBean shopGuideDynamicDetail) {
		if (shopGuideDynamicDetail != null) {
			this.shopGuideDynamicDetail = shopGuideDynamicDetail;
			StringUtils2.setText(tvDynamicTitle, shopGuideDynamicDetail.getDynamicTitle());
			StringUtils2.setText(tvGuiderName, shopGuideDynamicDetail.getGuiderName());
			StringUtils2.setText(tvCrerateTime, shopGuideDynamicDetail.getCreated());
			ImageLoader.getInstance().displayCircle(shopGuideDynamicDetail.getGuiderLogo(), R.drawable
					.img_default_guider, rivGuiderImage);
			initBannerData(shopGuideDynamicDetail.getPicUrlList());
			initProList(shopGuideDynamicDetail.getLocalItemList());
			initRecommDynamicList(shopGuideDynamicDetail.getRecommDynamicList());
			initComment(shopGuideDynamicDetail.getCommentTotal());
			initPraise(shopGuideDynamicDetail.getPraiseList(), shopGuideDynamicDetail.getPraiseTotal());
			hasLike = shopGuideDynamicDetail.getIsPraised() == 1;
			updatePraiseView(false);
			isEnabledComment = shopGuideDynamicDetail.getIsEnabledComment();
			if(isEnabledComment==0){
				dynamicPublishCommentLl.setVisibility(View.GONE);
			}else {
				dynamicPublishCommentLl.setVisibility(View.VISIBLE);
				if (isComment == 1) {
					isComment = 0;
					showSoftInputWindow();

				} else {
					hideSoftInputFromWindow();
				}
			}
		}
	}

	@Override
	public void getDynamicCommentList(boolean isRefresh, List<CommentBean> commentBeanList, int total) {

	}

	/**
	 * Reloads the whole detail instead of removing the row locally, so counts and the comment list
	 * come from the server.
	 */
	@Override
	public void deleteDynamicComment() {
		ToastUtils.showToast(this, "删除成功");
		getPresenter().loadDynamicDetail(dynamicId);
	}

	@Override
	public void deleteDynamicReply() {

	}

	/**
	 * Clears the field, reloads the detail, and broadcasts UPDATE_FIRST_COMMENT for other screens.
	 */
	@Override
	public void submitDynamicComment() {
		ToastUtils.showToast(this, "评论成功");
		dynamicCommentContentEt.setText("");
		//重新刷新拉取详情
		getPresenter().loadDynamicDetail(dynamicId);
		Intent intent = new Intent();
		intent.setAction("UPDATE_FIRST_COMMENT");
		intent.putExtra("comment", dynamicCommentContentEt.getText().toString());
		sendBroadcast(intent);
		hideSoftInputFromWindow();
	}

	/**
	 * Appends the server's reply to the comment at parentPosition. It then removes the draft and
	 * clears replyInputHeader and replyId, which puts the send button back in comment mode.
	 */
	@Override
	public void submitDynamicReply(ReplyBean replyBean) {
		mAdapter.getData().get(parentPosition).getReplyList().add(replyBean);
		mAdapter.notifyDataSetChanged();
		dynamicCommentContentEt.setText("");
		dynamicCommentContentEt.clearFocus();
		hideSoftInputFromWindow();
		replyContentMap.put(replyId, null);
		replyContentMap.remove(replyId);
		replyInputHeader = null;
		replyId = 0;
	}

	/**
	 * Removes every child of the root layout, leaving a blank page.
	 */
	@Override
	public void onError() {
		activityProductDetailLl.removeAllViews();
	}

	@Override
	public void onSubmitCommentError() {

	}

	@Override
	public void onSubmitReplyError() {

	}

	/**
	 * The footer section is made visible only when there are recommendations. Each row shows its
	 * post's first picture, and tapping it opens that post's detail page through PageRouter.
	 */
	private void initRecommDynamicList(RecommDynamicItemBean[] recommDynamicList) {
		if (recommDynamicList != null && recommDynamicList.length > 0) {
			footView.findViewById(R.id.llRecommDynamicList).setVisibility(View.VISIBLE);
			List<RecommDynamicItemBean> proList = new ArrayList<>();
			for (int i = 0; i < recommDynamicList.length; i++) {
				proList.add(recommDynamicList[i]);
			}
			final U1CityAdapter<RecommDynamicItemBean> adapter = new U1CityAdapter<>();
			adapter.addData(proList);
			adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
				@Override
				public View onGetView(int position, View convertView, ViewGroup parent) {
					RecommItemHolder holder;
					if (convertView == null) {
						holder = new RecommItemHolder();
						convertView = LayoutInflater.from(DynamicDetailActivity.this).inflate(R.layout
								.list_item_shopguide_dynamic_recommpro, null);
						holder.titleView = (TextView) convertView.findViewById(R.id.tvRocommProName);
						holder.picView = (ImageView) convertView.findViewById(R.id.ivRecommProPic);
						convertView.setTag(holder);
					} else {
						holder = (RecommItemHolder) convertView.getTag();
					}

					RecommDynamicItemBean model = adapter.getItem(position);
					StringUtils2.setText(holder.titleView, model.getDynamicTitle());
					ImageLoader.getInstance().display(model.getDynamicPicUrl()[0], R.drawable.list_loading_goods2
							, holder.picView);
					return convertView;
				}
			});
			egRecommDynamicList.setAdapter(adapter);
			egRecommDynamicList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					RecommDynamicItemBean recommDynamicItem = adapter.getItem(position);
					PageRouter.openDynamicDetail(DynamicDetailActivity.this, recommDynamicItem.getDynamicId(), -1);
				}
			});
		}
	}

	/**
	 * Row view cache for the recommendation list, stored in the convertView tag.
	 */
	private static class RecommItemHolder {
		TextView  titleView;
		ImageView picView;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * position is 0-based. For example, position 2 of 5 images shows "3/5".
	 */
	@Override
	public void onPageSelected(int position) {
		tvImagePageCount.setText((position + 1) + "/" + bannerAdapter.getCount());
	}

	/**
	 * Called on each detail load and again with the like API response. A total of 0 or less hides
	 * the liker row. The total text appears only above 6; otherwise it is INVISIBLE, so it keeps
	 * its space.
	 */
	private void initPraise(List<DynamicDetailPraiseBean> praiseList, int totalPraiseNum) {
		if (totalPraiseNum <= 0) {
			pariseTotalLayout.setVisibility(View.GONE);
		} else {
			pariseTotalLayout.setVisibility(View.VISIBLE);
			if (totalPraiseNum > 6) {
				pariseTotalView.setVisibility(View.VISIBLE);
				pariseTotalView.setText("等" + totalPraiseNum + "人收藏");
			} else {
				pariseTotalView.setVisibility(View.INVISIBLE);
			}

			DynamicDetailPraiseAdapter adapter = new DynamicDetailPraiseAdapter(this, praiseList);
			pariseGridView.setAdapter(adapter);
		}
	}

	/**
	 * The comment header is hidden at 0, and the "all" link appears only above 6; for example, 7
	 * shows it. It then loads the comment list from the stored detail, so shopGuideDynamicDetail
	 * must already be set.
	 */
	private void initComment(int totalCommentNum) {
		totalCommentView.setText("全部评论(" + totalCommentNum + ")");
		if (totalCommentNum == 0) {
			commentToplayout.setVisibility(View.GONE);
		} else {
			commentToplayout.setVisibility(View.VISIBLE);
			if (totalCommentNum <= 6) {
				commentAllView.setVisibility(View.GONE);
			} else {
				commentAllView.setVisibility(View.VISIBLE);
			}
		}
		mAdapter.setNewData(shopGuideDynamicDetail.getCommentList());

	}

	/**
	 * Handles four actions sent by comment rows. The two delete actions open a confirm dialog.
	 * REPLY_DYNAMIC_COMMENT acts only when comments are enabled: type 0 just closes the keyboard,
	 * and any other type enters reply mode and finds parentPosition by scanning for the comment
	 * id, leaving it unchanged when no row matches. REPLY_DYNAMIC takes parentPosition from the
	 * sender, with 0 as the default.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Object model;
			if (intent.getAction().equals("DETELE_DYNAMIC_COMMENT")) {
				model = (CommentBean) intent.getSerializableExtra("model");
				showDeleteDialog(model, DELETE_COMMENT);
			} else if (intent.getAction().equals("DETELE_DYNAMIC_REPLY")) {
				model = (ReplyBean) intent.getSerializableExtra("model");
				showDeleteDialog(model, DELETE_REPLY);
			} else if (intent.getAction().equals("REPLY_DYNAMIC_COMMENT")) {
				CommentBean comment = (CommentBean) intent.getSerializableExtra("model");
				if(isEnabledComment==1){
					if (comment.getCommentType() == 0) {
						//软键盘隐藏
						hideSoftInputFromWindow();
					} else {
						//回复评论
						replyInputHeader = "#回复#" + comment.getCommentName() + ":";
						dynamicCommentContentEt.setHint(replyInputHeader);
						replyId = comment.getCommentId();
						for (int i = 0; i < mAdapter.getData().size(); i++) {
							if (mAdapter.getData().get(i).getCommentId() == replyId) {
								parentPosition = i;
								break;
							}
						}
						showSoftInputWindow();
					}
				}

			} else if (intent.getAction().equals("REPLY_DYNAMIC")) {
				//回复某条回复
				ReplyBean reply = (ReplyBean) intent.getSerializableExtra("model");
				parentPosition = intent.getIntExtra("parentPosition", 0);
				replyInputHeader = "#回复#" + reply.getFromName() + ":";
				dynamicCommentContentEt.setHint(replyInputHeader);
				replyId = reply.getReplyId();
				showSoftInputWindow();

			}

		}
	};

	/**
	 * The dialog is kept in the field so the anonymous onClick can dismiss it. Confirming sends
	 * the delete request and closes the dialog at once; the result arrives in deleteDynamicComment
	 * or deleteDynamicReply.
	 */
	private void showDeleteDialog(final Object model, final int type) {
		dialog = new BaseDialog(this, R.layout.dialog_dynamic_detele, R.style.dialog_common) {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
					case R.id.dialog_cancel_btn:
						DynamicDetailActivity.this.dialog.dismiss();
						break;
					case R.id.dialog_submit_btn:
						//点击删除请求接口
						if (type == DELETE_COMMENT) {
							CommentBean commentBeanModel = (CommentBean) model;
							getPresenter().deleteDynamicComment2(commentBeanModel.getCommentId() + "");
						} else {
							ReplyBean replyModel = (ReplyBean) model;
							getPresenter().deleteDynamicReply2(replyModel.getReplyId() + "");

						}
						DynamicDetailActivity.this.dialog.dismiss();
						break;
				}

			}

			@Override
			public void initView() {
				super.initView();
				TextView messageTv = (TextView) this.findViewById(R.id.dialog_detele_message_tv);
				if (type == DELETE_COMMENT) {
					messageTv.setText("确定要删除该条评论吗，\n删除后将无法找回。");
				} else {
					messageTv.setText("确定要删除该条回复吗，\n删除后将无法找回。");
				}
				this.findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
				this.findViewById(R.id.dialog_submit_btn).setOnClickListener(this);
			}
		};
		dialog.init();
		// The width is the screen width minus 60 pixels, and the height wraps the content.
		dialog.getWindow().setLayout(DensityUtils.getScreenWidth(this) - 60, LinearLayout.LayoutParams.WRAP_CONTENT);
		if (!dialog.isShowing()) {
			dialog.show();
		}

	}


	//动态点赞接口
	private void submitDynamicPraise(int operation) {
		EasySupportApi.getInstance().submitDynamicPraise(AppSession.getCustomerId() + "", dynamicId, operation, new
				ApiRequestCallback(this, true) {
					@Override
					public void onSuccess(JsonResponse response) throws Exception {
						List<DynamicDetailPraiseBean> praiseList = JsonUtil.getInstance().listFromJson(response
								.getResultString("praiseList"), DynamicDetailPraiseBean.class);
						int totalPraiseNum = response.getInt("praiseTotal");
						initPraise(praiseList, totalPraiseNum);
					}

					@Override
					public void onResult(JsonResponse response) {
						super.onResult(response);
					}

					@Override
					public void onFinish(int i) {

					}
				});
	}

	/**
	 * Any result code 2 reloads the detail, whatever the requestCode; other codes are ignored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
			case 2:
				//刷新页面
				getPresenter().loadDynamicDetail(dynamicId);
				break;
		}
	}

	/**
	 * Ends page statistics and stops handling row broadcasts while the page is not in front.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPageEnd(this, "动态详情");
		unregisterReceiverIfRegistered();
	}

	/**
	 * Unbinds the ButterKnife views. The unregister call does nothing when onPause has already
	 * unregistered the receiver.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
		unregisterReceiverIfRegistered();
	}

	/**
	 * The flag prevents unregisterReceiver from throwing IllegalArgumentException for a receiver
	 * that is not registered.
	 */
	private void unregisterReceiverIfRegistered() {
		if (receiverRegistered) {
			unregisterReceiver(receiver);
			receiverRegistered = false;
		}
	}

}
