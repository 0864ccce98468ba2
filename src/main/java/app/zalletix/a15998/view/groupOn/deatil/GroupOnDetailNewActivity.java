/*
 * Shows one group-buy order in a header above a paged list of other group-buy activities.
 * onCreateMvp reads the item id and flags from the intent, builds the list with a
 * GroupOnDetailHead as its header, and asks the presenter for the group detail; the presenter
 * answers through the getXxxSuccess callbacks. getGroupDetailSuccess stores the detail, then
 * triggers the product-detail request and the first recommendation page. Later pages come from the
 * adapter's load-more hook. The stored detail, good and product beans are shared state that the
 * poster dialog reads, so they must be loaded before a poster is shown.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnGoodBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnListBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.PosterSaveTipDialog;
import app.zalletix.a15998.view.PosterShareDialogType;
import app.zalletix.a15998.view.ShareWithPosterDialog;
import app.zalletix.a15998.view.bargain.BargainDetailActivity;
import app.zalletix.a15998.view.groupOn.GroupOnActivity;

import butterknife.Bind;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.text.DecimalFormat;
import java.util.List;

import welrevio.umengcenter.share.Platform;
import welrevio.umengcenter.share.ShareCallback;

public class GroupOnDetailNewActivity extends LdyBaseMvpActivity<GroupOnDetailConstract.View, GroupOnDetailPresenter> implements GroupOnDetailConstract.View {

    /**
     * Intent extra keys. GROUP_ON_ITEM_ID is sent as either the first or the second request
     * argument depending on IS_MYSELF.
     */
    public static final String GROUP_ON_ITEM_ID = "groupOnItemId";
    public static final String IS_INVITATION = "isInvitation";
    public static final String IS_MYSELF = "isMyself";
    public static final String IS_FROM_PAYSUCCESS = "isFromPaySuccess";

    //拼团所有信息
    private GroupOnDetailBean mBean;
    //拼团商品信息
    private GroupOnGoodBean mGroupOnGoodBean;
    //商品详情信息
    private ProDetailBean mProDetailBean;

    /**
     * Created once in initView as the list header, and filled in getGroupDetailSuccess.
     */
    private GroupOnDetailHead mHeaderView;
    /**
     * Created on the first poster request and reused afterwards, so its save and share callback is
     * registered only once.
     */
    private ShareWithPosterDialog mShareWithPosterDialog;


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_rv)
    RecyclerView mainRv;
    private RecommendAdapter mRecommendAdapter;

    /**
     * These start as the intent values. getGroupDetailSuccess overwrites them with the id and mode
     * it resolves from the response, so a later getNewCustomerGroupDetail call uses those.
     */
    private String mGroupOnItemId;
    private boolean mIsShowInvitation;
    private boolean mIsMyself;
    @Bind(R.id.toolbar_right_iv)
    ImageView toolbarRightIv;

    /**
     * Returns null until getUpdateItemDetailSuccess has run.
     */
    public ProDetailBean getProDetailBean() {
        return mProDetailBean;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_groupon_detail_new;
    }

    @Override
    public void setImmersion() {
        getImmersion().applyToolbar(toolbar, true);
    }

    @NonNull
    @Override
    public GroupOnDetailPresenter createPresenter() {
        return new GroupOnDetailPresenter(this);
    }

    @Override
    protected void onCreateMvp() {

        setImmersion();

        setU1cityBaseToolBar(toolbar, "");
        toolbarRightIv.setImageResource(R.drawable.ic_title_share);
        // The extras must be read before getNewCustomerGroupDetail, which builds its request from
        // mIsMyself and mGroupOnItemId.
        Intent intent = getIntent();
        mGroupOnItemId = intent.getStringExtra(GROUP_ON_ITEM_ID);
        mIsShowInvitation = intent.getBooleanExtra(IS_INVITATION, false);
        mIsMyself = intent.getBooleanExtra(IS_MYSELF, false);

        initView();
        getNewCustomerGroupDetail();
    }

    private void initView() {

        mainRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive only through addData in getGroupListSuccess.
        mRecommendAdapter = new RecommendAdapter(null);
        mainRv.setAdapter(mRecommendAdapter);
        // Load-more reuses getAllGroupActivityList, which does nothing until mBean is set.
        mRecommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getAllGroupActivityList();
            }
        }, mainRv);
        mRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first good of a tapped group is opened, in the current user's store.
                // Rows with no goods, or whose first good has item status 2, ignore the tap.
                GroupOnBean groupOnBean = (GroupOnBean) adapter.getItem(position);
                List<GroupOnGoodBean> itemList = groupOnBean.getItemList();
                if (!CollectionUtils.isEmpty(itemList)) {
                    GroupOnGoodBean groupOnGoodBean = itemList.get(0);
                    if (groupOnGoodBean.getItemStatus() != 2) {
                        PageRouter.openProductDetailInStore(mContext, groupOnGoodBean.getLocalItemId(), AppSession.currentUser.getStoreId());
                    }
                }
            }
        });

        mHeaderView = new GroupOnDetailHead(this);
        mHeaderView.setShareCallback(new ShareCallback() {
            @Override
            public void onShareComplete(int result, Platform platform) {
                // The poster dialog opens only for share result 8; any other result does nothing
                // here.
                if (result == 8) {
                    showPosterDialog();
                }
            }
        });
        mRecommendAdapter.setHeaderView(mHeaderView);
    }


    public void showPosterDialog() {
        // Requires getGroupDetailSuccess to have set mBean and mGroupOnGoodBean, since both are
        // read below.
        if (mShareWithPosterDialog == null) {
            mShareWithPosterDialog = new ShareWithPosterDialog(this);
            mShareWithPosterDialog.setSave2AlbumCallback(new BargainDetailActivity.Save2AlbumCallback() {
                @Override
                public void saveSuccess(String imagePath) {
                    // Asks the media scanner to index the saved file before the dialog closes and
                    // the save tip appears.
                    mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.fromFile(FileUtils.getFileByPath(imagePath))));
                    mShareWithPosterDialog.dismiss();
                    showSaveSuccessDialog();
                }

                @Override
                public void saveFail() {
                    ToastUtils.show(mContext, "");
                }

                @Override
                public void shareCompleted(int shareType) {

                    // Types 0 and 2 close the dialog after the toast, type 1 leaves it open, and
                    // other values do nothing.
                    switch (shareType) {
                        case 0:
                            mShareWithPosterDialog.dismiss();
                            ToastUtils.show(mContext, "");
                            break;
                        case 1:
                            ToastUtils.show(mContext, "");
                            break;
                        case 2:
                            mShareWithPosterDialog.dismiss();
                            ToastUtils.show(mContext, "");
                            break;
                        default:
                            break;
                    }
                }
            });
        }

        // The first price depends on activity status; the second is always the good's own price.
        double posterShowPriceByActivityStatus = getPosterShowPriceByActivityStatus();

        mShareWithPosterDialog.showDialog(PosterShareDialogType.FROM_GROUP_ON_DETAIL, mGroupOnGoodBean.getPicUrl(), mGroupOnGoodBean.getTitle(), posterShowPriceByActivityStatus, mGroupOnGoodBean.getPrice(), mBean.getGroupDetailPosterUrl());
    }

    /**
     * 拼团进行时显示价格为商详中拼团活动价格,活动结束后为初始价格
     */
    private double getPosterShowPriceByActivityStatus() {
        double groupPosterPrice;

        // The product-detail price is used only while status is 1 and that detail has loaded. A
        // range such as "39.90~59.90" yields 39.9 from its first half, and a single value such as
        // "49.90" parses as 49.9. A null string, or any other status, falls back to the group
        // detail's price.
        if (1 == mBean.getGroupActivityStatus() && mProDetailBean != null) {
            String groupPrice = mProDetailBean.getGroupPrice();
            if (groupPrice == null) {
                groupPosterPrice = mBean.getGroupPrice();
            } else if (groupPrice.contains("~")) {
                String[] groupPriceArr = groupPrice.split("~");
                groupPosterPrice = Double.parseDouble(groupPriceArr[0]);
            } else {
                groupPosterPrice = Double.parseDouble(groupPrice);
            }
        } else {
            groupPosterPrice = mBean.getGroupPrice();
        }
        return groupPosterPrice;
    }

    private void showSaveSuccessDialog() {
        PosterSaveTipDialog posterSaveTipDialog = new PosterSaveTipDialog(this);
        posterSaveTipDialog.setCanceledOnTouchOutside(true);
        posterSaveTipDialog.show();
    }


    @Override
    public void getGroupDetailSuccess(GroupOnDetailBean bean) {
        mBean = bean;
        // A groupDetailId above 0 selects the caller's own order: the id becomes that detail id
        // and the share icon is shown. An empty id, or one whose toInt is not above 0, switches to
        // getGroupId and hides the icon.
        if (!StringUtils2.isEmpty(bean.getGroupDetailId()) && NumberUtils.toInt(bean.getGroupDetailId()) > 0) {
            mGroupOnItemId = bean.getGroupDetailId();
            mIsMyself = true;
            toolbarRightIv.setVisibility(View.VISIBLE);
        } else {
            mGroupOnItemId = bean.getGroupId();
            mIsMyself = false;
            toolbarRightIv.setVisibility(View.GONE);
        }
        if (mBean != null) {
            if (!CollectionUtils.isEmpty(mBean.getItemList())) {
                // Only the first good is used. Its product detail is fetched with isImmediately
                // false, so the result is only stored.
                mGroupOnGoodBean = mBean.getItemList().get(0);
                getUpdateItemDetail(false);
            }
        }
        mHeaderView.setData(bean);
        getAllGroupActivityList();
        // The invitation flag is cleared before showing, so the share dialog opens on the first
        // detail load only and not on later reloads.
        if (mIsShowInvitation) {
            mIsShowInvitation = false;
            mHeaderView.showShareDialog();
        }
    }

    @Override
    public void getGroupListSuccess(GroupOnListBean bean) {

        // An empty page ends loading at once. Otherwise the rows are appended and checkLoadMore
        // gets the reported total and the presenter's page size.
        if (!CollectionUtils.isEmpty(bean.getGroupActivityList())) {
            mRecommendAdapter.addData(bean.getGroupActivityList());
            checkLoadMore(false, mRecommendAdapter, NumberUtils.toInt(bean.getTotal()), getPresenter().getPageSize());

        } else {
            mRecommendAdapter.loadMoreEnd();
        }
        // The recommendation image in the header is shown once any row exists and is not hidden
        // again here.
        if (mRecommendAdapter.getData().size() > 0) {
            mHeaderView.getRecommedIv().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUpdateItemDetailSuccess(ProDetailBean bean, boolean isImmediately) {
        mProDetailBean = bean;
        // When the detail was requested with isImmediately true, the header continues straight to
        // joining, with no SKU info.
        if (isImmediately) {
            mHeaderView.joinGroupImmediately(null);
        }
    }

    @Override
    public void getItemSkuInfoSuccess(ProSkuInfoBean bean) {
        // SKU info from the presenter is passed to the same join path in the header.
        mHeaderView.joinGroupImmediately(bean);
    }

    public void getNewCustomerGroupDetail() {
        // For an own order the id goes first and the second argument is empty; otherwise the order
        // is swapped, e.g. mIsMyself false with id "55" sends ("", "55").
        getPresenter().getNewCustomerGroupDetail(mIsMyself ? mGroupOnItemId : "", mIsMyself ? "" : mGroupOnItemId);
    }


    private void getAllGroupActivityList() {
        if (mBean != null) {
            // groupType 1 maps to the normal list type, and any other value maps to the new-person
            // type.
            getPresenter().getAllGroupActivityList(mBean.getGroupType() == 1 ? GroupOnActivity.GROUP_TYPE_NORMAL : GroupOnActivity.GROUP_TYPE_NEWPERSON, mBean.getGroupActivityId());
        }
    }

    public void getUpdateItemDetail(boolean isImmediately) {

        if (mGroupOnGoodBean != null) {
            // The customer id is turned into a string by concatenation and sent with the app's
            // current customer coordinates.
            getPresenter().getUpdateItemDetail("" + AppSession.getCustomerId(), mGroupOnGoodBean.getLocalItemId(), App.getContext().customerLng, App.getContext().customerLat, "", isImmediately);
        }
    }


    @OnClick(R.id.toolbar_right_iv)
    public void onViewClicked() {
        mHeaderView.showShareDialog();
    }


    private class RecommendAdapter extends BaseQuickAdapter<GroupOnBean, BaseViewHolder> {


        /**
         * Always gives two decimals, e.g. 8.5 becomes "8.50".
         */
        private DecimalFormat df = new DecimalFormat("0.00");

        public RecommendAdapter(@Nullable List<GroupOnBean> data) {
            super(R.layout.item_groupon_detail_recommend, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GroupOnBean item) {
            List<GroupOnGoodBean> itemList = item.getItemList();
            if (!CollectionUtils.isEmpty(itemList)) {
                GroupOnGoodBean groupOnGoodBean = itemList.get(0);

                ImageView picView = helper.getView(R.id.pic_iv);
                ImageLoader.getInstance().load(groupOnGoodBean.getPicUrl(), picView);
                helper.setText(R.id.name_tv, groupOnGoodBean.getTitle());
                TextView originalPriceView = helper.getView(R.id.original_price_tv);
                // setFlags replaces all paint flags, so strike-through and anti-aliasing are set
                // again on every bind of a recycled row.
                originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPriceView.setText("" + df.format(groupOnGoodBean.getPrice()));

                View groupOnBtnView = helper.getView(R.id.group_on_btn);

                // Both branches set the icon and the background, so a recycled row never keeps the
                // previous item's state.
                if (groupOnGoodBean.getItemStatus() == 2) {
                    helper.setGone(R.id.sale_staute_iv, true);
                    groupOnBtnView.setBackgroundResource(R.drawable.bg_bargain_price_label_gray);
                } else {
                    helper.setGone(R.id.sale_staute_iv, false);
                    groupOnBtnView.setBackgroundResource(R.drawable.bg_bargain_price_label);
                }
                //是否显示视频
                if (AppPreferenceUtils.isLiveAccountSufficient() && !StringUtils2.isEmpty(groupOnGoodBean.getVideoIconUrl())) {
                    helper.setVisible(R.id.group_on_goods_video_iv, true);
                    ImageLoader.getInstance().load(groupOnGoodBean.getVideoIconUrl(), R.drawable.ic_goods_video_default, (ImageView) helper.getView(R.id.group_on_goods_video_iv));
                } else {
                    helper.setVisible(R.id.group_on_goods_video_iv, false);
                }
            }

            // The label and price are set even when the group has no goods, so these views are
            // refreshed on every bind.
            helper.setText(R.id.count_people_tv, item.getCustomerNumLabel());
            TextView groupPriceView = helper.getView(R.id.group_price_tv);

            // Splits the formatted price so the last three characters keep the default size. For
            // example "12.50" gives main "12" at 15dp and sub ".50", both placed after the group
            // size label. The "0.00" pattern yields at least four characters, so the split always
            // happens.
            String formatGroupPrice = df.format(item.getGroupPrice());

            String main = "";
            String sub = "";

            if (!StringUtils2.isEmpty(formatGroupPrice)) {
                if (formatGroupPrice.length() > 3) {
                    main = formatGroupPrice.substring(0, formatGroupPrice.length() - 3);
                    sub = formatGroupPrice.substring(formatGroupPrice.length() - 3, formatGroupPrice.length());
                }

            }
            groupPriceView.setText(new SpanUtils()
                    .append(item.getGroupNumLabel() + "")
                    .append(main)
                    .setFontSize(15, true)
                    .append(sub)
                    .create());
        }
    }
}
