/*
 * Shows a bottom dialog that lists coupons in two groups, claimable rows first and then rows from
 * the second list, and lets the user claim a claimable one. setCouponListData flattens both input
 * lists into one list of row beans, each tagged with one of four type constants. It sizes the list
 * to the screen and hands it to CouponListRecycleAdapter, which inflates a layout per type and
 * fills coupon rows in convert. A claim tap calls submitCoupon, which posts the coupon's record id
 * with the stored itemId and redraws the list on success.
 */
package app.zalletix.a15998.view.productDetail;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.coupon.CashCouponBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailCouponBean;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 优惠券列表
 */

public class ProDetailCouponListDialog extends BaseDialog {
    private TextView dialogDoneView;
    private LinearLayout dialogMainll;
    private RecyclerView recyclerView;
    /**
     * Row type keys: setCouponListData tags each row with one, and the adapter constructor maps
     * each to a layout, so the two sets must stay in step.
     */
    private static final int AVAILABLE_HEADER = 1;
    private static final int IN_AVAILABLE_HEADER = 2;
    private static final int ITEM_TYPE = 3;
    private static final int IN_AVAILABLE_ITEM = 4;
    private CouponListRecycleAdapter adapter;
    /**
     * Kept from the last setCouponListData call; submitCoupon sends itemId with each claim, while
     * storeId is only stored.
     */
    private String itemId;
    private String storeId;

    public ProDetailCouponListDialog(Activity context, int theme) {
        super(context, theme);
        // Anchors the dialog window to the bottom edge at full screen width, with height following
        // the content.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ButterKnife.bind(this);
        init();
    }

    @Override
    public void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.pro_coupon_rv);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        dialogMainll = (LinearLayout) findViewById(R.id.dialog_main_ll);
        dialogDoneView = (TextView) findViewById(R.id.dialog_done_tv);
        // The dialog itself is the listener and its onClick dismisses, so any other view
        // registered with this listener would also close the dialog.
        dialogDoneView.setOnClickListener(this);
    }

    /**
     * Rebuilds the whole row list on each call and replaces the adapter. A null or empty group
     * adds neither its header nor its rows, so with both empty the list is empty. It reads
     * recyclerView's layout params, so initView must already have assigned recyclerView.
     */
    public void setCouponListData(List<CashCouponBean> availableList, List<CashCouponBean> inAvailableList, String itemId, String storeId) {
        this.itemId = itemId;
        this.storeId = storeId;
        List<ProDetailCouponBean> list = new ArrayList<>();
        if (availableList != null && availableList.size() != 0) {
            //可用头部
            ProDetailCouponBean couponHeader = new ProDetailCouponBean();
            // Headers carry no coupon; convert's switch has no case for them, so they show their
            // layout as inflated.
            couponHeader.setCouponAvailable(1);
            couponHeader.setItemType(AVAILABLE_HEADER);
            couponHeader.setList(null);
            list.add(couponHeader);

            for (CashCouponBean coupon : availableList) {
                ProDetailCouponBean couponBean = new ProDetailCouponBean();
                couponBean.setItemType(ITEM_TYPE);
                couponBean.setCouponAvailable(1);
                couponBean.setCashCouponBean(coupon);
                list.add(couponBean);
            }
        }

        if (inAvailableList != null && inAvailableList.size() != 0) {
            //不可用头部
            ProDetailCouponBean couponInHeader = new ProDetailCouponBean();
            couponInHeader.setItemType(IN_AVAILABLE_HEADER);
            list.add(couponInHeader);

            for (CashCouponBean coupon : inAvailableList) {
                ProDetailCouponBean couponBean = new ProDetailCouponBean();
                couponBean.setItemType(IN_AVAILABLE_ITEM);
                // Convert picks the layout and binding for these rows by the IN_AVAILABLE_ITEM
                // type, not by this flag.
                couponBean.setCouponAvailable(2);
                couponBean.setCashCouponBean(coupon);
                list.add(couponBean);
            }
        }

        // The height counts headers as rows. Two claimable coupons give header + 2 = 3 rows, so a
        // 1920-pixel-high screen gets 1920 / 2 = 960. Four or more rows give (1920 / 5) * 3 =
        // 1152. Integer division runs before the multiply, so 1919 gives 383 * 3 = 1149.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int windthWidth = dm.widthPixels;
        int windthHeight = dm.heightPixels;
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        layoutParams.width = windthWidth;
        if (list.size() > 3) {
            layoutParams.height = (windthHeight / 5) * 3;
        } else {
            layoutParams.height = windthHeight / 2;
        }
        recyclerView.setLayoutParams(layoutParams);

        // A new adapter on each call drops earlier rows and their listeners rather than merging
        // them.
        adapter = new CouponListRecycleAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * BaseMultiItemQuickAdapter picks each row's layout from the bean's getItemType; only the two
     * coupon types get their own binding in convert.
     */
    private class CouponListRecycleAdapter extends BaseMultiItemQuickAdapter<ProDetailCouponBean, BaseViewHolder> {
        private List<ProDetailCouponBean> list;

        CouponListRecycleAdapter(List<ProDetailCouponBean> data) {
            super(data);
            addItemType(AVAILABLE_HEADER, R.layout.type_available__header);
            addItemType(IN_AVAILABLE_HEADER, R.layout.type_in_available_header);
            addItemType(ITEM_TYPE, R.layout.item_pro_coupon);
            addItemType(IN_AVAILABLE_ITEM, R.layout.item_pro_in_coupon);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProDetailCouponBean bean) {
            // Null for header rows; only the two coupon cases below read it.
            CashCouponBean coupon = bean.getCashCouponBean();
            switch (bean.getItemType()) {
                case ITEM_TYPE:
                    // The int cast truncates the amount, so 20.9 shows as "¥20 "; the trailing
                    // space falls inside the enlarged span.
                    StringBuilder sb = new StringBuilder("¥");
                    sb.append(((int) coupon.getCouponValue()) + " ");
                    TextView get_coupon = helper.getView(R.id.item_get_coupon_tv);
                    TextView useTerminal = helper.getView(R.id.coupon_use_terminal_tv);
                    TextView coupon_value = helper.getView(R.id.coupon_value_tv);
                    TextView useCouponTime = helper.getView(R.id.coupon_time_tv);
                    RelativeLayout couponBg = helper.getView(R.id.item_coupon_bg);

                    String addValueStr = "";
                    // Types 1 and 5 share one background and color, and 3 and 4 share another; any
                    // other type sets none of these here.
                    if (coupon.getCouponType() == 1) {
                        couponBg.setBackgroundResource(R.drawable.ic_quan_red_bg);
                        coupon_value.setTextColor(Color.parseColor("#FF5252"));
                        get_coupon.setTextColor(Color.parseColor("#FF5252"));
                    } else if (coupon.getCouponType() == 3) {
                        coupon_value.setTextColor(Color.parseColor("#FFa72d"));
                        get_coupon.setTextColor(Color.parseColor("#FFA72D"));
                        couponBg.setBackgroundResource(R.drawable.img_pro_coupon_discount);
                    } else if (coupon.getCouponType() == 4) {
                        coupon_value.setTextColor(Color.parseColor("#FFa72d"));
                        get_coupon.setTextColor(Color.parseColor("#FFA72D"));
                        couponBg.setBackgroundResource(R.drawable.img_pro_coupon_discount);
                    } else if (coupon.getCouponType() == 5) {
                        coupon_value.setTextColor(Color.parseColor("#FF5252"));
                        get_coupon.setTextColor(Color.parseColor("#FF5252"));
                        couponBg.setBackgroundResource(R.drawable.ic_quan_red_bg);
                        // Only type 5 adds a second amount, parsed with 0.0 as the fallback and
                        // truncated, e.g. "5.9" gives " + 5".
                        addValueStr = " + " + ((int) NumberUtils.parseDouble(0.0, coupon.getAddCouponMoney()));
                    }
                    useTerminal.setVisibility(View.VISIBLE);
                    useTerminal.setText(coupon.getTitle());
                    // The extra amount is appended only together with a non-empty subtitle, so a
                    // type 5 coupon without a subtitle shows only its base value.
                    if (!StringUtils2.isEmpty(coupon.getSubTitle())) {
                        if (coupon.getCouponType() == 5) {
                            sb.append(addValueStr);
                        }
                        sb.append(coupon.getSubTitle());
                    }

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb);
                    // Subtracted so that only the leading amount is sized to 60 and bolded. For
                    // value 20, extra " + 5" and subtitle "AB", sb is "¥20  + 5AB" (10 chars) and
                    // subTitleLen is 4 + 2 = 6, so the span covers 0 to 4, "¥20 ". With no
                    // subtitle, subTitleLen stays 0 and the whole text is styled.
                    int subTitleLen = 0;//减去子标题的长度
                    if (!StringUtils2.isEmpty(coupon.getSubTitle())) {
                        subTitleLen = addValueStr.length() + coupon.getSubTitle().length();
                    }
                    SpannableTextUtil.setTextSize(spannableStringBuilder, 60, 0, sb.length() - subTitleLen);
                    SpannableTextUtil.setBold(spannableStringBuilder, 0, sb.length() - subTitleLen);
                    coupon_value.setText(spannableStringBuilder);

                    //领取
                    if (coupon.getIsRecive().equals("0")) {
                        get_coupon.setText("立即领取");
                        get_coupon.setPadding(0, 0, DensityUtils.dp2px(context, 18.0F), 0);
                        // ITEM_TYPE rows are only built with availability 1, so this check passes
                        // for every row that setCouponListData builds.
                        if (bean.getCouponAvailable() == 1) {
                            get_coupon.setOnClickListener(new CouponReceiveListener(coupon));
                        }
                    } else {//已领取
                        get_coupon.setOnClickListener(null);
                        changeGetViewText(get_coupon);
                        get_coupon.setPadding(0, 0, DensityUtils.dp2px(context, 22.0F), 0);
                    }

                    // With a start time, shows start and end formatted by the pattern, with dashes
                    // turned into dots. Otherwise it shows the effective-days text, or a fixed
                    // fallback when that is empty too.
                    useCouponTime.setText(
                            StringUtils2.isEmpty(coupon.getStartTime())
                                    ? (StringUtils2.isEmpty(coupon.getUseEffectiveDay())
                                    ? "永久" : coupon.getUseEffectiveDay())
                                    : StringUtils2.formatDate(coupon.getStartTime(), "yyyy-MM-dd").replace("-", ".") + " - "
                                    + StringUtils2.formatDate(coupon.getEndTime(), "yyyy-MM-dd").replace("-", ".")
                    );
                    break;
                case IN_AVAILABLE_ITEM://不可用
                    RelativeLayout inCouponBg = helper.getView(R.id.in_coupon_bg_rl);
                    TextView couponValue = helper.getView(R.id.in_coupon_value_view);
                    TextView useCouponTerminal = helper.getView(R.id.in_coupon_use_terminal_view);
                    TextView couponSubTitle = helper.getView(R.id.in_coupon_sub_title_view);
                    TextView couponUseTime = helper.getView(R.id.in_coupon_use_time_view);
                    TextView couponUseTips = helper.getView(R.id.in_coupon_tips_view);

                    // Only a two-way split, types 1 and 5 against all others, unlike the four-way
                    // split for claimable rows.
                    if (coupon.getCouponType() == 1 || coupon.getCouponType() == 5) {
                        inCouponBg.setBackgroundResource(R.drawable.bg_coupon_dai_up);
                        couponValue.setTextColor(Color.parseColor("#FFBFC1"));
                    } else {
                        inCouponBg.setBackgroundResource(R.drawable.bg_coupon_li_up);
                        couponValue.setTextColor(Color.parseColor("#FFC99D"));
                    }
                    // 200 of 255 makes the background slightly see-through.
                    inCouponBg.getBackground().setAlpha(200);

                    StringBuilder couponValueStr = new StringBuilder("¥");
                    // Uses the preformatted value string rather than the int cast used for
                    // claimable rows. Type 5 appends the truncated extra amount.
                    couponValueStr.append(coupon.getCouponValueStr());
                    if (coupon.getCouponType() == 5) {
                        couponValueStr.append(" + ").append(((int) NumberUtils.parseDouble(0.0, coupon.getAddCouponMoney())) + " ");
                    }
                    couponValue.setText(couponValueStr.toString());

                    // When the tip is empty the text view is not touched.
                    if (!StringUtils2.isEmpty(coupon.getUseCouponTerminalTips())) {
                        useCouponTerminal.setText(coupon.getUseCouponTerminalTips());
                    }

                    couponUseTime.setText(couponTime(coupon));
                    // INVISIBLE keeps the subtitle's space, so the row height does not change.
                    if (StringUtils2.isEmpty(coupon.getSubTitle())) {
                        couponSubTitle.setVisibility(View.INVISIBLE);
                    } else {
                        couponSubTitle.setText(coupon.getSubTitle());
                    }
                    couponUseTips.setText(coupon.getUseRangeTips());
                    break;
            }
        }

        /**
         * Captures the coupon of the row it was attached to, so each tap submits that row's record
         * id.
         */
        class CouponReceiveListener implements View.OnClickListener {
            private CashCouponBean coupon;

            public CouponReceiveListener(CashCouponBean coupon) {
                this.coupon = coupon;
            }

            @Override
            public void onClick(View v) {
                submitCoupon(coupon);
            }
        }
    }

    /**
     * Posts the claim for the session's customer. On success only local state changes: the
     * captured coupon is marked "1" and all rows redraw, which moves the row into the claimed
     * branch of convert without refetching.
     */
    private void submitCoupon(CashCouponBean coupon) {
        EasySupportApi.getInstance().submitItemCoupon(AppSession.getCustomerId(), coupon.getRecordId(), itemId, new ApiRequestCallback(context, true, true) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                coupon.setIsRecive("1");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(int i) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    private void changeGetViewText(TextView get_coupon) {
        get_coupon.setText("已领取 ");
        get_coupon.setAlpha(0.4f);
    }

    /**
     * Builds the same date text that claimable rows build inline; the empty StringBuilder adds
     * nothing beyond the ternary's string.
     */
    private String couponTime(CashCouponBean coupon) {
        return new StringBuilder("")
                .append(
                        StringUtils2.isEmpty(coupon.getStartTime())
                                ? (StringUtils2.isEmpty(coupon.getUseEffectiveDay())
                                ? "永久" : coupon.getUseEffectiveDay())
                                : StringUtils2.formatDate(coupon.getStartTime(), "yyyy-MM-dd").replace("-", ".") + " - "
                                + StringUtils2.formatDate(coupon.getEndTime(), "yyyy-MM-dd").replace("-", ".")
                ).toString();
    }
}
