/*
 * Shows a paged, filterable list of the user's coupons with pull-to-refresh and load-more, plus a
 * header for expiring coupons and new welfare coupons. onViewCreatedMvp reads the tab (mType) and
 * the coupon-type filter (mCouponType), registers with EventBus and builds the list, header and
 * empty view. lazyLoadData, pull gestures, load-more and sticky SelectionState events all go
 * through queryData to the presenter. The presenter answers through showCouponList, which updates
 * the header and the main list. Both lists use one inner adapter class whose item binding branches
 * on mType and the item's coupon type.
 */
package app.zalletix.a15998.view.coupon;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.a15998.model.javabean.coupon.NewCouponBean;
import app.zalletix.a15998.presenter.coupon.CouponContract;
import app.zalletix.a15998.presenter.coupon.CouponPresenter;
import app.zalletix.a15998.view.customizedView.common.CustomLoadMoreView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCouponFragment extends LdyBaseMvpFragment<CouponContract.View, CouponPresenter> implements CouponContract.View {

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Inflated once in initEmptyView; changeEmptyText later rewrites only its text, so the filter
     * can change without building a new view.
     */
    private View mEmptyView;

    private RelativeLayout mToFuCouponRl;
    private TextView mToFuCouponTipsTv;
    private CouponListAdapter mAdapter;
    /**
     * Backs the list nested inside the header; it gets no load-more or share handling, only item
     * clicks.
     */
    private CouponListAdapter mOverdueCouponAdapter;
    /**
     * Added to mAdapter as its header but kept hidden until showHeadView finds expiring coupons or
     * new welfare coupons on the current tab.
     */
    private View mHeadView;
    /**
     * Any value other than 1 is handled as the current tab; 1 greys item text, uses the history
     * item layout and hides the header.
     */
    private int mType;//0 当前  1历史
    /**
     * Starts from the host activity's "CouponType" extra (default 0) and is replaced by each
     * SelectionState. Codes other than 0, 1, 3, 4 and 5 send no empty-text change, and only 0
     * allows the welfare prompt in the header.
     */
    private int mCouponType;//优惠券类型：全部 0，代金 1，优惠 3，礼品 4，福利 5

    /**
     * The tab value is stored under "type", the key onViewCreatedMvp reads back, so it survives
     * fragment recreation through the arguments bundle.
     */
    public static NewCouponFragment newInstance(int type) {
        NewCouponFragment fragment = new NewCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and unregistering mirrors the register call in
        // onViewCreatedMvp so no further SelectionState reaches this fragment after its views are
        // gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @NonNull
    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(mContext);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_common_recyclerview;
    }

    @Override
    protected void lazyLoadData() {
        // autoRefresh plays the refresh header and fires the OnRefreshListener set in initViews,
        // so the first load runs through queryData(true) like a manual pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void onViewCreatedMvp() {
        // The filter is read before initEmptyView, because changeEmptyText uses it to pick the
        // first empty-view text.
        mCouponType = getActivity().getIntent().getIntExtra("CouponType",0);
        mType = getArguments().getInt("type");
        // Because the subscriber is sticky, EventBus also delivers the most recent SelectionState
        // at registration, not only later posts.
        EventBus.getDefault().register(this);
        // initViews has to run first: initHeadView and initEmptyView both attach their views to
        // the mAdapter it creates.
        initViews();
        initHeadView();
        initEmptyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SelectionState state) {
        mCouponType = state.getCount();
        mRefreshLayout.autoRefresh();

        changeEmptyText();
    }

    private void initViews() {

        mRefreshLayout.setEnableHeaderTranslationContent(false);
        // Disabling content while refreshing blocks taps and scrolls on the list while a reload
        // replaces its data.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData(true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CouponListAdapter(null);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Pull-to-refresh is turned off during load-more so that a refresh and a next-page
                // request cannot run together. showCouponList turns it back on for every response.
                mRefreshLayout.setEnableRefresh(false);
                queryData(false);
            }
        }, mRecyclerView);

        // Child clicks only arrive for share_coupon_rl, and convert registers that view only for
        // current-tab items, so history items never reach shareFuCoupon.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                NewCouponBean.CouponItemBean item = mAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.share_coupon_rl:
                        shareFuCoupon(item);
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewCouponBean.CouponItemBean item = mAdapter.getItem(position);

                Intent intent = new Intent();
                // Coupon type and terminal arrive as strings and are converted with
                // NumberUtils.toInt before being passed to the detail screen as int extras.
                intent.putExtra("CouponType",NumberUtils.toInt(item.getCouponType()));
                intent.putExtra("recordId",item.getRecordId());
                intent.putExtra("couponCode",item.getCouponCode());
                intent.putExtra("useCouponTerminal",NumberUtils.toInt(item.getUseCouponTerminal()));
                intent.putExtra("isHistoryCoupon", false);
                intent.setClass(getActivity(), VoucherDetailNewActivity.class);
                startActivity(intent, false);
            }
        });
    }

    private void initHeadView() {
        // The header is inflated without a parent and starts hidden, so an empty first response
        // shows nothing above the empty view.
        mHeadView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_coupon_list_head, null);
        //默认隐藏
        mHeadView.setVisibility(View.GONE);
        //添加到adapter中
        mAdapter.setHeaderView(mHeadView);
        //find view
        mToFuCouponRl = ButterKnife.findById(mHeadView, R.id.to_fu_coupon_rl);
        mToFuCouponTipsTv = ButterKnife.findById(mHeadView, R.id.to_fu_coupon_tips_tv);

        mToFuCouponRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Opens the coupon screen with type 5, the welfare code in mCouponType's list, and
                // the onlyFuCouponType flag.
                intent.setClass(getActivity(),NewCouponActivity.class);
                intent.putExtra("CouponType",5);
                intent.putExtra("onlyFuCouponType",1);
                startActivity(intent, false);
            }
        });

        // The nested list is created here once and refilled on every response by showHeadView
        // through mOverdueCouponAdapter.setNewData.
        RecyclerView mOverdueCouponRlv = (RecyclerView) mHeadView.findViewById(R.id.overdue_coupon_rv);
        mOverdueCouponRlv.setLayoutManager(new LinearLayoutManager(mContext));
        mOverdueCouponAdapter = new CouponListAdapter(null);
        mOverdueCouponRlv.setAdapter(mOverdueCouponAdapter);
        mOverdueCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewCouponBean.CouponItemBean item = mOverdueCouponAdapter.getItem(position);

                Intent intent = new Intent();
                intent.putExtra("CouponType",NumberUtils.toInt(item.getCouponType()));
                intent.putExtra("recordId",item.getRecordId());
                intent.putExtra("couponCode",item.getCouponCode());
                intent.putExtra("useCouponTerminal",NumberUtils.toInt(item.getUseCouponTerminal()));
                intent.putExtra("is_history_coupon",false);
                intent.setClass(getActivity(), VoucherDetailNewActivity.class);
                startActivity(intent, false);
            }
        });
    }

    private void initEmptyView() {
        // The empty view is inflated without a parent and handed to the main adapter, which shows
        // it in place of items when the list has no data.
        mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_empty_view, null);
        mAdapter.setEmptyView(mEmptyView);

        ImageView imgView = (ImageView) mEmptyView.findViewById(R.id.iv_empty);
        imgView.setImageResource(R.drawable.empty_image_vouchers);

        changeEmptyText();
        // The header stays visible alongside the empty view, and the footer does not.
        mAdapter.setHeaderFooterEmpty(true, false);
        // The empty view stays suppressed until showCouponList turns it on, so the still-empty
        // list does not show a no-coupons message before the first response arrives.
        mAdapter.isUseEmpty(false);
    }

    private void changeEmptyText() {
        TextView tv = (TextView) mEmptyView.findViewById(R.id.tv_empty);
        // A code outside these five cases keeps whatever text was set last.
        switch (mCouponType) {
            case 0:
                tv.setText("暂无相关券～");
                break;
            case 1:
                tv.setText("暂无相关代金券～");
                break;
            case 3:
                tv.setText("暂无相关优惠券～");
                break;
            case 4:
                tv.setText("暂无相关礼品券～");
                break;
            case 5:
                tv.setText("暂无相关福利券～");
                break;
        }
    }

    private void queryData(boolean refresh) {
        // The current tab and filter are read at call time, so a filter changed by onEvent applies
        // to the next page or refresh.
        getPresenter().getCustomerCouponList(refresh, mType, mCouponType);
    }

    private void shareFuCoupon(NewCouponBean.CouponItemBean bean) {
        new CouponShareHelper(getActivity(),bean).share();
    }

    @Override
    public void showCouponList(boolean refresh, NewCouponBean newCouponBean) {
        // The empty view is enabled, refresh re-enabled and the refresh animation closed on every
        // response, whatever its content. This undoes the states set by initEmptyView and the
        // load-more listener.
        mAdapter.isUseEmpty(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.finishRefresh();

        //显示head的过期券信息
        showHeadView(newCouponBean);

        // An absent bean or an empty available list leaves the list untouched on load-more, failing
        // or ending the footer, and on refresh clears it so the empty view shows; checkLoadMore is
        // skipped on this path.
        if (newCouponBean == null || CollectionUtils.isEmpty(newCouponBean.getAvailableCouponList())) {
            if (refresh) {
                mAdapter.setNewData(null);
            } else if (newCouponBean == null) {
                mAdapter.loadMoreFail();
            } else {
                mAdapter.loadMoreEnd();
            }
            return;
        }

        if (refresh) {
            mAdapter.setNewData(newCouponBean.getAvailableCouponList());
        } else {
            mAdapter.addData(newCouponBean.getAvailableCouponList());
        }

        // The total arrives as a string and is converted to an int before it goes with the
        // presenter's page size to checkLoadMore, which is reached only after a non-empty page was
        // added.
        checkLoadMore(refresh, mAdapter, NumberUtils.toInt(newCouponBean.getTotal()), getPresenter().getPageSize());

    }

    private void showHeadView(NewCouponBean newCouponBean) {
        // A null response leaves the header exactly as the previous response set it.
        if(newCouponBean == null){
            return;
        }
        //在“我的优惠券”中，如果有过期优惠券或是有新增的福利券，那就显示出来。
        //显示：过期券、新增福利券
        //隐藏：历史券
        boolean showFuCoupon = mCouponType == 0 && NumberUtils.toInt(newCouponBean.getIncrementCouponTotal()) > 0;
        boolean showHeadViewExpireCoupon = !CollectionUtils.isEmpty(newCouponBean.getExpireCouponList());

        if( !showHeadViewExpireCoupon && !showFuCoupon) {
            mHeadView.setVisibility(View.GONE);
            return;
        }
        // The history tab hides the header even when the response carries expiring coupons or new
        // welfare coupons.
        if(mType == 1){
            //不再显示
            mHeadView.setVisibility(View.GONE);
            return;
        }else{
            //显示head头部
            mHeadView.setVisibility(View.VISIBLE);
        }

        //福利券提示
        if(mCouponType == 0 && NumberUtils.toInt(newCouponBean.getIncrementCouponTotal()) > 0){
            mToFuCouponRl.setVisibility(View.VISIBLE);
            // Each span style applies to the text appended just before it, so only the count is
            // coloured, not the words around it.
            mToFuCouponTipsTv.setText(new SpanUtils()
                    .append("现有").append(newCouponBean.getIncrementCouponTotal())
                    .setForegroundColor(ContextCompat.getColor(mContext,R.color.shape_rectangle_org)).append("张福利券哦！").create());
        }else{
            mToFuCouponRl.setVisibility(View.GONE);
        }

        //head头部的过期券提示
        TextView overdueTv = (TextView) mHeadView.findViewById(R.id.overdue_vouchers_num_tv);
        if(!CollectionUtils.isEmpty(newCouponBean.getExpireCouponList())){
            overdueTv.setVisibility(View.VISIBLE);
            // The number shown comes from getExpireTotal, not from the size of the expiring list
            // shown beneath it.
            overdueTv.setText("您有" + newCouponBean.getExpireTotal() + "张即将过期的券！");
        }else{
            overdueTv.setVisibility(View.GONE);
        }

        // An empty or null expiring list empties the nested list instead of keeping the previous
        // one.
        mOverdueCouponAdapter.setNewData(newCouponBean.getExpireCouponList());

        // The other_coupon_tv line is shown only when both lists have entries, where it separates
        // the expiring coupons above from the main list below.
        if(!CollectionUtils.isEmpty(newCouponBean.getAvailableCouponList()) && !CollectionUtils.isEmpty(newCouponBean.getExpireCouponList())){
            mHeadView.findViewById(R.id.other_coupon_tv).setVisibility(View.VISIBLE);
        }else{
            mHeadView.findViewById(R.id.other_coupon_tv).setVisibility(View.GONE);
        }
    }

    /**
     * An inner, non-static class, so convert reads the fragment's current mType; both the main
     * list and the nested header list render history or current styling together.
     */
    private class CouponListAdapter extends BaseQuickAdapter<NewCouponBean.CouponItemBean, BaseViewHolder> {

        public CouponListAdapter(@Nullable List<NewCouponBean.CouponItemBean> data) {
            super(R.layout.item_coupon, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewCouponBean.CouponItemBean item) {
            ImageView mPicIv = (ImageView) holder.getView(R.id.pic_iv);
            if(StringUtils2.isNotEmpty(item.getBackPic())){
                ImageLoader.getInstance().load(item.getBackPic(), mPicIv, 2.0F, R.color.white);
            }
            //优惠券值（券面值）
            TextView mValueTv = (TextView) holder.getView(R.id.coupon_value_tv);
            if(StringUtils2.isNotEmpty(item.getCouponValue())){
                // The currency sign is set at size 16 and the amount at size 30, each size
                // applying to the span appended just before it.
                mValueTv.setText(new SpanUtils().append("¥").setFontSize(16, true).append(item.getCouponValue()).setFontSize(30, true).create());
            }
            //优惠券名称
            TextView mNameTv = (TextView) holder.getView(R.id.coupon_name_tv);
            StringUtils2.setText(mNameTv, item.getCouponName());
            //使用范围
            TextView mUseRangTv = (TextView) holder.getView(R.id.use_rang_tv);
            StringUtils2.setText(mUseRangTv, item.getTitle());
            //使用限制
            TextView mUseConditionTv = (TextView) holder.getView(R.id.use_condition_tv);
            StringUtils2.setText(mUseConditionTv, item.getSubTitle());
            //使用平台
            TextView mUseLimitTv = (TextView) holder.getView(R.id.use_limit_tv);
            StringUtils2.setText(mUseLimitTv, item.getUseCouponTerminalTips());
            //有效期
            TextView mEffectiveTimeTv = (TextView) holder.getView(R.id.effective_time_tv);
            if(StringUtils2.isNotEmpty(item.getStartTime()) && StringUtils2.isNotEmpty(item.getEndTime())){
                // Hyphens in both dates become dots before the start and end dates are joined into
                // the validity line.
                mEffectiveTimeTv.setText("有效期：" + item.getStartTime().replace("-",".") + " - " + item.getEndTime().replace("-","."));
            }

            if (mType == 1) {
                //历史券变灰
                int color = ContextCompat.getColor(mContext, R.color.light_text_color);
                mValueTv.setTextColor(color);
                mNameTv.setTextColor(color);
                mUseRangTv.setTextColor(color);
                mUseConditionTv.setTextColor(color);
                mUseLimitTv.setTextColor(color);
                mEffectiveTimeTv.setTextColor(color);
            }

            // Gift coupons (type 4) show the background picture in place of the face value. All
            // other types show the value and hide the picture.
            int couponType = NumberUtils.toInt(item.getCouponType());
            mPicIv.setVisibility(couponType == 4 ? View.VISIBLE : View.GONE);
            mValueTv.setVisibility(couponType != 4 ? View.VISIBLE : View.GONE);

            //区分显示
            if (mType == 1) {
                showHistroyView(holder, item);
            }else {
                showCurrentView(holder, item);
                // Only current-tab items register the share area for child clicks, which is what
                // routes them to the listener in initViews.
                holder.addOnClickListener(R.id.share_coupon_rl);
            }
        }

        /**
         * 在历史券显示隐藏相关属性
         */
        private void showHistroyView(BaseViewHolder holder, NewCouponBean.CouponItemBean item) {
            // Types 3 and 5 keep the usage-condition line, the rest hide it. setGone with true
            // shows the other-coupon layout for every history item, and the welfare layout is not
            // touched here.
            final int couponType = NumberUtils.toInt(item.getCouponType());

            //使用限制：优惠券、福利券
            TextView mUseCondition = (TextView) holder.getView(R.id.use_condition_tv);
            mUseCondition.setVisibility((couponType == 3 || couponType == 5) ? View.VISIBLE : View.GONE);

            //显示其他券布局
            holder.setGone(R.id.other_coupon_ll, true);
            //设置券背景
            RelativeLayout mCouponUpRl = (RelativeLayout) holder.getView(R.id.coupon_up_rl);
            mCouponUpRl.setBackgroundResource(R.drawable.bg_coupon_overdue_up);

            TextView mReceiveInfoTv = (TextView) holder.getView(R.id.receive_info_tv);
            // The claim text is built for every item but made visible only for welfare coupons
            // (type 5).
            mReceiveInfoTv.setText("已有 " + item.getAlreadyIncrementCoupon() + "/" + item.getTotalIncrementCoupon() + "人领取福利，每次增值" + item.getShareAddValue() + "元");
            mReceiveInfoTv.setVisibility(couponType == 5 ? View.VISIBLE : View.GONE);
            mReceiveInfoTv.setTextColor(Color.parseColor("#999999"));

            //券状态
            ImageView mCouponStatusIv = (ImageView) holder.getView(R.id.coupon_status_iv);
            mCouponStatusIv.setVisibility(View.VISIBLE);
            // Status codes 1, 2 and 3 each select their own drawable. An empty or other status
            // leaves the icon visible with whatever image it already had.
            if(StringUtils2.isNotEmpty(item.getStatus())){
                final int status = NumberUtils.toInt(item.getStatus());
                if(status == 1){
                    mCouponStatusIv.setImageResource(R.drawable.ic_coupon_sy);
                }else if(status == 2){
                    mCouponStatusIv.setImageResource(R.drawable.ic_coupon_gq);
                }else if(status == 3){
                    mCouponStatusIv.setImageResource(R.drawable.ic_coupon_sx);
                }
            }
        }

        /**
         * 在现有券显示相关属性
         */
        private void showCurrentView(BaseViewHolder holder, NewCouponBean.CouponItemBean item) {
            // Only type 3 keeps the usage-condition line here. setGone shows the other-coupon
            // layout for every type except 5 and the welfare layout only for 5, so each item shows
            // exactly one of the two.
            int couponType = NumberUtils.toInt(item.getCouponType());

            //优惠券值（券面值）
            TextView mValueTv = (TextView) holder.getView(R.id.coupon_value_tv);

            //使用限制：优惠券
            TextView mUseCondition = (TextView) holder.getView(R.id.use_condition_tv);
            mUseCondition.setVisibility(couponType == 3 ? View.VISIBLE : View.GONE);

            //显示其他券布局
            holder.setGone(R.id.other_coupon_ll, couponType != 5);
            //福利 等其他优惠信息
            holder.setGone(R.id.fu_coupon_cl, couponType == 5);

            RelativeLayout mCouponUpRl = (RelativeLayout) holder.getView(R.id.coupon_up_rl);
            // Types 1 and 3 set both background and value colour, and type 4 sets only the
            // background because its value is hidden. Type 5 fills the welfare layout instead, and
            // other types leave the background unchanged.
            switch (couponType) {
                case 1: {
                    mCouponUpRl.setBackgroundResource(R.drawable.bg_coupon_dai_up);
                    mValueTv.setTextColor(Color.parseColor("#ff6161"));
                    break;
                }
                case 3: {
                    mCouponUpRl.setBackgroundResource(R.drawable.bg_coupon_you_up);
                    mValueTv.setTextColor(Color.parseColor("#ffa72d"));
                    break;
                }
                case 4: {
                    mCouponUpRl.setBackgroundResource(R.drawable.bg_coupon_li_up);
                    break;
                }
                case 5: {
                    //分享描述
                    holder.setText(R.id.share_info_tv, Html.fromHtml("<font color='#FFFFFF'>已有 " + item.getAlreadyIncrementCoupon() + "/" + item.getTotalIncrementCoupon() + "人领取福利，每次增值</font><font color='#FCC46B'>" + item.getShareAddValue() + "</font>元"));
                    //券面值
                    holder.setText(R.id.coupon_fu_value_tv, item.getCouponValue());
                    //增值值
                    String increValue;
                    // An empty or "0" accumulated value shows "?". For example, "0" gives "?元" and
                    // "12" gives "12元"; the white colour and size 17 apply only to the appended
                    // "元".
                    if (StringUtils2.isEmpty(item.getTotalIncrementValue()) || "0".equals(item.getTotalIncrementValue())) {
                        increValue = "?";
                    } else {
                        increValue = item.getTotalIncrementValue();
                    }
                    TextView mIncreValueTv = (TextView) holder.getView(R.id.incre_value_tv);
                    mIncreValueTv.setText(new SpanUtils().append(increValue).append("元").setForegroundColor(Color.parseColor("#ffffff")).setFontSize(17, true).create());

                    //有效期
                    TextView mEffectiveTimeTv = (TextView) holder.getView(R.id.limit_date_tv);
                    if(StringUtils2.isNotEmpty(item.getStartTime()) && StringUtils2.isNotEmpty(item.getEndTime())){
                        mEffectiveTimeTv.setText("有效期：" + item.getStartTime().replace("-",".") + " - " + item.getEndTime().replace("-","."));
                    }else{
                        // The welfare layout falls back to a fixed no-expiry text when either date
                        // is missing, while the regular layout leaves its line untouched in that
                        // case.
                        mEffectiveTimeTv.setText("永久");
                    }

                    //使用平台
                    TextView mUseLimitTv = (TextView) holder.getView(R.id.limit_range_tv);
                    StringUtils2.setText(mUseLimitTv, item.getUseCouponTerminalTips());

                    //使用限制
                    TextView mUseConditionTv = (TextView) holder.getView(R.id.limit_condition_tv);
                    StringUtils2.setText(mUseConditionTv, item.getSubTitle());

                    break;
                }
            }
        }
    }

}
