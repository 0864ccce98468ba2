/*
 * Shows one homepage promotion module: a header with title, icon and either a countdown or status
 * text, above a horizontal list of product cards that can end with a "more" card. bind stores the
 * promotion in a field that the inner adapter, every click listener and the timer callbacks read
 * when they run, so a rebind changes what all of them see. Countdown timers are kept in the outer
 * BaseRecyclerAdapter keyed by modular id, and a new one is created only when none is stored for
 * that id. A timer updates this header only while the holder still shows the module the timer was
 * made for. Product cards index getModularDataList by adapter position.
 */
package app.zalletix.a15998.view.homepage.customadapter.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.customizedView.PromotionpBean;
import app.zalletix.a15998.model.modelWork.productList.GoodsTagCache;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customizedView.DiscountView;
import app.zalletix.a15998.view.customizedView.SpaceItemDecoration;
import app.zalletix.a15998.view.customizedView.TimeCountDownCuXiaoView;
import app.zalletix.a15998.view.homepage.customadapter.adapter.BaseRecyclerAdapter;
import app.zalletix.a15998.view.homepage.customadapter.bean.BaseDataBean;
import app.zalletix.a15998.view.productDetail.widget.ProductSkuController;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

//倒计时
public class PromotionWithLeftSlideHolder {

    /**
     * Millisecond units used by updateCountDownView to split a remaining duration into days,
     * hours, minutes and seconds; MILLIS_PER_SECOND is also the timer's tick interval.
     */
    private static final long MILLIS_PER_SECOND = 1000;
    private static final long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60;
    private static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    private static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;

    /**
     * getItemViewType returns these, and onCreateViewHolder uses them to choose between a product
     * card layout and the trailing "more" card layout.
     */
    private static final int VIEW_TYPE_NORMAL = 0x01;
    private static final int VIEW_TYPE_MORE = 0x02;

    private Context context;
    /**
     * Created once in the constructor and reused on every bind; bind only swaps its data and asks
     * it to redraw.
     */
    PromotionWithLeftSlideAdapter slideAdapter;

    /**
     * Filled by ButterKnife.bind in the constructor through the matching ViewBinder.
     */
    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView   mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView   mModuleMoreTv;
    @Bind(R.id.remain_time_tv)
    TextView   mRemainTimeTv;
    @Bind(R.id.module_head_rl)
    View       mModuleHeadRl;
    @Bind(R.id.recycler_view)
    RecyclerView         mRecyclerView;


    /**
     * The last non-null promotion given to bind. Listeners and timer callbacks read this field
     * when they fire, not when they were created.
     */
    private PromotionpBean promotion;

    private BaseRecyclerAdapter baseAdapter;

    private TimeCountDownCuXiaoView countDownView;

    /**
     * Adapter positions whose countdown branch has already run, keyed by position and not by
     * promotion; entries are only ever added here.
     */
    private SparseArray<PromotionpBean> shownPromotions  = new SparseArray<>();
    /**
     * Built once with "0" arguments and used by addCar for every card in the list.
     */
    private ProductSkuController        cartAddHelper;
    private GoodsTagCache               productTagIcons;

    /**
     * Results of the last updateCountDownView call, overwritten on every tick.
     */
    private long days, hours, minutes, seconds;

    public PromotionWithLeftSlideHolder(Context context, View convertView, BaseRecyclerAdapter baseAdapter) {
        this.context = context;
        this.baseAdapter = baseAdapter;
        // Must run before the RecyclerView setup below, because it is what assigns mRecyclerView.
        ButterKnife.bind(this, convertView);
        countDownView = (TimeCountDownCuXiaoView) convertView.findViewById(R.id.tv_promotion_time_hour);
        productTagIcons = new GoodsTagCache(this.context);

        // Sets up a horizontal, non-focusable list with a spacing decoration of 5.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setFocusable(false);
        slideAdapter = new PromotionWithLeftSlideAdapter();
        mRecyclerView.setAdapter(slideAdapter);

        cartAddHelper = new ProductSkuController(context, String.valueOf("0"), "0");
    }


    /**
     * Updates the list first, then the header. The header's content depends on promotion status:
     * status 2 shows the countdown, and any other status shows the status text.
     */
    public void bind(BaseDataBean<PromotionpBean> data, int position) {

        PromotionpBean newPromotion = data.getData();

        // A null payload returns early and leaves the list, header and listeners showing the
        // previous promotion.
        if (newPromotion == null) {
            return;
        }
        promotion = newPromotion;


        // The list is refreshed before the countdown branch, so cards reflect the new promotion
        // even when that branch returns early.
        slideAdapter.setData(promotion);
        slideAdapter.notifyDataSetChanged();


        // An empty title leaves whatever text the view already had.
        if (!StringUtils2.isEmpty(promotion.getModularTitle())) {
            mModuleTitleTv.setText(promotion.getModularTitle());
        }

        // Icon and label visibility are reset on every bind before the status decides the rest.
        mModuleIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_naozhong));
        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);
        // Status 2 is the running case; the label shows the remaining-time caption and the
        // countdown view is made visible.
        if (promotion.getPromotionStatus() == 2) {
            mRemainTimeTv.setText("活动剩余");
            mRemainTimeTv.setTextColor(ContextCompat.getColor(context, R.color.light_text_color));
            countDownView.setVisibility(View.VISIBLE);
            // Each adapter position starts its countdown only once; later binds of the same
            // position with the time shown return here, after the header has been set to the
            // running state but before the click listener below is reset.
            if (shownPromotions.get(position) != null && promotion.getIsShowPromotionTime() == 1) return;
            // The position is recorded even when the time is hidden, so a later bind of this
            // position with the time shown returns at the check above without calling
            // startCountDown.
            shownPromotions.put(position, promotion);
            if (promotion.getIsShowPromotionTime() == 1) {
                startCountDown(promotion);
            } else {
                // With the time hidden, the caption is cleared and the countdown view hidden while
                // the status stays 2.
                mRemainTimeTv.setText("");
                countDownView.setVisibility(View.GONE);
            }

        } else {
            // Any other status shows the status text from the promotion in the main colour, with
            // no countdown.
            mRemainTimeTv.setText(promotion.getPromotionStatusInfo());
            mRemainTimeTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            countDownView.setVisibility(View.GONE);
        }

        // The listener reads the promotion field at click time, so it opens whichever promotion
        // was bound last.
        mModuleHeadRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openDiscountPromotion(
                        context,
                        promotion.getPromotionId(),
                        AppSession.currentUser.getStoreId()
                );
            }
        });
    }

    /**
     * 开始计时
     */
    private void startCountDown(final PromotionpBean promotion) {
        // Does nothing when baseAdapter already holds a timer for this modular id, so a module is
        // counted down by at most one stored timer. The times are parsed from this.promotion, the
        // field, while the id check uses the parameter; bind passes the same object for both.
        if (baseAdapter.getTimer(promotion.getModularId()) == null) {
            // Both strings must match this pattern in the default locale. A ParseException skips
            // the rest, so no timer is started or stored, and the countdown view keeps whatever it
            // showed.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            final Date endDate;
            try {
                endDate = formatter.parse(this.promotion.getEndTime());
                Date serDate = formatter.parse(this.promotion.getServerTime());
                // The duration is end minus server time. For example, an end time two hours after
                // the server time gives 7,200,000 ms, ticking once per second. A zero or negative
                // duration makes CountDownTimer finish on its first message.
                final long moduleId = endDate.getTime() - serDate.getTime();
                final String modularId = promotion.getModularId();

                CountDownTimer countDownTimer = new CountDownTimer(moduleId, MILLIS_PER_SECOND) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The holder may have been rebound to another module since the timer
                        // started; ticks for a module no longer shown leave the view alone.
                        if (PromotionWithLeftSlideHolder.this.promotion.getModularId().equals(modularId)) {
                            updateCountDownView(millisUntilFinished);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // When the module is still shown, the label is replaced by the end date in
                        // a month-day-hour-minute pattern and the countdown view is hidden.
                        if (PromotionWithLeftSlideHolder.this.promotion.getModularId().equals(modularId)) {
                            SimpleDateFormat formatter = new SimpleDateFormat("MM月dd号 HH:mm结束", Locale.getDefault());
                            try {
                                String newEndDate = formatter.format(endDate);
                                mRemainTimeTv.setText(newEndDate);
                                mRemainTimeTv.setTextColor(ContextCompat.getColor(context, R.color.main_color));
                                countDownView.setVisibility(View.GONE);
                            } catch (Exception pe) {
                                pe.printStackTrace();
                            }
                        }
                    }
                };
                countDownTimer.start();
                // The timer is stored under the modular id after it starts, so later binds of the
                // same module find it and create no second one.
                baseAdapter.putTimer(this.promotion.getModularId(), countDownTimer);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }
        }
    }


    /**
     * Worked example: 90,061,000 ms gives 1 day (86,400,000), leaving 3,661,000; that is 1 hour
     * (3,600,000), leaving 61,000; then 1 minute and 1 second. Each part is passed as an unpadded
     * decimal string.
     */
    private void updateCountDownView(Long millisUntilFinished) {

        days = millisUntilFinished / MILLIS_PER_DAY;
        hours = (millisUntilFinished - (days * MILLIS_PER_DAY)) / MILLIS_PER_HOUR;
        minutes = (millisUntilFinished - (days * MILLIS_PER_DAY) - (hours * MILLIS_PER_HOUR)) / MILLIS_PER_MINUTE;
        seconds = (millisUntilFinished - (days * MILLIS_PER_DAY) - (hours * MILLIS_PER_HOUR) - (minutes * MILLIS_PER_MINUTE)) / MILLIS_PER_SECOND;
        countDownView.setParseTime(String.valueOf(days), String.valueOf(hours), String.valueOf(minutes), String.valueOf(seconds));
    }


    /**
     * Gives the more card a fixed 140dp square with a 5dp right margin, converted to pixels for
     * this context. Its click opens the same promotion page as the header.
     */
    private void bindMoreHolder(PromotionWithLeftSlideAdapter.MoreViewHolder viewHolder) {
        LinearLayout.LayoutParams moreLLParams = new LinearLayout.LayoutParams(
                DensityUtils.dip2px(context, 140),
                DensityUtils.dip2px(context, 140)
        );
        moreLLParams.setMargins(0, 0, DensityUtils.dip2px(context, 5), 0);

        viewHolder.layout_main.setLayoutParams(moreLLParams);
        viewHolder.layout_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openDiscountPromotion(
                        context,
                        promotion.getPromotionId(),
                        AppSession.currentUser.getStoreId()
                );
            }
        });
    }


    /**
     * The position indexes getModularDataList directly. This holds because the only extra adapter
     * position, the last one when isShowMore is 1, is always bound as a more card and never
     * reaches here.
     */
    private void bindNormalHolder(PromotionWithLeftSlideAdapter.NormalViewHolder viewHolder, final int position) {

        PromotionpBean.PromotionpItemBean productBean = promotion.getModularDataList().get(position);
        // The item is stored as a tag on the add-to-cart layout so that addCar can read it from
        // the clicked view.
        viewHolder.addCarLayout.setTag(R.id.tag_position, productBean);
        // isShowShoppingCart 1 shows the cart-button style with a start-aligned title; any other
        // value shows the other style with a centred title.
        if (promotion.getIsShowShoppingCart() == 1) {
            viewHolder.titleTv.setGravity(Gravity.START);
            viewHolder.addCarStyle.setVisibility(View.VISIBLE);
            viewHolder.notAddCarStyle.setVisibility(View.GONE);
            // The red icon uses the same test addCar applies before adding: not presale and item
            // status 0. Otherwise the icon is grey.
            if (productBean.getIsPreSale() == 0 && productBean.getItemStatus() == 0) {
                viewHolder.addCarIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shopping_car_red));
            } else {
                viewHolder.addCarIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_shopping_car_gray));
            }
        } else {
            viewHolder.titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
            viewHolder.notAddCarStyle.setVisibility(View.VISIBLE);
            viewHolder.addCarStyle.setVisibility(View.GONE);
        }

        // A presale item gets a bracketed prefix, and characters 0 to 4, which cover that prefix,
        // are coloured. An empty title leaves the previous text.
        if (!StringUtils2.isEmpty(productBean.getTitle())) {
            if (productBean.getIsPreSale() == 1) {
                SpannableString spannableString = SpannableTextUtil.getColoredText(String.format("[预售]%s", productBean.getTitle()), "#ff5252", 0, 4);
                viewHolder.titleTv.setText(spannableString);
            } else {
                viewHolder.titleTv.setText(productBean.getTitle());
            }
        }
        // Each price is written to two views because the two card styles above each show their own
        // copy. Original prices are struck through.
        if (!StringUtils2.isEmpty(productBean.getMemberPrice())) {
            viewHolder.memberPriceTv.setText(String.format("¥%s", productBean.getMemberPrice()));
            viewHolder.memberPriceTv1.setText(String.format("¥%s", productBean.getMemberPrice()));
        }
        if (!StringUtils2.isEmpty(productBean.getPrice())) {
            viewHolder.priceTv.setText(String.format("原价：¥%s", productBean.getPrice()));
            viewHolder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.priceTv1.setText(String.format("原价：¥%s", productBean.getPrice()));
            viewHolder.priceTv1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The loading drawable is shown until the picture loads.
        ImageLoader.getInstance().load(productBean.getPicUrl(), R.drawable.list_loading_goods2, viewHolder.goodsPicIv);
        viewHolder.discountView.setData(productBean.getDiscount(), productBean.getReducePriceLabel());

        //商品状态
        if (productBean.getItemStatus() == 1) {
            viewHolder.goodsState.setVisibility(View.VISIBLE);
            viewHolder.goodsState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_yixiajia));

        } else if (productBean.getItemStatus() == 2) {
            viewHolder.goodsState.setVisibility(View.VISIBLE);
            viewHolder.goodsState.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_sale_out));
        } else {
            viewHolder.goodsState.setVisibility(View.INVISIBLE);
        }

        // The video icon appears only when the live-account check passes, the item has a video
        // icon URL and its status is 0; otherwise it is GONE.
        if (AppPreferenceUtils.isLiveAccountSufficient()) {
            if (!StringUtils2.isEmpty(productBean.getVideoIconUrl()) && productBean.getItemStatus() == 0) {
                viewHolder.mIvVideoIcon.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().load(productBean.getVideoIconUrl(), R.drawable.ic_goods_video_default, viewHolder.mIvVideoIcon);
            } else {
                viewHolder.mIvVideoIcon.setVisibility(View.GONE);
            }
        }else {
            viewHolder.mIvVideoIcon.setVisibility(View.GONE);
        }

        //商品标签(保税商品/直邮商品)
        if (!StringUtils2.isEmpty(productBean.getItemTradeType())) {
            String bond_url = productTagIcons.getBondedIconUrl();
            String mail_url = productTagIcons.getDirectMailIconUrl();
            if ("1".equals(productBean.getItemTradeType())) {
                viewHolder.goodsAttributeIv.setVisibility(View.VISIBLE);
                productTagIcons.applyBondedIconSize(viewHolder.goodsAttributeIv.getLayoutParams());
                ImageLoader.getInstance().load(bond_url, -1, viewHolder.goodsAttributeIv);
            } else if ("2".equals(productBean.getItemTradeType())) {
                viewHolder.goodsAttributeIv.setVisibility(View.VISIBLE);
                productTagIcons.applyDirectMailIconSize(viewHolder.goodsAttributeIv.getLayoutParams());
                ImageLoader.getInstance().load(mail_url, -1, viewHolder.goodsAttributeIv);
            } else {
                viewHolder.goodsAttributeIv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.goodsAttributeIv.setVisibility(View.GONE);
        }
        // When both prices are present and parse to equal numbers, the original-price views become
        // INVISIBLE, keeping their space. If either price is empty, visibility is left as it was.
        if (!StringUtils2.isEmpty(productBean.getMemberPrice()) && !StringUtils2.isEmpty(productBean.getPrice())) {
            if (NumberUtils.parseNumber(productBean.getMemberPrice()) == NumberUtils.parseNumber(productBean.getPrice())) {
                viewHolder.priceTv.setVisibility(View.INVISIBLE);
                viewHolder.priceTv1.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.priceTv.setVisibility(View.VISIBLE);
                viewHolder.priceTv1.setVisibility(View.VISIBLE);
            }
        }
        // The captured position is looked up in the current promotion's list at click time to get
        // the item id for the detail page.
        viewHolder.leftSlideGoodsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openProductDetail(
                        context,
                        String.valueOf(promotion.getModularDataList().get(position).getLocalItemId())
                );
            }
        });

    }


    /**
     * Lists the items of one promotion. bean is set by setData, and a null bean gives zero items.
     */
    class PromotionWithLeftSlideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        PromotionpBean bean;

        public void setData(PromotionpBean bean) {
            this.bean = bean;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_NORMAL) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_with_left_slide, parent, false);
                return new NormalViewHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_more, parent, false);
                return new MoreViewHolder(view);
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {

            if (myHolder instanceof NormalViewHolder) {

                NormalViewHolder viewHolder = (NormalViewHolder) myHolder;
                bindNormalHolder(viewHolder, position);
            } else if (myHolder instanceof MoreViewHolder) {

                MoreViewHolder viewHolder = (MoreViewHolder) myHolder;
                bindMoreHolder(viewHolder);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The more type applies only when a bean is set, isShowMore is 1 and the position is
            // the last one.
            if (null == bean || bean.getIsShowMore() != 1 || position != getItemCount() - 1) {
                return VIEW_TYPE_NORMAL;
            } else {
                return VIEW_TYPE_MORE;
            }
        }


        @Override
        public int getItemCount() {
            // For example, three items with isShowMore 1 give four positions: 0 to 2 are products
            // and 3 is the more card. With isShowMore 0 the count is three.
            return bean == null ? 0 : (bean.getIsShowMore() == 1 ? bean.getModularDataList().size() + 1 : bean.getModularDataList().size());
        }

        /**
         * Holds the root view of the more card, which bindMoreHolder resizes and makes clickable.
         */
        class MoreViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.layout_main)
            LinearLayout layout_main;

            public MoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Views of one product card. Binding them in the constructor also wires addCar to the
         * add-to-cart layout.
         */
        class NormalViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.left_slide_goods_ll)
            LinearLayout  leftSlideGoodsLl;

            @Bind(R.id.goods_pic)
            ImageView goodsPicIv;

            @Bind(R.id.goods_state)
            ImageView goodsState;

            @Bind(R.id.goods_attribute)
            ImageView  goodsAttributeIv;
            @Bind(R.id.promotion_goods_video_iv)
            ImageView  mIvVideoIcon;
            @Bind(R.id.discount_view)
            DiscountView discountView;
            @Bind(R.id.title)
            TextView     titleTv;
            @Bind(R.id.price)
            TextView     priceTv;
            @Bind(R.id.price_1)
            TextView     priceTv1;
            @Bind(R.id.member_price_2)
            TextView     memberPriceTv;
            @Bind(R.id.member_price_1)
            TextView     memberPriceTv1;


            @Bind(R.id.rlyt_add_car_style)
            RelativeLayout addCarStyle;

            @Bind(R.id.llyt_add_car)
            LinearLayout addCarLayout;

            @Bind(R.id.iv_add_car)
            ImageView    addCarIv;


            @Bind(R.id.with_ad_ll)
            LinearLayout notAddCarStyle;

            public NormalViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }

            /**
             * Reads the item from the tag set in bindNormalHolder. The cast requires the holder's
             * context to be an Activity. A nonzero item status shows the stock message even for
             * presale items; the presale message appears only when the status is 0.
             */
            @OnClick(R.id.llyt_add_car)
            public void addCar(View view) {

                PromotionpBean.PromotionpItemBean bean = (PromotionpBean.PromotionpItemBean) view.getTag(R.id.tag_position);
                if (bean.getIsPreSale() == 0 && bean.getItemStatus() == 0) {
                    cartAddHelper.checkSkuAndAdd((Activity) context, view, bean.getLocalItemId());
                } else {
                    if (bean.getItemStatus() != 0) {
                        ToastUtils.show(context, "商品库存不足");
                    } else {
                        ToastUtils.show(context, "预售商品暂无法加入购物车");
                    }
                }
            }

        }
    }
}
