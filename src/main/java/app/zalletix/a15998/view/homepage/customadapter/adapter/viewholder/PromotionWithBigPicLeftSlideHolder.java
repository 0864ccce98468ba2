/*
 * Shows one promotion module as a header with a title, a status text or a live countdown, and a
 * horizontal list of goods. A row view is either passed in or inflated, and its fields are bound
 * before bindData fills them from a PromotionpBean. Countdown timers are stored in the shared
 * BaseRecyclerAdapter under the module id, so a module that is bound again reuses its running
 * timer instead of starting another. The inner adapter renders goods cells. A click on the header
 * or on the last list item opens the promotion page, and a click on any other item opens that
 * product.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean.PromotionpItemBean;
import app.zalletix.utils.PriceFormatUtil;
import app.zalletix.a15998.view.customizedView.SpaceItemDecoration;
import app.zalletix.a15998.view.customizedView.TimeCountDownCuXiaoView;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class PromotionWithBigPicLeftSlideHolder {
    /**
     * This is either supplied by the caller or inflated lazily by inflateView. startCountDown also
     * searches it for the remaining-time view.
     */
    private View itemView;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Set by bindData. Timer callbacks read it at tick time to check whether this holder still
     * shows the module the timer was started for.
     */
    private PromotionpBean promotionBean;
    /**
     * Owns the countdown timers, keyed by module id, so they outlive a single bind of this holder.
     */
    private BaseRecyclerAdapter recyclerAdapter;
    private SpaceItemDecoration spaceItemDecoration;

    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.remain_time_tv)
    TextView mRemainTimeTv;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_promotion_time_hour)
    TimeCountDownCuXiaoView tvPromotionTimeHour;


    /**
     * This constructor neither inflates nor binds. The caller must call inflateView before
     * bindData, or the bound fields stay null.
     */
    public PromotionWithBigPicLeftSlideHolder(Context context, BaseRecyclerAdapter recyclerAdapter) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.recyclerAdapter = recyclerAdapter;
    }

    /**
     * On the row the list inflated: the fields are bound to that view (inflateView keeps it).
     */
    public PromotionWithBigPicLeftSlideHolder(Context context, View itemView, BaseRecyclerAdapter recyclerAdapter) {
        this(context, recyclerAdapter);
        this.itemView = itemView;
        inflateView();
    }

    public View inflateView() {
        // Inflation happens only when no view was supplied. With a null root, the layout's root
        // layout_ attributes are not applied.
        if (itemView == null) {
            itemView = inflater.inflate(R.layout.item_custom_page_promotion_with_left_slide, null);
        }
        // Binding runs on every call, so calling this again simply rebinds the fields to the same
        // view.
        ButterKnife.bind(this, itemView);
        return itemView;
    }

    /**
     * The wrapper and its getData result are dereferenced without checks. The views must already
     * be bound.
     */
    public void bindData(BaseDataBean<PromotionpBean> promotionpBean) {
        LogUtil.error("PromotionWithBigPicLeftSlideView:" + promotionpBean.toString());
        this.promotionBean = promotionpBean.getData();
        // An empty title leaves whatever text the view already had, which on a reused row may
        // belong to an earlier module.
        if (!StringUtils2.isEmpty(promotionBean.getModularTitle())) {
            mModuleTitleTv.setText(promotionBean.getModularTitle());
        }

        // Visibility is reset on every bind, because rows can be reused across modules.
        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);
        // Statuses 1, 3 and 4 show the status text in the main color and hide the countdown.
        // Status 2 shows the countdown instead. For any other value neither branch runs, so the
        // text and the countdown visibility keep their previous state.
        if (promotionBean.getPromotionStatus() == 1 || promotionBean.getPromotionStatus() == 3 || promotionBean.getPromotionStatus() == 4) {
            mRemainTimeTv.setText(promotionBean.getPromotionStatusInfo());
            mRemainTimeTv.setTextColor(context.getResources().getColor(R.color.main_color));
            tvPromotionTimeHour.setVisibility(View.GONE);
        } else if (promotionBean.getPromotionStatus() == 2) {
            //已经开始
            tvPromotionTimeHour.setVisibility(View.VISIBLE);
            mRemainTimeTv.setText("活动剩余");
            mRemainTimeTv.setTextColor(context.getResources().getColor(R.color.light_text_color));

            // A timer is created only if the adapter has none for this module id yet.
            startCountDown(promotionBean);
        }

        mModuleHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // promotionBean is read at click time, so the click targets the module bound most
                // recently. AppSession.currentUser is dereferenced here.
                PageRouter.openDiscountPromotion(context, promotionBean.getPromotionId(), AppSession.currentUser.getStoreId());
            }
        });

        // A fresh inner adapter is built on every bind from the module's item list.
        PromotionWithBigPicLeftSlideAdapter promotionAdapter = new PromotionWithBigPicLeftSlideAdapter(promotionBean.getModularDataList());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // One decoration is kept per holder and re-added on each bindData call, so spacing does not
        // stack.
        if (spaceItemDecoration == null) {
            spaceItemDecoration = new SpaceItemDecoration(5);
        }
        mRecyclerView.removeItemDecoration(spaceItemDecoration);
        mRecyclerView.addItemDecoration(spaceItemDecoration);
        // A new horizontal layout manager replaces the previous one on each bind.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(promotionAdapter);
        // Marking the nested list as not focusable stops it from taking focus when it is bound.
        mRecyclerView.setFocusable(false);

        promotionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                List<PromotionpItemBean> itemBeanList = promotionBean.getModularDataList();
                // Every position except the last opens a product detail page, and the last
                // position opens the promotion page. For example, with five items, positions 0 to
                // 3 open products and position 4 opens the promotion.
                if (i < itemBeanList.size() - 1) {
                    PageRouter.openProductDetail(context, String.valueOf(itemBeanList.get(i).getLocalItemId()));
                } else {
                    PageRouter.openDiscountPromotion(context, promotionBean.getPromotionId(), AppSession.currentUser.getStoreId());
                }
            }
        });
    }

    /**
     * The adapter lookup key is the module id, so at most one timer is stored per module. If one
     * already exists, it keeps ticking and nothing new is started.
     */
    private void startCountDown(PromotionpBean promotionpBean) {
        if (recyclerAdapter.getTimer(promotionpBean.getModularId()) == null) {
            // This has the same id as mRemainTimeTv, so it is the same remaining-time view, found
            // through itemView.
            final TextView tvdateDown = (TextView) ButterKnife.findById(itemView, R.id.remain_time_tv);
            // Both times must match this pattern. If either fails to parse, the exception is
            // printed and no timer is stored, so a later bind tries again.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            final Date endDateDown;
            try {
                // This reads the field rather than the parameter, but bindData passes that same
                // field, so the two are the same object.
                endDateDown = sdf.parse(promotionBean.getEndTime());
                Date dateBegin = sdf.parse(promotionBean.getServerTime());
                // Example: an end time of 12:00:00 and a server time of 11:58:30 give 90 seconds,
                // so the timer runs for 90000 ms. If the end is not after the server time,
                // CountDownTimer finishes at once.
                final long betweenSeconds = (endDateDown.getTime() - dateBegin.getTime()) / 1000;
                final String modularId = promotionpBean.getModularId();
                CountDownTimer timer = new CountDownTimer(betweenSeconds * 1000, 1000) {
                    public void onTick(long millisUntilFinished) {
                        // The module id captured at start is compared with the one this holder
                        // shows now. A holder rebound to another module therefore ignores ticks
                        // from this timer.
                        if (promotionBean.getModularId().equals(modularId)) {
                            // Integer division truncates, so 89950 ms remaining displays as 89
                            // seconds.
                            updateCountDown(millisUntilFinished / 1000);
                        }
                    }

                    public void onFinish() {
                        if (promotionBean.getModularId().equals(modularId)) {
                            // Chinese characters fall outside A–Z and a–z, so SimpleDateFormat
                            // copies them literally around the month, day, hour and minute.
                            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd号 HH:mm结束");
                            try {
                                String finishTime = sdf.format(endDateDown);
                                tvdateDown.setText(finishTime);
                                // mRemainTimeTv is the same view as tvdateDown, so the end text
                                // switches to the main color and the countdown is hidden.
                                mRemainTimeTv.setTextColor(context.getResources().getColor(R.color.main_color));
                                tvPromotionTimeHour.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }.start();
                // Storing the timer lets later binds of the same module find it and skip creating
                // a second one.
                recyclerAdapter.putTimer(promotionpBean.getModularId(), timer);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This clears only the bound fields. Timers held by the adapter keep running.
     */
    public void unbindViews() {
        ButterKnife.unbind(this);
    }

    public void bindExtras(Map map) {

    }

    //倒计时
    private void updateCountDown(Long coun) {
        // The seconds are split into days, hours, minutes and seconds. For example, 90061 becomes
        // 1, 1, 1, 1. The values are passed without zero padding, so 5 arrives as "5".
        long day = coun / (24 * 60 * 60); //单位天
        long hour = (coun - day * 24 * 60 * 60) / (60 * 60); //单位小时
        long minute = (coun - day * (24 * 60 * 60) - hour * 60 * 60) / 60;  //单位分钟
        long second = coun - day * (24 * 60 * 60) - hour * 60 * 60 - minute * 60; //单位秒
        StringBuffer sb = new StringBuffer();

        tvPromotionTimeHour.setParseTime(String.valueOf(day), String.valueOf(hour), String.valueOf(minute), String.valueOf(second));
    }

    /**
     * These values match the addItemType registrations. Each item's type chooses between the goods
     * layout and the "more" layout.
     */
    public static final int itemTypeGoods = 1;
    public static final int itemTypeMore = 2;

    /**
     * As an inner class it can reach the enclosing holder's constants and context.
     */
    public class PromotionWithBigPicLeftSlideAdapter extends BaseMultiItemQuickAdapter<PromotionpItemBean, BaseViewHolder> {

        public PromotionWithBigPicLeftSlideAdapter(List<PromotionpItemBean> data) {
            super(data);
            addItemType(itemTypeGoods, R.layout.item_big_pic_left_slide_goods_view);
            addItemType(itemTypeMore, R.layout.item_promotion_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionpItemBean itemDataBean) {
            // Only goods cells are filled. The "more" cell is shown exactly as inflated.
            switch (helper.getItemViewType()) {
                case itemTypeGoods:
                    // Views are looked up on every convert call rather than cached.
                    View view = helper.getConvertView();
                    ImageView pic = (ImageView) ButterKnife.findById(view, R.id.goods_pic);
                    TextView title = (TextView) ButterKnife.findById(view, R.id.title);
                    TextView memberPrice2 = (TextView) ButterKnife.findById(view, R.id.member_price_2);
                    TextView price = (TextView) ButterKnife.findById(view, R.id.price);
                    TextView discount = (TextView) ButterKnife.findById(view, R.id.discount);
                    ImageView goodsState = (ImageView) ButterKnife.findById(view, R.id.goods_state);
                    TextView isPreSale = (TextView) ButterKnife.findById(view, R.id.is_pre_sale);
                    // An empty title, member price, original price or picture URL leaves the
                    // cell's previous content, which matters for recycled cells.
                    if (!StringUtils2.isEmpty(itemDataBean.getTitle())) {
                        title.setText(itemDataBean.getTitle());
                    }
                    if (!StringUtils2.isEmpty(itemDataBean.getMemberPrice())) {
                        memberPrice2.setText("¥" + itemDataBean.getMemberPrice());
                    }
                    if (!StringUtils2.isEmpty(itemDataBean.getPrice())) {
                        price.setText("原价：¥" + itemDataBean.getPrice());
                        // setFlags replaces all the paint's flags with strike-through alone.
                        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    }
                    if (!StringUtils2.isEmpty(itemDataBean.getPicUrl())) {
                        ImageLoader.getInstance().displayImage(itemDataBean.getPicUrl(), R.drawable.list_loading_goods2, pic);
                    }
                    if (!StringUtils2.isEmpty(itemDataBean.getDiscount())) {
                        String discountStr = PriceFormatUtil.formatPrice(itemDataBean.getDiscount());
                        // The discount badge appears only when the formatted value is non-empty
                        // and non-zero. In every other case it is hidden.
                        if (!StringUtils2.isEmpty(discountStr) && NumberUtils.toDouble(discountStr) != 0) {
                            discount.setText(discountStr + "折");
                            discount.setVisibility(View.VISIBLE);
                        } else {
                            discount.setVisibility(View.GONE);
                        }
                    } else {
                        discount.setVisibility(View.GONE);
                    }
                    if (!StringUtils2.isEmpty(itemDataBean.getItemStatus() + "")) {
                        // Status 0 hides the state image, and any other value shows it.
                        if (itemDataBean.getItemStatus() == 0) {
                            goodsState.setVisibility(View.GONE);
                        } else {
                            goodsState.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!StringUtils2.isEmpty(itemDataBean.getIsPreSale() + "")) {
                        // Only the value 1 shows the pre-sale label.
                        if (itemDataBean.getIsPreSale() == 1) {
                            isPreSale.setVisibility(View.VISIBLE);
                        } else {
                            isPreSale.setVisibility(View.GONE);
                        }
                    }
                    // When the member price and the original price are numerically equal, for
                    // example "9.90" and "9.9", the original price text is cleared. The
                    // strike-through flag stays set on the now-empty view.
                    if (!StringUtils2.isEmpty(itemDataBean.getMemberPrice()) && !StringUtils2.isEmpty(itemDataBean.getPrice()) && NumberUtils.toDouble(itemDataBean.getMemberPrice()) == NumberUtils.toDouble(itemDataBean.getPrice())) {
                        price.setText("");
                    }
                    break;
            }
        }
    }
}
