/*
 * Fills the header of a group-buy detail screen from a GroupOnDetailBean: goods and price,
 * countdown, status alert, action buttons, member avatar grid and a rolling list of customers.
 * setData runs the init steps in a fixed order, because later steps read flags (mIsDisable,
 * mIsTiming) that earlier ones set. Clicks are bound through ButterKnife, and the action button
 * branches on the bean's button text type. One branch gathers SKU info and product detail before
 * joinGroupImmediately opens the SKU dialog with parameters from generateJoinGroupParams. Join
 * results come back through the JoinGroupCallback methods, which map task ids to a toast and
 * refresh, a dialog or an H5 page.
 */
package app.zalletix.a15998.view.groupOn.deatil;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.groupOn.CustomerModel;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnDetailBean;
import app.zalletix.a15998.model.javabean.groupOn.GroupOnGoodBean;
import app.zalletix.a15998.model.javabean.order.OrderBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.presenter.H5.WebPageLauncher;
import app.zalletix.a15998.presenter.groupon.GroupOperator;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.RollingCarouselView;
import app.zalletix.a15998.view.groupOn.GroupOnActivity;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.ResourceUtils;
import com.sylarix.module.widget.BaseDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welrevio.umengcenter.share.ShareCallback;

/**
 * Implements JoinGroupCallback so that the GroupOnSkuListener built in joinGroupImmediately can
 * report join outcomes back to this header.
 */
public class GroupOnDetailHead extends LinearLayout implements GroupOperator.JoinGroupCallback {
    @Bind(R.id.pic_iv)
    ImageView picIv;
    @Bind(R.id.name_tv)
    TextView nameTv;
    @Bind(R.id.original_price_tv)
    TextView originalPriceTv;
    @Bind(R.id.count_people_tv)
    TextView countPeopleTv;
    @Bind(R.id.group_price_tv)
    TextView groupPriceTv;
    @Bind(R.id.time_count_view)
    GroupOnTimeCountView timeCountView;
    @Bind(R.id.success_tv)
    TextView successTv;
    @Bind(R.id.hint_tv)
    TextView hintTv;
    @Bind(R.id.action_btn)
    Button actionBtn;
    @Bind(R.id.share_hint_tv)
    TextView shareHintTv;
    @Bind(R.id.timing_ll)
    LinearLayout timingLl;
    @Bind(R.id.info_ll)
    LinearLayout infoLl;
    @Bind(R.id.success_button_ll)
    LinearLayout successButtonLl;
    @Bind(R.id.cancel_ll)
    LinearLayout cancelLl;
    @Bind(R.id.cancel_reason_tv)
    TextView cancelReasonTv;
    @Bind(R.id.to_order_btn)
    Button toOrderBtn;
    @Bind(R.id.to_more_group_btn)
    Button toMoreGroupBtn;
    @Bind(R.id.surplus_num_tv)
    TextView surplusNumTv;
    @Bind(R.id.new_group_hint)
    TextView newGroupHint;
    @Bind(R.id.recommend_iv)
    ImageView recommendIv;
    @Bind(R.id.roll_customer_view)
    RollingCarouselView rollCustomerView;
    @Bind(R.id.member_rv)
    RecyclerView memberRv;
    @Bind(R.id.more_groupon_tv)
    TextView moreGrouponTv;
    /**
     * Always yields two decimals, so 12.5 becomes "12.50"; initGoodsInfo relies on this when it
     * splits off the last three characters.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Set by casting the constructor context, so this view can only be inflated inside a
     * GroupOnDetailNewActivity; any other context throws ClassCastException.
     */
    private GroupOnDetailNewActivity mActivity;
    private GroupOnDetailBean mBean;
    /**
     * Written by initTimingView and read by initStatusAlertView, which keeps the status alert
     * hidden while the countdown is shown.
     */
    private boolean mIsTiming;
    /**
     * False while a group of more than seven members is collapsed to seven cells; MemberAdapter
     * reads it for both the item count and the "more" icon.
     */
    private boolean mIsExpanded;
    private MemberAdapter mMemberAdapter;
    private ShareCallback mShareCallback;
    /**
     * Holds what PageRouter returned from the last share started by showShareDialog; stays null
     * until a share with goods has run.
     */
    private String mQrTargetUrl;
    /**
     * Computed at the start of setData from the status title; it suppresses the countdown and
     * switches initActionView to the server-button branch.
     */
    private boolean mIsDisable;
    /**
     * Cached SKU info; once set, a later null argument to joinGroupImmediately keeps the previous
     * value.
     */
    private ProSkuInfoBean mProSkuInfoBean;
    /**
     * Created once in the constructor and reused for every join attempt, with a fresh listener set
     * each time.
     */
    private NewProdetailSkuDialog proSkuDialog;

    /**
     * The stored callback is passed along only when showShareDialog actually starts a share, so it
     * should be set before the share button can be used.
     */
    public void setShareCallback(ShareCallback shareCallback) {
        mShareCallback = shareCallback;
    }

    public GroupOnDetailHead(Context context) {
        this(context, null);
    }

    public GroupOnDetailHead(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupOnDetailHead(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before the inflate, and needed for the intent extras, the presenter and the
        // product detail that later methods read.
        mActivity = (GroupOnDetailNewActivity) context;
        inflate(context, R.layout.head_groupon_detail, this);
        // Must follow the inflate, because the bound views are looked up in the layout just added
        // to this view; destroy undoes the binding.
        ButterKnife.bind(this);
        // Needs mActivity, so it must stay after the cast above.
        proSkuDialog = new NewProdetailSkuDialog(mActivity);
    }

    /**
     * Releases the ButterKnife bindings; view fields must not be touched after this is called.
     */
    public void destroy() {
        ButterKnife.unbind(this);
    }

    public View getRecommedIv() {
        return recommendIv;
    }

    /**
     * A null bean is ignored, and the header keeps whatever it showed before.
     */
    public void setData(GroupOnDetailBean bean) {
        if (bean != null) {
            mBean = bean;
            String statusTitle = bean.getStatusTitle();
            // Decided before any init step, because initTimingView and initActionView both branch
            // on mIsDisable.
            if (!StringUtils2.isEmpty(statusTitle) && statusTitle.contains("")) {
                mIsDisable = true;
            } else {
                mIsDisable = false;
            }
            // The order matters: initTimingView sets mIsTiming before initStatusAlertView reads
            // it.
            initGoodsInfo(bean);
            initTimingView(bean);
            initStatusAlertView(bean);
            initActionView(bean);
            initMemberView(bean);
            initRollingCustomer(bean);
        }
    }

    private void initGoodsInfo(GroupOnDetailBean bean) {
        ArrayList<GroupOnGoodBean> goods = bean.getItemList();
        // Only the first goods item is shown; with an empty list the image, name and
        // struck-through price keep their previous contents.
        if (!CollectionUtils.isEmpty(goods)) {
            GroupOnGoodBean goodBean = goods.get(0);
            ImageLoader.getInstance().displayImage(goodBean.getPicUrl(), picIv);
            nameTv.setText(goodBean.getTitle());
            // Replaces the paint flags with strike-through plus anti-aliasing, so the original
            // price is drawn crossed out.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线
            originalPriceTv.setText(String.valueOf(df.format(goodBean.getPrice())));
        }
        countPeopleTv.setText(bean.getCustomerNumLabel());
        String groupPrice = df.format(bean.getGroupPrice());
        String price = "";
        String discount = "";
        // Splits the formatted group price at its last three characters, for example 19.9 →
        // "19.90" → price "19" and discount ".90".
        if (!StringUtils2.isEmpty(groupPrice) && groupPrice.length() > 3) {
            price = groupPrice.substring(0, groupPrice.length() - 3);
            discount = groupPrice.substring(groupPrice.length() - 3, groupPrice.length());
        }
        // The integer part is drawn at size 15 and the decimal part at size 12, so the cents
        // appear smaller.
        groupPriceTv.setText(new SpanUtils()
                .append("")
                .setFontSize(15, true)
                .append("").setFontSize(12, true)
                .append(price).setFontSize(15, true)
                .append(discount).setFontSize(12, true)
                .create());
    }

    private void initTimingView(GroupOnDetailBean bean) {
        // The countdown block is shown only when the activity status and the group status are both
        // 1 and the page is not disabled.
        if (bean.getGroupActivityStatus() == 1 && bean.getGroupStatus() == 1 && !mIsDisable) {
            mIsTiming = true;
            timingLl.setVisibility(VISIBLE);
            // If the page was opened after a successful payment and the role type is 1, the text
            // starts with an opened-group prefix; both variants colour the surplus count with
            // main_color.
            if (mActivity.getIntent().getBooleanExtra("isFromPaySuccess", false)
                    && bean.getCustomerRoleType() == 1) {
                surplusNumTv.setText(new SpanUtils()
                        .append("开团成功，还差")
                        .append(bean.getSurplusNum() + "")
                        .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                        .append("")
                        .create());

            } else {
                surplusNumTv.setText(new SpanUtils()
                        .append("")
                        .append(bean.getSurplusNum() + "")
                        .setForegroundColor(ResourceUtils.getColor(R.color.main_color))
                        .append("")
                        .create());

            }
            // The countdown view gets the whole bean and works out its own timing from it.
            timeCountView.setTimeData(bean);
            // An optional sub-title under the countdown is shown only when present and is hidden
            // otherwise.
            String statusSubTitle = bean.getStatusSubTitle();
            if (!StringUtils2.isEmpty(statusSubTitle)) {
                newGroupHint.setText(statusSubTitle);
                newGroupHint.setVisibility(VISIBLE);
            } else {
                newGroupHint.setVisibility(GONE);
            }
        } else {
            // Clearing mIsTiming here lets initStatusAlertView show its alert for every
            // non-counting state.
            mIsTiming = false;
            timingLl.setVisibility(GONE);
        }
    }

    private void initStatusAlertView(GroupOnDetailBean bean) {
        String statusTitle = bean.getStatusTitle();
        // The alert shows only when there is a title and no countdown; otherwise the cancel block,
        // the hint and the success text are all hidden.
        if (!StringUtils2.isEmpty(statusTitle) && !mIsTiming) {
            // Each branch makes exactly one of the success text, the cancel block or the plain
            // hint visible.
            if (statusTitle.contains("")) {
                successTv.setText(statusTitle);
                successTv.setVisibility(VISIBLE);
            } else if (statusTitle.contains("")) {
                // The cancel block shows the sub-title as its reason, not the title.
                cancelReasonTv.setText(bean.getStatusSubTitle());
                cancelLl.setVisibility(VISIBLE);
            } else {
                hintTv.setText(statusTitle);
                hintTv.setVisibility(VISIBLE);
            }
        } else {
            cancelLl.setVisibility(GONE);
            hintTv.setVisibility(GONE);
            successTv.setVisibility(GONE);
        }
    }

    private void initActionView(GroupOnDetailBean bean) {
        // All six action views are reset to GONE first, so a header refilled by setData never
        // keeps buttons from an earlier bean.
        actionBtn.setVisibility(GONE);
        successButtonLl.setVisibility(GONE);
        moreGrouponTv.setVisibility(GONE);
        shareHintTv.setVisibility(GONE);
        toOrderBtn.setVisibility(GONE);
        toMoreGroupBtn.setVisibility(GONE);
        String buttonText = bean.getButtonText();
        ArrayList<GroupOnDetailBean.ButtonSubTitleBean> bottomList = bean.getBottomSubTitleList();
        // Two modes: without server button text (and not disabled), the buttons come from the
        // status and the bottom list; otherwise the server text labels the action button and the
        // first bottom entry picks a hint.
        if (StringUtils2.isEmpty(buttonText) && !mIsDisable) {
            if (!StringUtils2.isEmpty(bean.getStatusTitle()) && bean.getStatusTitle().contains("")) {
                successButtonLl.setVisibility(VISIBLE);
                if (!CollectionUtils.isEmpty(bottomList)) {
                    // Every entry is scanned: type 2 shows the more-groups button and type 3 shows
                    // the order button, while other types are ignored and repeats have no extra
                    // effect.
                    for (GroupOnDetailBean.ButtonSubTitleBean bodyBean : bottomList) {
                        if (bodyBean.getBottomSubTitleType() == 2) {
                            toMoreGroupBtn.setVisibility(VISIBLE);
                        } else if (bodyBean.getBottomSubTitleType() == 3) {
                            toOrderBtn.setVisibility(VISIBLE);
                        }
                    }
                }
            } else if (!CollectionUtils.isEmpty(bottomList)) {
                // With no status match, the first bottom sub-title becomes the action button's
                // label.
                actionBtn.setText(bottomList.get(0).getBottomSubTitle());
                actionBtn.setVisibility(VISIBLE);
            }
        } else {
            if (!StringUtils2.isEmpty(buttonText)) {
                actionBtn.setText(buttonText);
                actionBtn.setVisibility(VISIBLE);
            }
            if (!CollectionUtils.isEmpty(bottomList)) {
                // Only the first entry is consulted here: type 1 shows the share hint, type 2
                // shows the more-groupon link.
                int type = bottomList.get(0).getBottomSubTitleType();
                if (type == 1) {
                    shareHintTv.setVisibility(VISIBLE);
                } else if (type == 2) {
                    moreGrouponTv.setVisibility(VISIBLE);
                }
            }
        }
    }

    private void initMemberView(GroupOnDetailBean bean) {
        ArrayList<CustomerModel> customerModels = bean.getGroupCustomerList();
        // A null or empty member list hides the grid and leaves the adapter untouched.
        if (CollectionUtils.isEmpty(customerModels)) {
            memberRv.setVisibility(GONE);
        } else {
            memberRv.setVisibility(VISIBLE);
            GridLayoutManager layoutManager;
            // More than seven members gives seven columns in collapsed mode; otherwise there is
            // one column per member and the grid width is narrowed to match.
            if (customerModels.size() > 7) {
                mIsExpanded = false;
                layoutManager = new GridLayoutManager(mActivity, 7);
            } else {
                mIsExpanded = true;
                layoutManager = new GridLayoutManager(mActivity, customerModels.size());
                // Keeps each cell as wide as in a seven-column grid: a 1080px screen at density 3
                // gives 1080 − 204 = 876, 876 / 7 = 125 in integer division, so four members get a
                // 500px wide grid.
                int padding = DensityUtils.getScreenWidth(mActivity) - DensityUtils.dpToPx(mActivity, 68);
                memberRv.setLayoutParams(new LinearLayout.LayoutParams(padding / 7 * customerModels.size(), ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            memberRv.setLayoutManager(layoutManager);
            // The adapter and its click listener are created once; later calls to setData only
            // swap in the new list.
            if (mMemberAdapter == null) {
                mMemberAdapter = new MemberAdapter(customerModels);
                mMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Position 6 is the seventh cell, which shows the "more" icon while
                        // collapsed; tapping it expands the grid, and with seven columns the extra
                        // members wrap onto further rows.
                        if (!mIsExpanded && position == 6) {
                            mIsExpanded = !mIsExpanded;
                            mMemberAdapter.notifyDataSetChanged();
                        }
                    }
                });
                memberRv.setAdapter(mMemberAdapter);
            } else {
                mMemberAdapter.setNewData(customerModels);
            }
        }
    }

    /**
     * An inner class, so it reads the header's mIsExpanded on every bind and every item count.
     */
    private class MemberAdapter extends BaseQuickAdapter<CustomerModel, BaseViewHolder> {

        public MemberAdapter(@Nullable List<CustomerModel> data) {
            super(R.layout.item_activity_group_detail, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CustomerModel item) {

            ImageView iv = helper.getView(R.id.item_iv_group_image);

            // While collapsed, the seventh cell shows the "more" drawable instead of that member's
            // avatar.
            if (!mIsExpanded && helper.getAdapterPosition() == 6) {
                iv.setImageResource(R.drawable.ic_gengduo);
            } else {
                ImageLoader.getInstance()
                        .displayWithPlaceholder(item.getPicUrl(), R.drawable.img_default_customer, iv);
            }
            // BaseViewHolder.setGone shows the label when its flag is true, so only entries with
            // isColonel get the marker.
            helper.setGone(R.id.item_iv_group_label, item.isColonel());
        }

        @Override
        public int getItemCount() {
            // For example, 10 members collapsed give 7 cells and expanded give 10, while 5 members
            // give 5 either way.
            return mIsExpanded ? mData.size() : mData.size() <= 7 ? mData.size() : 7;
        }
    }

    private void initRollingCustomer(GroupOnDetailBean bean) {
        ArrayList<CustomerModel> rollCustomerModels = bean.getRollCustomerList();
        // The rolling view appears only with more than three entries: three entries hide it, four
        // show it.
        if (CollectionUtils.isEmpty(rollCustomerModels) || rollCustomerModels.size() <= 3) {
            rollCustomerView.setVisibility(GONE);
        } else {
            rollCustomerView.setVisibility(VISIBLE);
            List<View> viewList = new ArrayList<>();
            for (CustomerModel customerModel : rollCustomerModels) {
                // This local variable shadows the field of the same name; the field is used again
                // only by the setViews call after the loop.
                GroupSuccessCustomerView rollCustomerView = new GroupSuccessCustomerView(mActivity);
                rollCustomerView.setData(customerModel);
                viewList.add(rollCustomerView);
            }
            rollCustomerView.setViews(viewList);
        }
    }

    public void showShareDialog() {
        // Nothing happens unless the user is logged in, a bean has been set and it has goods; in
        // that case mQrTargetUrl keeps its old value.
        if (AppSession.isLogin()) {
            if (mBean != null) {
                ArrayList<GroupOnGoodBean> goodsLsit = mBean.getItemList();
                if (!CollectionUtils.isEmpty(goodsLsit)) {
                    GroupOnGoodBean groupOnGoodBean = goodsLsit.get(0);
                    // The surplus count is passed as a string, and the returned value is kept for
                    // getQrTargetUrl.
                    mQrTargetUrl = PageRouter.shareGroupOnWithCallback(mActivity, mBean.getGroupDetailId(), mBean.getSurplusNum() + "", "",
                            groupOnGoodBean.getStoreId(), groupOnGoodBean.getTitle(), groupOnGoodBean.getPicUrl(),
                            mBean.getWxMiniProgramCodeUrl(), mBean.getWxMiniProgramUserName(), mShareCallback);
                }
            }
        }
    }

    /**
     * Runs only when the activity already has the product detail bean and SKU info is cached;
     * otherwise it returns without opening the dialog.
     */
    public void joinGroupImmediately(ProSkuInfoBean proSkuInfoBean) {
        if (proSkuInfoBean != null) {
            mProSkuInfoBean = proSkuInfoBean;
        }
        if (mActivity.getProDetailBean() == null) {
            return;
        }
        if (mProSkuInfoBean == null) {
            return;
        }
        // The true flag ties the parameters to the current group's head group detail id and group
        // id.
        GroupOperator.GroupBuyProductParams params = generateJoinGroupParams(mBean, true);

        // The SKU bean's local item id is taken from params.itemCount, and its stock type from
        // params.extraInfo parsed as an int.
        mProSkuInfoBean.setLocalItemId(params.itemCount);
        mProSkuInfoBean.setStockType(NumberUtils.toInt(params.extraInfo));

        // This header is passed as the JoinGroupCallback, so the dialog's results reach
        // onJoinIntercepte.
        proSkuDialog.setSkuOperationListener(new GroupOnSkuListener(mActivity, mActivity.getProDetailBean(), params, GroupOnDetailHead.this));
        proSkuDialog.setDataAndOperationType(mProSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_OPEN_GROUP);
        proSkuDialog.show();
    }

    /**
     * Expects a bean whose item list has at least one entry, because the first item's local item
     * id is read without a check.
     */
    private GroupOperator.GroupBuyProductParams generateJoinGroupParams(GroupOnDetailBean groupBean, boolean isJoinOwnGroup) {
        GroupOperator.GroupBuyProductParams params = new GroupOperator.GroupBuyProductParams();

        params.localItemId = String.valueOf(AppSession.getCustomerId());
        params.buyType = groupBean.getGroupActivityId();

        params.itemCount = groupBean.getItemList().get(0).getLocalItemId();//商品id
        params.skuId = "1";

        // Longitude and latitude from the application object are stored as strings in these two
        // parameter slots.
        params.sourceCode = String.valueOf(App.getContext().customerLng);
        params.buyerId = String.valueOf(App.getContext().customerLat);
        params.itemType = String.valueOf(AppPreferenceUtils.getStoreId(mActivity));
        // Joining one's own group carries the head group detail id and group id; otherwise both
        // are the string "0".
        if (isJoinOwnGroup) {
            params.shopId = groupBean.getHeadGroupDetailId();
            params.groupActivityId = groupBean.getGroupId();
        } else {
            params.shopId = "0";
            params.groupActivityId = "0";
        }
        return params;
    }

    /**
     * No-op: this header does nothing when a product info request starts.
     */
    @Override
    public void onStartReqProInfo() {
    }

    /**
     * No-op: the completion of a product info request needs no handling here.
     */
    @Override
    public void onReqProInfoComplete(int taskId, ContentValues tag) {
    }

    /**
     * No-op: nothing is shown when the buy request starts.
     */
    @Override
    public void onStartReqBuyPro() {
    }

    /**
     * Task id 2 shows a toast and reloads the detail, 5 opens the waiting dialog, 4 opens the
     * unpaid-order dialog, 0 opens the H5 page and closes the activity, and any other id is
     * ignored.
     */
    @Override
    public void onJoinIntercepte(int taskId, ContentValues tag) {
        if (taskId == 2) {
            ToastUtils.show(mActivity, "");
            mActivity.getNewCustomerGroupDetail();
        } else if (taskId == 5) {
            notifyWaittingComplete();
        } else if (taskId == 4) {
            notifyHasNotPayOrder(tag.getAsString("orderParams"),
                    tag.getAsString(""),
                    tag.getAsString("orderId"),
                    tag.getAsString("orderNo"),
                    false);
        } else if (taskId == 0) {
            // The orderParams entry of the tag is used as the H5 target before the activity is
            // finished.
            String oderParams = tag.getAsString("orderParams");
            PageRouter.openH5Activity(mActivity, oderParams);
            mActivity.finish();
        }
    }

    /**
     * An information dialog whose only button dismisses it.
     */
    private void notifyWaittingComplete() {
        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_waitting_group_complete) {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_i_known:
                        dismiss();
                        break;
                }

            }

        };
        // The dialog is its own click listener, so the overridden onClick receives the tap.
        baseDialog.findViewById(R.id.tv_i_known).setOnClickListener(baseDialog);
        baseDialog.show();
    }


    private void notifyHasNotPayOrder(String orderParams, String status, String orderId, String orderNo, boolean hideJoinGroupTv) {


        // The two buttons either open the H5 page from orderParams or go to payment, and each
        // dismisses the dialog afterwards.
        BaseDialog baseDialog = new BaseDialog(mActivity, R.layout.dialog_has_not_pay_order) {

            @Override
            public void onClick(View v) {

                switch (v.getId()) {
                    case R.id.tv_go_join_group:
                        PageRouter.openH5Activity(mActivity, orderParams);
                        dismiss();
                        break;
                    case R.id.tv_go_pay:
                        // Payment is started with a new OrderBean whose tid is the order id and
                        // whose trade id is the order number.
                        OrderBean orderBean = new OrderBean();
                        orderBean.setTid(orderId);
                        orderBean.setTaobaoTradeId(orderNo);
                        PageRouter.openPayPage(mActivity, orderBean);
                        dismiss();
                        break;
                }

            }

        };
        // joinTv holds the tv_go_pay view and payTv the tv_go_join_group view, so the lines below
        // hide the join-group button and the divider, leaving only the pay button shown.
        TextView joinTv = (TextView) baseDialog.findViewById(R.id.tv_go_pay);
        TextView payTv = (TextView) baseDialog.findViewById(R.id.tv_go_join_group);
        View view = baseDialog.findViewById(R.id.vw_v_div);
        payTv.setVisibility(GONE);
        view.setVisibility(GONE);
        payTv.setOnClickListener(baseDialog);
        joinTv.setOnClickListener(baseDialog);
        baseDialog.show();

    }

    @OnClick({R.id.goods_rl, R.id.action_btn, R.id.to_order_btn, R.id.to_more_group_btn,
            R.id.more_groupon_tv, R.id.rule_desc_iv})
    public void onViewClicked(View view) {
        // Every branch reads mBean, so setData must have received a bean before these clicks can
        // run safely.
        switch (view.getId()) {
            case R.id.goods_rl:
                // Opens the first goods item in the current user's store.
                PageRouter.openProductDetailInStore(mActivity, mBean.getItemList().get(0).getLocalItemId(), AppSession.currentUser.getStoreId());
                break;
            case R.id.action_btn:
                // The server's button text type decides what the action button does: 1 shares, 2
                // joins, 3 opens the product, and anything else opens the group list.
                switch (mBean.getButtonTextType()) {
                    case 1:
                        showShareDialog();
                        break;
                    case 2:
                        ArrayList<GroupOnGoodBean> goodsLsit = mBean.getItemList();
                        if (!CollectionUtils.isEmpty(goodsLsit)) {
                            // Joining happens in stages: with no cached SKU info the presenter
                            // fetches it; with SKU info but no product detail the activity loads
                            // the detail; only when both are present does the dialog open.
                            if (mProSkuInfoBean == null) {
                                GroupOnGoodBean groupOnGoodBean = goodsLsit.get(0);
                                Map<String, Object> params = new HashMap<>();
                                params.put("CustomerId", AppSession.getCustomerId());
                                params.put("ItemId", groupOnGoodBean.getLocalItemId());
                                mActivity.getPresenter().getItemSkuInfo(params);
                            } else {
                                if (mActivity.getProDetailBean() == null) {
                                    mActivity.getUpdateItemDetail(true);
                                } else {
                                    joinGroupImmediately(mProSkuInfoBean);
                                }
                            }
                        }
                        break;
                    case 3:
                        PageRouter.openProductDetailInStore(mActivity, mBean.getItemList().get(0).getLocalItemId(), AppSession.currentUser.getStoreId());
                        break;
                    default:
                        // Group type 1 opens the normal list, and every other type opens the
                        // new-person list.
                        PageRouter.openGroupOnList(mActivity, mBean.getGroupType() == 1 ? GroupOnActivity.GROUP_TYPE_NORMAL : GroupOnActivity.GROUP_TYPE_NEWPERSON);
                        break;
                }
                break;
            case R.id.to_order_btn:
                // Opens the detail page for the order id stored in the bean.
                PageRouter.openOrderDetail(mActivity, mBean.getOrderId());
                break;
            case R.id.to_more_group_btn:
            case R.id.more_groupon_tv:
                PageRouter.openGroupOnList(mActivity, mBean.getGroupType() == 1 ? GroupOnActivity.GROUP_TYPE_NORMAL : GroupOnActivity.GROUP_TYPE_NEWPERSON);
                break;

            case R.id.rule_desc_iv:
                // The rule page is chosen by the bean's group type.
                new WebPageLauncher(mActivity).openPageByType(mBean.getGroupType());
                break;
        }
    }

    /**
     * Null until showShareDialog has started a share.
     */
    public String getQrTargetUrl() {
        return mQrTargetUrl;
    }
}
