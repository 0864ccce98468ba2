/*
 * Shows the details of one service card. On creation it binds the layout, reads a card id from the
 * launching intent and asks the presenter to load the card with the customer's coordinates. The
 * presenter answers through getCardDetailData, which stores the bean in mCardDetailBean and fills
 * the banner, info, content, web view and buy button. It can instead answer through error, which
 * shows an error view or a blocking dialog. Taps on the buy button, share icon and contact area
 * all go through onViewClick, and EventBus events reload the card, refresh the unread badge and
 * recolor the status bar.
 */
package app.zalletix.a15998.view.storeService.cardarea;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.a15998.model.javabean.storeService.CardContentListBean;
import app.zalletix.a15998.model.javabean.storeService.CardDetailBean;
import app.zalletix.a15998.sdk.IM.ContactManager;
import app.zalletix.a15998.sdk.IM.ContactServiceState;
import app.zalletix.a15998.sdk.IM.IMManager;
import app.zalletix.a15998.sdk.IM.IMUnReadView;
import app.zalletix.a15998.sdk.IM.PushEvent;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.productDetail.TouchWebView;
import app.zalletix.a15998.view.productDetail.widget.SlideDetailsLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.network.NetworkUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.BannerViewPager;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareContent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CardDetailActivity extends LdyBaseMvpActivity<CardDetailContract.View, CardDetailPresenter> implements CardDetailContract.View {

    @Bind(R.id.sdl_card)
    SlideDetailsLayout sdlCard;
    @Bind(R.id.card_detail_img_vp)
    BannerViewPager cardDetailImgVp;
    @Bind(R.id.card_detail_info_view)
    CardDetailInfoView cardDetailInfoView;
    @Bind(R.id.card_detail_content_view)
    CardDetailContentView cardDetailContentView;
    @Bind(R.id.card_detail_scroll_view)
    NestedScrollView cardDetailScrollView;
    @Bind(R.id.card_detail_web_view)
    TouchWebView cardDetailWebView;
    /**
     * Rebuilt on each showBannerPager call. onPageSelected reads its count to build the page
     * label.
     */
    private CardBannerAdapter bannerAdapter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rlTitle)
    Toolbar rlTitle;
    @Bind(R.id.detail_error_info_tv)
    TextView detailErrorInfoTv;
    @Bind(R.id.card_empty_ll)
    LinearLayout cardEmptyLl;
    @Bind(R.id.guider_alias_tv)
    TextView guiderAliasTv;
    @Bind(R.id.card_guider_message)
    IMUnReadView cardGuiderMessage;
    @Bind(R.id.buy_btn)
    Button buyBtn;
    @Bind(R.id.card_detail_footer_ll)
    LinearLayout cardDetailFooterLl;
    @Bind(R.id.pro_img_page_tv)
    TextView proImgPageTv;
    @Bind(R.id.card_detail_banner_rl)
    RelativeLayout cardDetailBannerRl;
    @Bind(R.id.ll_card_detail)
    LinearLayout llCardDetail;
    /**
     * Set from the last scroll callback: true once the detail layout has scrolled 30 or more. The
     * CheckState handler reads it to pick the status bar color.
     */
    private boolean isCollapsedState;
    /**
     * Created in initView before setListener runs, because setListener attaches the buy callback
     * to it.
     */
    private NewProdetailSkuDialog dialog;
    /**
     * Null until the first buy tap. setSkuData reuses the same instance on later taps.
     */
    private ProSkuInfoBean proSkuInfoBean;
    /**
     * Null until the first successful load. Buy and share taps check it, but the display helpers
     * assume it is already set.
     */
    private CardDetailBean mCardDetailBean;
    /**
     * Sent to the presenter both on the first load and on each reload event.
     */
    private String cardId = "";

    @Override
    protected void onCreateMvp() {
        // initView prepares the views, listeners and SKU dialog before initData starts the load
        // whose result fills them.
        initView();
        initData();
    }


    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(rlTitle, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_card_detail;
    }

    @NonNull
    @Override
    public CardDetailPresenter createPresenter() {
        return new CardDetailPresenter(this);
    }

    private void initView() {
        // Paired with unregister in onDestroy. Without this call, none of the three onEvent
        // methods would run.
        EventBus.getDefault().register(this);
        setImmersion();

        dialog = new NewProdetailSkuDialog(this);
        cardDetailImgVp.setScrollDuration(this, 1500);

        // Pushes the content below the status bar and toolbar; the top padding is the sum of the
        // status bar height and the action bar height.
        llCardDetail.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight() + com.blankj.utilcode.util.BarUtils.getActionBarHeight(), 0, 0);

        // Starts with a transparent toolbar and an empty title, which matches the unscrolled
        // layout.
        setExpandedState();
        setListener();


        // When either service mode is active, the label is one fixed text. Otherwise it is the
        // stored guider alias, or a second fixed text when that alias is empty.
        if (ContactServiceState.usesCustomerService() || ContactServiceState.usesPlatformService()) {
            guiderAliasTv.setText("客服");
        } else {
            guiderAliasTv.setText(StringUtils2.isEmpty(AppPreferenceUtils.getGuiderAlias(this)) ? "导购" : AppPreferenceUtils.getGuiderAlias(this));
        }

        // Offline, the error block with its message replaces the banner, detail layout and footer.
        // The load in initData is still issued either way.
        if (NetworkUtils.isNetworkAvailable(this)) {
            showErrorInfo(false, null);
        } else {
            showErrorInfo(true, "当前网络连接不可用");
        }
    }


    private void initData() {
        Intent extra = getIntent();
        // getStringExtra returns null when the extra is absent, so cardId can be null as well as
        // its empty default.
        if (extra != null) {
            cardId = extra.getStringExtra("cardId");
        }

        IMManager.getInstance().prepareChat();

        // The coordinates are passed as strings by concatenating them with an empty string.
        getPresenter().loadCardDetail(cardId, "" + App.getContext().customerLng, "" + App.getContext().customerLat);

    }


    private void setListener() {

        rlTitle.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sdlCard.setOnSlideDetailsListener(new SlideDetailsLayout.OnSlideDetailsListener() {
            @Override
            public void onStatucChanged(SlideDetailsLayout.Status status) {
            }

            @Override
            public void onScrollChanged(int distance) {
                // The threshold is 30. A distance of 29 leaves the toolbar transparent with no
                // title, while 30 or more gives it the solid toolbar color and the title. The
                // state is recomputed on every scroll callback.
                if (distance >= 30) {
                    isCollapsedState = true;
                    setCollapsedState();
                } else {
                    isCollapsedState = false;
                    setExpandedState();
                }
            }
        });


        cardDetailImgVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                // index starts at zero, so the first page reads 1/N, where N is the count of the
                // adapter built by the latest showBannerPager.
                proImgPageTv.setText((1 + index) + "/" + bannerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        dialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
            @Override
            public void buyNow(Map<String, Object> orderItemInfo, Button button) {
                // Adds to the cart only when both the card id and the chosen count are non-empty.
                // The count comes from the dialog's map under ItemCount and is sent as a string
                // together with the customer id and card id.
                if (!StringUtils2.isEmpty(mCardDetailBean.getCardId()) && !StringUtils2.isEmpty(orderItemInfo.get("ItemCount").toString())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("CustomerId", "" + AppSession.getCustomerId());
                    map.put("CardId", mCardDetailBean.getCardId());
                    map.put("ItemCount", orderItemInfo.get("ItemCount").toString());
                    getPresenter().addCardToCart(CardDetailActivity.this, button, map);
                }
            }

            @Override
            public void addCart(Map<String, Object> orderItemInfo, Button button) {

            }


        });
    }


    private void setExpandedState() {
        // blendARGB with ratio 0 returns its first color, 0, which is fully transparent. The
        // toolbar therefore lets the banner beneath it show through.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 0));
        tvTitle.setText("");
    }

    private void setCollapsedState() {
        tvTitle.setText("卡详情");
        rlTitle.setBackgroundColor(getResources().getColor(R.color.background_color));
        // Ratio 1 returns the second color unchanged, so the toolbar gets the full toolbar color.
        // This later call is the background that takes effect.
        rlTitle.setBackgroundColor(ColorUtils.blendARGB(0, ContextCompat.getColor(this, R.color.u1city_frame_toolbar_bg_color), 1));
    }


    @Override
    public void getCardDetailData(CardDetailBean cardDetailBean) {
        // The bean must be stored first, because showBannerPager and changeFootBtnState read
        // mCardDetailBean rather than the parameter.
        mCardDetailBean = cardDetailBean;
        showErrorInfo(false, null);
        showBannerPager();
        cardDetailInfoView.setUiData(cardDetailBean);
        cardDetailContentView.setUiData(cardDetailBean);

        // The card's detail page is loaded into the web view in the lower, slide-in part of the
        // layout.
        cardDetailWebView.loadUrl(cardDetailBean.getCardDetailUrl());

        changeFootBtnState();
    }

    @Override
    public void error(String errorString) {
        try {
            // errorString is parsed as a JSON object. A Code of 001 opens the non-cancelable
            // dialog that leads back to the card area. Any other code, or text that is not a JSON
            // object, shows the error view with the load-failure message.
            JSONObject object = new JSONObject(errorString);
            String code = object.optString("Code");
            if (TextUtils.equals("001", code)) {
                showDialog("次卡内暂无有效服务\n去看看其他次卡", "返回卡专区");
            } else {
                showErrorInfo(true, "获取卡详情失败~");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showErrorInfo(true, "获取卡详情失败~");
        }
    }

    @Override
    public void getCardCanUseServiceList(boolean isShowMoreService, CardContentListBean cardContentListBean) {

    }


    private void showBannerPager() {
        // A null or empty picture list is replaced on the bean with a single empty URL, and the
        // pager gets the default background. The banner models therefore always hold at least one
        // entry, so the label reads 1/1 in that case.
        if (mCardDetailBean.getPicUrlList() == null || mCardDetailBean.getPicUrlList().length == 0) {
            cardDetailImgVp.setBackgroundResource(R.drawable.ic_default_pro_bg);
            mCardDetailBean.setPicUrlList(new String[]{""});
        }
        String[] mPics = mCardDetailBean.getPicUrlList();
        ArrayList<BaseModel> bannerModels = new ArrayList<>();
        if (mPics != null && mPics.length > 0) {

            for (String mPic : mPics) {
                BaseModel bm = new BaseModel();
                bm.setPicUrl(mPic);
                bannerModels.add(bm);
            }

        }
        int screenWidth = DensityUtils.getScreenWidth((Context) this);
        // The adapter receives the screen width, fit-center scaling and the default image
        // drawable.
        bannerAdapter = new CardBannerAdapter(this, bannerModels, screenWidth, ImageView.ScaleType.FIT_CENTER, 1, R.drawable.ic_default_pro_bg);
        cardDetailImgVp.setAdapter(bannerAdapter);
        // The label for the first page is set here. Later pages update it through onPageSelected.
        proImgPageTv.setText("1/" + bannerAdapter.getCount());
    }


    private void changeFootBtnState() {
        //判断购买按钮状态
        buyBtn.setBackgroundColor(!StringUtils2.isEmpty(mCardDetailBean.getButtonBackgroundColor()) ? Color.parseColor(mCardDetailBean.getButtonBackgroundColor()) : (NumberUtils.toInt(mCardDetailBean.getStatus()) == 1 ? Color.parseColor("#ff5252") : Color.parseColor("#cccccc")));
        // Enabled only when the status converts to 1, whichever color was chosen above.
        buyBtn.setEnabled(NumberUtils.toInt(mCardDetailBean.getStatus()) == 1);
        buyBtn.setText(mCardDetailBean.getButtonTitle());
    }

    /**
     * Switches between the error block and the card content. On error it hides the banner, slide
     * layout and footer and shows the message. Otherwise it shows them again and leaves the
     * message text as it was.
     */
    private void showErrorInfo(boolean isError, String errorInfo) {
        if (isError) {
            cardEmptyLl.setVisibility(View.VISIBLE);
            cardDetailBannerRl.setVisibility(View.GONE);
            sdlCard.setVisibility(View.GONE);
            cardDetailFooterLl.setVisibility(View.GONE);
            detailErrorInfoTv.setText(errorInfo);
        } else {
            cardDetailFooterLl.setVisibility(View.VISIBLE);
            cardEmptyLl.setVisibility(View.GONE);
            cardDetailBannerRl.setVisibility(View.VISIBLE);
            sdlCard.setVisibility(View.VISIBLE);

        }
    }


    @OnClick({R.id.iv_share, R.id.contact_guider_rl, R.id.buy_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.buy_btn:
                // Taps before the card has loaded are ignored, because setSkuData reads the bean.
                if (mCardDetailBean == null) {
                    break;
                }
                setSkuData();
                // proSkuInfoBean is always non-null after setSkuData, so the dialog opens whenever
                // it exists.
                if (dialog != null && proSkuInfoBean != null) {
                    dialog.show();
                }
                break;
            case R.id.contact_guider_rl:
                // Opens a chat with the guider info held by ContactManager. prepareChat was
                // already called in initData.
                IMManager.getInstance().openChat(this, ContactManager.getInstance().getGuiderInfo());
                break;

            case R.id.iv_share:
                share();
                break;
            default:
                break;
        }
    }

    private void setSkuData() {
        //设置必要的数据
        if (proSkuInfoBean == null) {
            // Reused across taps. Each call overwrites every field it sets from the current bean,
            // so a reload between taps is reflected in the dialog.
            proSkuInfoBean = new ProSkuInfoBean();
        }
        proSkuInfoBean.setTitle(mCardDetailBean.getTitle());
        proSkuInfoBean.setStoreCount(NumberUtils.toInt(mCardDetailBean.getStockCount()));
        proSkuInfoBean.setMemberPrice(mCardDetailBean.getMemberPrice());
        proSkuInfoBean.setLocalItemId(mCardDetailBean.getCardId());
        proSkuInfoBean.setBusinessType(3);
        proSkuInfoBean.setItemStatus(0);
        // Uses the first picture, or an empty URL when the list is null or empty.
        proSkuInfoBean.setPicUrl(mCardDetailBean.getPicUrlList() != null && mCardDetailBean.getPicUrlList().length != 0 ? mCardDetailBean.getPicUrlList()[0] : "");
        proSkuInfoBean.setSkuProps(new ProSkuPropsBean[0]);
        proSkuInfoBean.setDeliveryTypeList(new ArrayList<DeliveryTypeBean>());

        // The card is shown with business type 3, item status 0, no SKU properties and no delivery
        // types, in the to-buy operation.
        dialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardDetailBean cardDetailBean) {
        // The contents of the event bean are ignored. Any non-null event reloads the same card id
        // with current coordinates, and the result comes back through getCardDetailData or error.
        if (cardDetailBean != null) {
            getPresenter().loadCardDetail(cardId, "" + App.getContext().customerLng, "" + App.getContext().customerLat);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        // Refreshes the unread-message badge on the main thread for each push event.
        IMManager.getInstance().updateUnreadView(event, cardGuiderMessage, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckState checkState) {
        if (checkState != null) {
            // When checked, the status bar turns black. Otherwise it follows the scroll state: the
            // toolbar color when collapsed, transparent when expanded.
            if (checkState.isChecked()) {
                getImmersion().setStatusBarColor(R.color.black, false);
            } else {
                getImmersion().setStatusBarColor(isCollapsedState ? R.color.u1city_frame_toolbar_bg_color : R.color.transparents, true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享功能
     */
    private void share() {
        // Does nothing before the card loads. After showBannerPager the picture list holds at
        // least one entry, which may be an empty URL, and its first entry becomes the share image.
        if (mCardDetailBean != null) {
            if (mCardDetailBean.getPicUrlList().length > 0) {
                String shareImgUrl = mCardDetailBean.getPicUrlList()[0];
                String shareUrl = mCardDetailBean.getShareUrl();
                ShareContent shareContentModel = new ShareContent();
                shareContentModel.setContent("我发现了一个超值的服务卡，分享给你~~");
                shareContentModel.setTitle(mCardDetailBean.getTitle());
                shareContentModel.setImageUrl(shareImgUrl);
                shareContentModel.setTargetUrl(shareUrl);

                // ShareConfig chooses the platforms from the content, and the result is handed to
                // ShareHelper with two null arguments.
                Platform[] sharePlatforms = ShareConfig.getSharePlatforms(shareContentModel);
                ShareHelper.share(mContext, shareContentModel, sharePlatforms, null, null);
            } else {
                showToast("获取不到次卡图片,无法分享");
            }
        }
    }

    /**
     * 不可取消的提示框，点击按钮返回卡专区
     */
    private void showDialog(String onString, String btString) {
        BaseDialog btdialog;
        // The anonymous BaseDialog handles its own clicks, and only the button id reacts. It opens
        // the card area and finishes this activity, so going back does not return to the failed
        // detail page.
        btdialog = new BaseDialog(this, R.layout.layout_bargin_pro_detail_dialog, 0) {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_bargin_dialog:
                        PageRouter.openServiceCardArea(CardDetailActivity.this);
                        finish();
                        break;
                }
            }
        };
        // Not cancelable, so the button is the only way to leave the dialog.
        btdialog.setCancelable(false);
        // The dialog itself is the button's listener, which is how its onClick override gets
        // called.
        btdialog.findViewById(R.id.btn_bargin_dialog).setOnClickListener(btdialog);
        TextView textView = (TextView) btdialog.findViewById(R.id.tv_bargin_dialog_content);
        textView.setText(onString);
        ((Button) btdialog.findViewById(R.id.btn_bargin_dialog)).setText(btString);
        btdialog.show();
    }
}
