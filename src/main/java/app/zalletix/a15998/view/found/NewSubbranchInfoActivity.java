/*
 * Screen that shows one branch store: a header with photos, name, address, phone numbers and
 * notes, followed by a paged list of items. The SmartRefreshLayout pull and the adapter's
 * load-more both ask the presenter for data. The presenter answers through showSubbranchInfoData
 * or onError. The store from the launching intent supplies the request arguments and the share
 * link, while the latest response held in newSubbranchInfoBean feeds the map, call and
 * switch-store actions. A successful store switch is broadcast on EventBus, saved to the session
 * and cache, and the app returns to MainActivity.
 */
package app.zalletix.a15998.view.found;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.event.ShareConfig;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.core.CacheManager;
import app.zalletix.a15998.model.event.DetailInfo;
import app.zalletix.a15998.model.javabean.UserBean;
import app.zalletix.a15998.model.javabean.found.NewSubbranchInfoBean;
import app.zalletix.a15998.model.javabean.found.SubbranchInfoBean;
import app.zalletix.a15998.model.modelWork.webpage.UrlParams;
import app.zalletix.a15998.utils.share.ShareHelper;
import app.zalletix.a15998.view.BannerAdapter;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.customView.CallConfirmDialog;
import app.zalletix.a15998.view.product.productArea.speedinesss.SpeedinessActivity;
import app.zalletix.a15998.view.shopcart.param.EnabledFlag;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.javabean.BaseModel;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.permission.base.OnPermissionListener;
import com.sylarix.androidframe.permission.builder.PermissionBuilder;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import welrevio.umengcenter.share.ShareContent;
import welrevio.umengcenter.share.view.TextShareUi;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * The MVP base class supplies the presenter, immersion, toast and request-loading helpers used
 * below, and it calls onCreateMvp to set the screen up.
 */
public class NewSubbranchInfoActivity extends LdyBaseMvpActivity<SubbranchInfoContract.View, SubbranchInfoPresenter>
        implements SubbranchInfoContract.View {

    @Bind(R.id.toolbar_title)TextView toolbarTitle;
    @Bind(R.id.toolbar_right_iv)ImageView toolbarRightIv;
    @Bind(R.id.toolbar)android.support.v7.widget.Toolbar toolbar;
    @Bind(R.id.rcv_subbranch) RecyclerView rcvSubbranch;
    @Bind(R.id.srl_subbranch) SmartRefreshLayout srlSubbranch;
    /**
     * The header-view fields from here on are looked up by hand in initHeadView, because the
     * header is inflated separately from the activity layout.
     */
    private ImageView ivSubbranch;
    private ViewPager vpSubbranch;
    private LinearLayout mAddressLl;
    private LinearLayout mCallLl;
    private RecyclerView mSubbranchPhoneRv;
    private TextView mSubbranchNameTv;
    private TextView mSubbranchAddressTv;
    private TextView mFastSendTv;
    @Bind(R.id.btn_visit)Button btnVisit;
    private SubbranchInfoAdapter mAdapter;

    /**
     * Branch passed in by the caller. Its store id and city are read on every load and on share,
     * so the activity requires the "subbranchInfo" extra.
     */
    private SubbranchInfoBean subbranchInfoBean;
    /**
     * Latest presenter response, replaced on every refresh and on every load-more page. It is null
     * until the first response arrives.
     */
    private NewSubbranchInfoBean newSubbranchInfoBean;
    /**
     * When true, the fast-send entry stays hidden even if the response enables it.
     */
    private boolean mIsFromFastSendPage;

    /**
     * Created on the first call request and reused afterwards.
     */
    private CallConfirmDialog confirmDialog;
    private LinearLayout mStoreExplainLl;
    private TextView mStoreExplainTv;
    private LinearLayout saleInfoHead;

    private BannerAdapter bannerAdapter;
    private ArrayList<BaseModel> banners;
    /**
     * Adapter for the horizontal phone-number row inside the header.
     */
    private MyAdapter phoneNunAdapter;

    @Override
    protected void onCreateMvp() {
        // Binding must come first, since initView and initRecycleView use the bound views.
        // initRecycleView must also run before initHeadView, which adds its header to mAdapter.
        ButterKnife.bind(this);
        initData();
        initView();
        initRecycleView();
        initHeadView();
    }

    private void initData() {
        Intent intent = getIntent();
        subbranchInfoBean = (SubbranchInfoBean) intent.getSerializableExtra("subbranchInfo");
        // Defaults to false when the extra is absent.
        mIsFromFastSendPage = intent.getBooleanExtra("isFromFastSendPage",false);
    }

    private void initView() {
        setImmersion();
        initTittle();
        bindEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the time spent on the page
        // is recorded per visit.
        StatService.onPageStart(this, "分店详情");
    }

    private void initTittle() {
        toolbarTitle.setText("分店详情");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        toolbarRightIv.setVisibility(View.VISIBLE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NewSubbranchInfoActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_new_subbranch_info;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(toolbar, true);
    }

    @NonNull
    @Override
    public SubbranchInfoPresenter createPresenter() {
        return new SubbranchInfoPresenter(this);
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcvSubbranch.setLayoutManager(manager);
        mAdapter = new SubbranchInfoAdapter();
        rcvSubbranch.setAdapter(mAdapter);
        // The refresh header slides in without pushing the list down, and the list ignores touches
        // while a refresh runs.
        srlSubbranch.setEnableHeaderTranslationContent(false);
        srlSubbranch.setDisableContentWhenRefresh(true);

        srlSubbranch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // true marks a refresh. The customer's coordinates are turned into strings by
                // concatenation before they reach the presenter.
                getPresenter().loadSubbranchInfo(true,subbranchInfoBean.getStoreId(),
                        App.getContext().customerLng + "",App.getContext().customerLat+"",
                        subbranchInfoBean.getCity());
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false makes showSubbranchInfoData append the page instead of replacing the list.
                getPresenter().loadSubbranchInfo(false,subbranchInfoBean.getStoreId(),
                        App.getContext().customerLng + "",App.getContext().customerLat+"",
                        subbranchInfoBean.getCity());
            }
        });

        /**
         * item 点击
         */
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the web page for the tapped item, using its id converted to a string.
                PageRouter.openH5Path(NewSubbranchInfoActivity.this,mAdapter.getData().get(position).getItemWikipediaId()+"");
            }
        });
        // Starts the first load through the refresh listener above, so no separate initial request
        // is needed.
        srlSubbranch.autoRefresh();
    }

    private void initHeadView() {
        // Inflated without a parent and added as an adapter header, so it scrolls together with
        // the item list.
        View view = LayoutInflater.from(this).inflate(R.layout.head_subbranch_info,null);
        mAdapter.addHeaderView(view);
        ivSubbranch = ButterKnife.findById(view,R.id.iv_subbranch);
        vpSubbranch = ButterKnife.findById(view,R.id.vp_subbranch);
        mAddressLl = ButterKnife.findById(view, R.id.address_ll);
        mCallLl = ButterKnife.findById(view, R.id.call_ll);
        mSubbranchPhoneRv = ButterKnife.findById(view, R.id.subbranch_phone_rv);
        mSubbranchNameTv = ButterKnife.findById(view, R.id.subbranch_name_tv);
        mSubbranchAddressTv = ButterKnife.findById(view, R.id.subbranch_address_tv);
        mFastSendTv = ButterKnife.findById(view, R.id.fast_send_tv);
        mStoreExplainLl = ButterKnife.findById(view, R.id.store_explain_ll);
        mStoreExplainTv = ButterKnife.findById(view, R.id.store_explain_tv);
        saleInfoHead = ButterKnife.findById(view, R.id.sale_info_head);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The phone numbers are laid out in a single horizontal row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSubbranchPhoneRv.setLayoutManager(manager);

        phoneNunAdapter = new MyAdapter(R.layout.item_subbranch_phone);
        mSubbranchPhoneRv.setAdapter(phoneNunAdapter);


        // throttleFirst passes the first click and drops any further clicks within the following
        // second.
        RxView.clicks(mFastSendTv)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                      startActivity(new Intent(NewSubbranchInfoActivity.this,SpeedinessActivity.class));
                    }
                });

        /**
         * 地址点击事件
         */
        RxView.clicks(mAddressLl)
                .throttleFirst(1L,TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // This local bean hides the field of the same name. It is filled from the
                        // latest response's store model, so a tap before any data arrives opens
                        // the map with an empty bean.
                        SubbranchInfoBean subbranchInfoBean = new SubbranchInfoBean();


                        if (newSubbranchInfoBean != null && newSubbranchInfoBean.getTmallShopStoreModel() != null) {
                            subbranchInfoBean.setLat(newSubbranchInfoBean.getTmallShopStoreModel().getLat());
                            subbranchInfoBean.setLng(newSubbranchInfoBean.getTmallShopStoreModel().getLng());
                            subbranchInfoBean.setStoreName(newSubbranchInfoBean.getTmallShopStoreModel().getStoreName());
                            subbranchInfoBean.setAddress(newSubbranchInfoBean.getTmallShopStoreModel().getAddress());

                        }
                        Intent intent = new Intent();
                        intent.putExtra("detail_subbranch_info", subbranchInfoBean);
                        intent.setClass(NewSubbranchInfoActivity.this, SubbranchMapActivity.class);
                        startActivity(intent, false);
                    }
                });

        mSubbranchPhoneRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                    // Every phone item, the last included, gets a 10dp right gap.
                    outRect.right = DensityUtils.dp2px(view.getContext(),10);
            }
        });

        phoneNunAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The phone adapter's data is a list of String, so this cast matches its element
                // type.
                String phone = (String) adapter.getData().get(position);
                if (!StringUtils2.isEmpty(phone)){
                    callSubbranch(phone);
                }
            }
        });
    }

    /**
     * The dialog is reused, but its title and both listeners are replaced on every call, so they
     * always refer to the number tapped last.
     */
    private void callSubbranch(final String phone) {
        if (confirmDialog == null) {
            confirmDialog = new CallConfirmDialog(this);
        }
        confirmDialog.setCustomTitle("是否拨打" + phone);
        confirmDialog.show();
        confirmDialog.setKeepListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL places the call directly rather than opening the dialer, which is
                // why the CALL_PHONE permission is requested before it starts.
                final Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                new PermissionBuilder(NewSubbranchInfoActivity.this)
                        .setListener(new OnPermissionListener() {
                            @Override
                            public void onPermissionSuccessful() {
                                startActivity(intent);
                                // The dialog is dismissed whether or not permission is granted. A
                                // denial also shows a toast.
                                confirmDialog.dismiss();
                            }

                            @Override
                            public void onPermissionFailure() {
                                confirmDialog.dismiss();
                                showToast("权限请求失败");
                            }
                        }).build().request(new String[][]{{"android.permission.CALL_PHONE"}});
            }
        });
        // This button only dismisses the dialog. The call is placed only by the keep listener.
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }


    /**
     * 填充数据
     */
    @Override
    public void showSubbranchInfoData(boolean refresh, NewSubbranchInfoBean newSubbranchInfoBean) {
        // Called for both refreshes and load-more pages, so the pull indicator always stops once a
        // response arrives.
        srlSubbranch.finishRefresh();
        // Stored even for load-more pages, so later map, call and switch actions use the store
        // model from the most recent page.
        this.newSubbranchInfoBean = newSubbranchInfoBean;
        // The header is filled only on a refresh that carries a store model. Load-more pages leave
        // it as it is.
        if (newSubbranchInfoBean.getTmallShopStoreModel() != null && refresh) {
            showBannerPager(newSubbranchInfoBean);
            StringUtils2.setText(mSubbranchNameTv,newSubbranchInfoBean.getTmallShopStoreModel().getStoreName());
            StringUtils2.setText(mSubbranchAddressTv,newSubbranchInfoBean.getTmallShopStoreModel().getAddress());
            phoneNunAdapter.setNewData(newSubbranchInfoBean.getTmallShopStoreModel().getMobileList());

            // Visible only when the screen was not opened from the fast-send page and the flag is
            // exactly "1". For example, a flag of "0", an empty flag or an opener from the
            // fast-send page all give GONE.
            mFastSendTv.setVisibility(!mIsFromFastSendPage && !StringUtils2.isEmpty(newSubbranchInfoBean.getIsShowQuickDelivery())&&
                    newSubbranchInfoBean.getIsShowQuickDelivery().equals("1")?View.VISIBLE:View.GONE);

            // Uses the alias plus a fixed suffix when an alias exists, otherwise a fixed default
            // label.
            StringUtils2.setText(mFastSendTv,(!StringUtils2.isEmpty(newSubbranchInfoBean.getQuickDeliveryAlias())?newSubbranchInfoBean.getQuickDeliveryAlias() + "专区":"快速送专区"));

            /**
             * 是否允许切换门店
             */
            btnVisit.setVisibility(newSubbranchInfoBean.isOpenSwitchStore()
                     ?
                    View.VISIBLE:View.GONE);

            /**
             * 是否有门店说明
             */
            if(!StringUtils2.isEmpty(newSubbranchInfoBean.getTmallShopStoreModel().getStoreExplain())) {
                mStoreExplainLl.setVisibility(View.VISIBLE);
                mStoreExplainTv.setText(newSubbranchInfoBean.getTmallShopStoreModel().getStoreExplain());
            }else {
                mStoreExplainLl.setVisibility(View.GONE);
            }
        }
        // A refresh replaces the whole list, while a load-more page is appended to the items
        // already shown.
        if(refresh) {
            mAdapter.setNewData(newSubbranchInfoBean.getItemWikipediaModels());
        }else {
            mAdapter.addData(newSubbranchInfoBean.getItemWikipediaModels());
        }
        // The section head is shown only while the adapter holds at least one item, counting items
        // from every loaded page.
        saleInfoHead.setVisibility(CollectionUtils.isEmpty(mAdapter.getData()) ? View.GONE : View.VISIBLE);
        // The response's total is parsed to an int and passed with 10 to the base class's
        // checkLoadMore together with the adapter and the refresh flag.
        checkLoadMore(refresh, mAdapter, NumberUtils.toInt(newSubbranchInfoBean.getTotal()), 10);
    }

    /**
     * Builds one BaseModel per picture URL. With no pictures, the pager is hidden and a default
     * image is shown instead. The adapter is created and attached only on the first call, using
     * the banners list built at that time.
     */
    private void showBannerPager(NewSubbranchInfoBean newSubbranchInfoBean) {
        String[] imgStrings = newSubbranchInfoBean.getTmallShopStoreModel().getPicUrl();
        banners = new ArrayList<>();

        if (imgStrings != null && imgStrings.length > 0) {
            vpSubbranch.setVisibility(View.VISIBLE);
            ivSubbranch.setVisibility(View.GONE);
            for (int i = 0;i < imgStrings.length;i ++){
                BaseModel baseModel = new BaseModel();
                baseModel.setPicUrl(imgStrings[i]);
                banners.add(baseModel);
            }
        } else {
            vpSubbranch.setVisibility(View.GONE);
            ivSubbranch.setVisibility(View.VISIBLE);
            ivSubbranch.setImageResource(R.drawable.ic_img_default);
        }
        if (bannerAdapter == null) {
            // Banners are 180dp high and center-cropped, with a default background image.
            bannerAdapter = new BannerAdapter(this,banners, DensityUtils.dp2px(this, 180), ImageView.ScaleType.CENTER_CROP, 1,  R.drawable.ic_default_pro_bg);
            vpSubbranch.setAdapter(bannerAdapter);
        }
    }

    @Override
    public void onError() {
        // The load-more failure state is set only when a load-more request is running, so a failed
        // refresh leaves the adapter's footer alone.
        srlSubbranch.finishRefresh();
        if (mAdapter.isLoading()) mAdapter.loadMoreFail();
    }

    private void bindEvent() {
        // Share taps are throttled to one per second, like the other header actions.
        RxView.clicks(toolbarRightIv)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        shareToThirdpart();
                    }
                });
    }

    private void shareToThirdpart() {
        // Re-initialises the session when no user is loaded, because the share name and guide id
        // below are read from currentUser.
        if (AppSession.currentUser == null) {
            AppSession.init();
        }

        String logoUrl = AppSession.getLogoUrl();
        String shareName = AppSession.currentUser.getStoreName();
        String shareProDesc = "这个门店值得一逛";
        // The link points to the H5 store-detail page of the store passed in, and carries the
        // guide and customer ids. Common parameters are appended to it before sharing.
        String shareUrl = AppSession.getH5BaseUrl() + "/storeDetail?storeId=" +
                subbranchInfoBean.getStoreId() + "&guideId=" + AppSession.currentUser.getGuiderId() +
                "&shareAgentId=" + AppSession.getCustomerId();

        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(shareName);
        shareContent.setContent(shareProDesc);
        shareContent.setImageDesc(logoUrl);
        shareContent.setTargetUrl(UrlParams.appendCommonParams(shareUrl));

        ShareHelper.share(this, shareContent, ShareConfig.getSharePlatforms(shareContent),new TextShareUi(this),null);
    }

    /**
     * Switches the user's current store to the branch in the latest response, so
     * newSubbranchInfoBean must already be set when the button is tapped.
     */
    @OnClick(R.id.btn_visit)
    public void onViewClicked() {
        showRequestLoading();
        EasySupportApi.getInstance().submitSwitchStore(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId(), new ApiRequestCallback(this,true) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) throws Exception {
                dismissRequestLoading();
                // Other screens subscribed on EventBus are notified of the switch with an
                // EnabledFlag and a DetailInfo.
                EventBus.getDefault().post(new EnabledFlag());

                DetailInfo detailInfo = new DetailInfo();
                // DetailInfo carries the store's id, name, area code, longitude and latitude in
                // its type, name, desc, url and image fields, in that order.
                detailInfo.setType(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId());
                detailInfo.setName(newSubbranchInfoBean.getTmallShopStoreModel().getStoreName());
                detailInfo.setDesc(newSubbranchInfoBean.getTmallShopStoreModel().getAreaCode());
                detailInfo.setUrl(newSubbranchInfoBean.getTmallShopStoreModel().getLng());
                detailInfo.setImage(newSubbranchInfoBean.getTmallShopStoreModel().getLat());
                EventBus.getDefault().post(detailInfo);

                // The user bean saved here holds only the new store id.
                UserBean userBean = new UserBean();
                userBean.setStoreId(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId());
                AppSession.saveUser(userBean);

                CacheManager.getInstance().updateStoreId(newSubbranchInfoBean.getTmallShopStoreModel().getStoreId());
                Intent intent =new Intent(NewSubbranchInfoActivity.this, MainActivity.class);
                // CLEAR_TOP finishes the activities stacked above an existing MainActivity, so
                // this branch screen is closed as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onFinish(int rspStatus) {
                  // Runs whatever the response status, so the loading indicator is dismissed even
                  // when the request fails.
                  dismissRequestLoading();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "分店详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Through the generated binder, this nulls the bound view fields after the base class's
        // teardown.
        ButterKnife.unbind(this);
    }

    /**
     * Lists the branch's phone numbers in one row, separating them with "、".
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // No header is added to this adapter, so the adapter position equals the data index.
            // With three numbers, positions 0 and 1 get the separator and position 2 does not.
            helper.setText(R.id.phone_tv,helper.getAdapterPosition() != getData().size() - 1 ? item + "、" : item);
        }
    }
}
