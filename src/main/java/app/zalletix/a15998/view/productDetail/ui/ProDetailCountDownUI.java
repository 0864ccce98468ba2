/*
 * Fills a product detail banner for either a pre-sale or a discount promotion and keeps its
 * countdown running. setCountDownData decides from the bean's flags whether the widget shows at
 * all and which row to fill. The pre-sale path starts countDownUtil through setCountDownTime,
 * while the promotion path hands the bean to timeCountDownView. When the pre-sale countdown ends,
 * a CheckState event is posted on the default EventBus. The bean stored by setCountDownData is
 * also read by the tick listener and by onClick.
 */
package app.zalletix.a15998.view.productDetail.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.CheckState;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.utils.CountDownUtil;
import app.zalletix.a15998.view.productDetail.widget.TimeCountDownView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ProDetailCountDownUI extends FrameLayout implements View.OnClickListener{
    //活动
    @Bind(R.id.pre_seal_label_tv)
    TextView preSealLabelTv;
    @Bind(R.id.pre_seal_content_tv)
    TextView preSealContentTv;
    @Bind(R.id.ll_pre_seal_tip_ll)
    LinearLayout llPreSealTipLl;
    //折扣的倒计时界面
    @Bind(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @Bind(R.id.tv_promotion_current_price)
    TextView tvPromotionCurrentprice;
    @Bind(R.id.tv_promotion_level_name)//等级名称
            TextView tvPromotionLevelName;
    @Bind(R.id.tv_promotion_origion_price)//原价
            TextView tvPromotionOrigionPrice;
    @Bind(R.id.ll_promotion_sale_num)
    LinearLayout llPromotionSaleNum;
    @Bind(R.id.tv_promotion_time_hour)
    TimeCountDownView timeCountDownView;
    @Bind(R.id.tv_promotion_hint)
    TextView tvPromotionHint;
    @Bind(R.id.tv_promotion_current_price_label)
    TextView tvPromotionCurrentpriceLabel;
    @Bind(R.id.tv_promotion_current_price2)
    TextView tvPromotionCurrentprice2;
    @Bind(R.id.tv_promotion_origion_price2)
    TextView tvPromotionOrigionPrice2;
    @Bind(R.id.tv_sale_num)
    TextView tvSaleNum;
    @Bind(R.id.tv_sale_num2)
    TextView tvSaleNum2;

    /**
     * Replaced on every setCountDownData call, even by null, which the tick listener checks for.
     */
    private ProDetailBean proDetailBean;
    /**
     * One instance is reused for every pre-sale countdown. setCountDownTime cancels it before
     * starting again.
     */
    private CountDownUtil countDownUtil = new CountDownUtil();
    private Context context;

    public ProDetailCountDownUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_detail_count_down, this);
        ButterKnife.bind(this, this);
        // Stays hidden until setCountDownData decides what to show.
        setVisibility(GONE);
    }

    public ProDetailCountDownUI(Context context) {
        this(context, null);
    }

    public ProDetailCountDownUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The widget is hidden for a null bean, a non-empty member price label, or a non-empty group
     * activity id. Otherwise pre-sale (isPreSale 1) takes priority over promotion (isPromotion 1).
     * With neither flag set, the widget is hidden.
     */
    public void setCountDownData(ProDetailBean proDetailBean) {
        this.proDetailBean = proDetailBean;
        if (proDetailBean == null || !StringUtils2.isEmpty(proDetailBean.getMemberPriceLabel())) {
            setVisibility(GONE);
            return;
        } else
            setVisibility(VISIBLE);
        if (StringUtils2.isEmpty(proDetailBean.getGroupActivityId())) {
            if (proDetailBean.getIsPreSale() == 1) {
                llPreSealTipLl.setVisibility(VISIBLE);
                // Status 1 shows the start time. Status 2 runs a live countdown to the pre-sale
                // end, measured from the server time. Status 3 shows the end time. Any other
                // status leaves the texts as they were.
                switch (proDetailBean.getPreSaleStatus()) {
                    case 1:
                        preSealLabelTv.setText("预售");
                        preSealContentTv.setText(StringUtils2.formatDateTime(proDetailBean.getPreSaleStartTime()) + " 开始");
                        break;
                    case 2:
                        preSealLabelTv.setText("预售");
                        // Using the server time as "now" makes the remaining time independent of
                        // the device clock.
                        setCountDownTime(proDetailBean.getPreSaleEndTime(), proDetailBean.getServerTime(), 1);
                        break;
                    case 3:
                        preSealContentTv.setText(StringUtils2.formatDateTime(proDetailBean.getPreSaleEndTime()) + " 结束");
                        break;
                }
            }
            //折扣
            else if (proDetailBean.getIsPromotion() == 1) {
                // SVIP members with an SVIP label get no promotion banner.
                if (proDetailBean.isSVIPMember() && !StringUtils2.isEmpty(proDetailBean.getSvipLabel())) {
                    setVisibility(GONE);
                } else {
                    llPreSealTipLl.setVisibility(GONE);
                    rlPromotion.setVisibility(VISIBLE);
                    // An isShowPromotionTime of 0 picks the short layout: the other background,
                    // the sale count in tvSaleNum2 and the struck original price in
                    // tvPromotionOrigionPrice. Any other value shows the sale-count block, the
                    // countdown and the hint instead.
                    rlPromotion.setBackgroundResource(proDetailBean.getIsShowPromotionTime() == 0 ? R.drawable.ic_hs : R.drawable.ic_tubiao);
                    llPromotionSaleNum.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? GONE : VISIBLE);
                    tvSaleNum2.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? VISIBLE : GONE);
                    tvPromotionOrigionPrice.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? VISIBLE : GONE);
                    // This is only a first setting. It is overwritten below whenever a member
                    // price is present.
                    tvPromotionOrigionPrice2.setVisibility(StringUtils2.isEmpty(proDetailBean.getPrice()) ? GONE : VISIBLE);
                    if (!StringUtils2.isEmpty(proDetailBean.getMemberPrice())) {

                        // Only a member price that differs from the list price shows the
                        // struck-through "¥" list price, in both price views.
                        if (!StringUtils2.isEqual(proDetailBean.getMemberPrice(), proDetailBean.getPrice())) {//规格
                            tvPromotionOrigionPrice2.setVisibility(VISIBLE);
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tvPromotionCurrentprice2.getLayoutParams();
                            String priceFlag = "¥" + proDetailBean.getPrice();
                            StringUtils2.setText(tvPromotionOrigionPrice, priceFlag);
                            StringUtils2.setText(tvPromotionOrigionPrice2, priceFlag);


                            // setFlags replaces all of the paint's flags, so anti-aliasing is set
                            // again along with the strike-through.
                            tvPromotionOrigionPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            tvPromotionOrigionPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                        } else {
                            tvPromotionOrigionPrice2.setVisibility(GONE);

                        }

                        // A range "a~b" is split into two views. Only the first part gets the "¥"
                        // prefix, so its size span starts at 1 and the second one's at 0. With no
                        // "." in a part, the span runs to its end.
                        if (proDetailBean.getMemberPrice().contains("~")) {
                            // Example: "9.90~19.90" gives "¥9.90" with the 17dp span over index 1
                            // up to 2 (the "9"), and "19.90" with the span over 0 up to 2 (the
                            // "19"). The label and the second price view are shown.
                            String firstPrice = "¥" + proDetailBean.getMemberPrice().split("~")[0];
                            String secondPrice = proDetailBean.getMemberPrice().split("~")[1];
                            tvPromotionCurrentpriceLabel.setVisibility(VISIBLE);
                            tvPromotionCurrentprice2.setVisibility(VISIBLE);
                            tvPromotionCurrentprice.setText(SpannableTextUtil.setAbsoluteSize(new SpannableStringBuilder(firstPrice), DensityUtils.dp2px(context, 17), 1, firstPrice.contains(".") ? firstPrice.indexOf(".") : firstPrice.length()));
                            tvPromotionCurrentprice2.setText(SpannableTextUtil.setAbsoluteSize(new SpannableStringBuilder(secondPrice), DensityUtils.dp2px(context, 17), 0, secondPrice.contains(".") ? secondPrice.indexOf(".") : secondPrice.length()));
                        } else {
                            // Without "~", the single price uses only the first view. Example:
                            // "25" gives "¥25" with the span over indices 1 up to 3, so the whole
                            // number is enlarged.
                            String firstPrice = "¥" + proDetailBean.getMemberPrice();
                            tvPromotionCurrentpriceLabel.setVisibility(GONE);
                            tvPromotionCurrentprice2.setVisibility(GONE);
                            tvPromotionCurrentprice.setText(SpannableTextUtil.setAbsoluteSize(new SpannableStringBuilder(firstPrice), DensityUtils.dp2px(context, 17), 1, firstPrice.contains(".") ? firstPrice.indexOf(".") : firstPrice.length()));
                        }
                    }

                    // Both sale-count views get the same text; which one is visible was chosen
                    // above.
                    StringUtils2.setText(tvSaleNum, "已售" + proDetailBean.getSaleNum() + "件");
                    StringUtils2.setText(tvSaleNum2, "已售" + proDetailBean.getSaleNum() + "件");
                    // timeCountDownView runs its own countdown from the bean, separate from
                    // countDownUtil.
                    timeCountDownView.setTimeData(proDetailBean);
                    timeCountDownView.setTvStyle(R.drawable.bg_solid_main_color_3, Color.parseColor("#FF5252"), false);
                    StringUtils2.setText(tvPromotionLevelName, proDetailBean.getLevelName());
                    timeCountDownView.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? GONE : VISIBLE);
                    tvPromotionHint.setVisibility(proDetailBean.getIsShowPromotionTime() == 0 ? GONE : VISIBLE);
                }
            } else
                setVisibility(GONE);
        } else
            setVisibility(GONE);


    }

    /**
     * Counts down from nowDate to targetDate, both parsed as "yyyy-MM-dd HH:mm:ss". Example: an
     * end 90 seconds after the server time gives 90000 ms, ticking every 1000 ms.
     */
    private void setCountDownTime(String targetDate, String nowDate, int state) {
        if (countDownUtil != null) {
            // Cancelling first stops an earlier countdown from running alongside the new one.
            countDownUtil.cancel();
        }
        countDownUtil.setCountdownListener(new CountDownUtil.CountdownListener() {
            @Override
            public void onTick(String day, String hour, String minute, String second, String millisecond) {

            }

            @Override
            public void onTick(CharSequence text) {
                // The listener reads the field, not the bean that was current when the countdown
                // started. A later bean that is not a pre-sale stops the text updates.
                if (proDetailBean != null && proDetailBean.getIsPreSale() == 1) {
                    preSealContentTv.setText("活动剩余：" + text);
                }
            }

            // Posts CheckState on the default EventBus so that its subscribers can react to the
            // end of the pre-sale.
            @Override
            public void onFinish() {
                //判断是否过期
                EventBus.getDefault().post(new CheckState());
            }
        });

        // A date that fails to parse is caught and printed, so no countdown starts, although the
        // new listener is already set.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date target = sdf.parse(targetDate);
            Date now = sdf.parse(nowDate);
            long targetTime = target.getTime() - now.getTime();
            countDownUtil.start(targetTime, 1000, 1);
            if (proDetailBean.getIsPreSale() != 1) {
                llPreSealTipLl.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stops the countdown owned by timeCountDownView, which setTimeData started. The pre-sale
     * countdown in countDownUtil is a separate instance.
     */
    public void cancelCountDown() {
        timeCountDownView.getCountDownUtil().cancel();
    }

    /**
     * Opens the discount promotion page with the stored bean's promotion id as a string;
     * proDetailBean must be non-null when this runs.
     */
    @Override
    public void onClick(View v) {
        // Uses the logged-in user's store id; AppSession.currentUser must be set when this runs.
        PageRouter.openDiscountPromotion(context, proDetailBean.getPromotionId() + "", AppSession.currentUser.getStoreId());
    }
}
