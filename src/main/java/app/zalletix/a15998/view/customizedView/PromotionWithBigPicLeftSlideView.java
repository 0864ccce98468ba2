/*
 * Renders a promotion module as a horizontally scrolling RecyclerView of goods, with a
 * remaining-time line in the header. createView inflates the layout once, binds the @Bind fields
 * and sets up the list, so it must run before setData or renderPromotion, which read those fields
 * and the adapter. renderPromotion hands the item list to the adapter and, for status 2, starts a
 * one-second RxJava countdown that writes into the remaining-time view on the main thread. The
 * countdown subscription is the one piece of state that outlives a render; starting a new one and
 * destoryView both unsubscribe it.
 */
package app.zalletix.a15998.view.customizedView;

import android.content.Context;
import android.graphics.Paint;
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
import app.zalletix.utils.PriceFormatUtil;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@Deprecated
public class PromotionWithBigPicLeftSlideView implements ICustomPageView {


    /**
     * Item view types registered in the adapter; each item's own type picks which layout it is
     * drawn with.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_MORE = 2;

    @Bind(R.id.module_icon_iv)
    ImageView mModuleIconIv;
    @Bind(R.id.module_title_tv)
    TextView mModuleTitleTv;
    @Bind(R.id.module_more_tv)
    TextView mModuleMoreTv;
    @Bind(R.id.module_head_rl)
    View mModuleHeadRl;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @Bind(R.id.remain_time_tv)
    TextView mRemainTimeTv;

    /**
     * Created in createView and refilled by each renderPromotion.
     */
    private PromotionWithBigPicLeftSlideAdapter adapter;

    /**
     * Holds the running countdown, if any, so a later countdown or destoryView can stop it.
     */
    private Subscription countDownSubscription;


    private View rootView;

    private Context context;
    private LayoutInflater inflater;


    @Override
    public void setParams(Map map) {

    }

    @Override
    public void setData(Object data) {

        renderPromotion((PromotionpBean) data);
    }

    public PromotionWithBigPicLeftSlideView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View createView() {
        // A root that already exists is kept, so calling createView again re-binds the same view
        // instead of inflating a new one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.item_custom_page_promotion_with_left_slide, null);
        }

        // Must come before any use of the @Bind fields below; it fills them from rootView.
        ButterKnife.bind(this, rootView);


        // Starts with no data; renderPromotion supplies the list through setNewData.
        adapter = new PromotionWithBigPicLeftSlideAdapter(null);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(adapter);
        return rootView;
    }


    /**
     * Needs createView to have run first, or adapter and the bound views are still null.
     */
    public void renderPromotion(final PromotionpBean promotion) {

        adapter.setNewData(promotion.getModularDataList());

        mRemainTimeTv.setVisibility(View.VISIBLE);
        mModuleMoreTv.setVisibility(View.GONE);

        // Statuses 1, 3 and 4 show the server-supplied status text and 2 starts a live countdown;
        // any other value leaves whatever text the view already had.
        if (promotion.getPromotionStatus() == 1 || promotion.getPromotionStatus() == 3 || promotion.getPromotionStatus() == 4) {
            mRemainTimeTv.setText(promotion.getPromotionStatusInfo());
        } else if (promotion.getPromotionStatus() == 2) {
            startCountDown(promotion);
        }

        // Set on every render; the listener captures this call's promotion, so clicks always
        // resolve against the latest data.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<PromotionpBean.PromotionpItemBean>  promotionpItemBeens = promotion.getModularDataList();
                // every item but the last opens its product; the last one opens the whole promotion
                if(position<promotionpItemBeens.size()-1){
                    PageRouter.openProductDetail(PromotionWithBigPicLeftSlideView.this.context,String.valueOf(promotionpItemBeens.get(position).getLocalItemId()));
                }else {
                    PageRouter.openDiscountPromotion(PromotionWithBigPicLeftSlideView.this.context,promotion.getPromotionId(), AppSession.currentUser.getStoreId());
                }
            }
        });
    }

    /**
     * Works out the seconds left from the server's own time rather than the device clock, then
     * ticks that value down once a second.
     */
    private void startCountDown(PromotionpBean modular) {

        Date endTime = null;
        Date serverTime = null;

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            endTime = df.parse(modular.getEndTime());
            serverTime = df.parse(modular.getServerTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        final TextView remainTimeView = (TextView) ButterKnife.findById(rootView, R.id.remain_time_tv);
        // Worked example: end 12:01:30 and server time 12:00:00 differ by 90000 ms, giving 90
        // seconds.
        final int totalSeconds = (int) ((endTime.getTime() - serverTime.getTime()) / 1000);

        // Stops a previous countdown so only one timer writes to the remaining-time view.
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
        }
        // interval emits 0, 1, 2... starting immediately; take(totalSeconds + 1) keeps that many
        // ticks and map turns them into 90, 89, ... 0 for a 90-second window, so the display ends
        // on zero.
        countDownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalSeconds + 1)
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long aLong) {
                        return totalSeconds - aLong;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {


                    @Override
                    public void call(Long aLong) {
                        // Delivered on the main thread because observeOn switched there, which
                        // setText requires.
                        showRemain(aLong);
                    }


                    public void showRemain(Long remain) {
                        remainTimeView.setText(SpannableTextUtil.colorFrom(formatRemainTime(remain), context.getResources().getColor(R.color.main_color), 4));
                    }
                });
    }

    @Override
    public void destoryView() {
        // Stopped before unbinding so no tick writes to the view after its fields are released.
        if (countDownSubscription != null) {
            countDownSubscription.unsubscribe();
            countDownSubscription = null;
        }
        ButterKnife.unbind(this);
    }


    /**
     * Splits seconds into h:m:s; for 3725 seconds hours is 1, minutes 2 and seconds 5, giving
     * "1:02:05", and the fixed label is put in front.
     */
    private String formatRemainTime(Long second) {

        Long hours = second / 3600;
        Long minutes = (second - hours * 3600) / 60;
        Long seconds = second - hours * 3600 - minutes * 60;


        StringBuffer buffer = new StringBuffer();
        buffer.append(hours + ":");
        // Minutes get a leading zero only when there is an hour part, so 65 seconds becomes
        // "0:1:05".
        if (hours > 0&&minutes<=9) {
            buffer.append("0" + minutes + ":");
        } else {
            buffer.append(minutes + ":");
        }

        // Seconds are padded only when minutes is non-zero, so the padding depends on minutes, not
        // on hours.
        if (minutes > 0&&seconds<=9) {
            buffer.append("0" + seconds);
        } else {
            buffer.append(seconds);
        }


        return "剩余时间 " + buffer.toString();
    }


    /**
     * Inner class, so it can read the TYPE_ constants; BaseMultiItemQuickAdapter chooses the
     * layout from each item's type.
     */
    public class PromotionWithBigPicLeftSlideAdapter extends BaseMultiItemQuickAdapter<PromotionpBean.PromotionpItemBean, BaseViewHolder> {

        public PromotionWithBigPicLeftSlideAdapter(List<PromotionpBean.PromotionpItemBean> data) {
            super(data);
            addItemType(TYPE_GOODS, R.layout.item_big_pic_left_slide_goods_view);
            addItemType(TYPE_MORE, R.layout.item_promotion_more);
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionpBean.PromotionpItemBean item) {
            // Only goods items are filled in; a TYPE_MORE row is shown with its layout as
            // inflated.
            switch (helper.getItemViewType()) {
                case TYPE_GOODS:

                    //初始化View
                    View contentView = helper.getConvertView();

                    ImageView goodsImageIv = ButterKnife.findById(contentView, R.id.goods_pic);
                    TextView goodsTitleTv = ButterKnife.findById(contentView, R.id.title);
                    TextView goodsMemberPriceTv = ButterKnife.findById(contentView, R.id.member_price_2);
                    TextView goodsPriceTv = ButterKnife.findById(contentView, R.id.price);
                    TextView goodsDiscountTv = ButterKnife.findById(contentView, R.id.discount);
                    ImageView goodsInventoryShortageIv = ButterKnife.findById(contentView, R.id.goods_state);
                    TextView goodsIsPreSaleTv = ButterKnife.findById(contentView, R.id.is_pre_sale);

                    //关联数据
                    if (!StringUtils2.isEmpty(item.getTitle())) {
                        goodsTitleTv.setText(item.getTitle());
                    }
                    if (!StringUtils2.isEmpty(item.getMemberPrice())) {

                        goodsMemberPriceTv.setText("¥" + item.getMemberPrice());
                    }
                    if (!StringUtils2.isEmpty(item.getPrice())) {

                        goodsPriceTv.setText("原价：" + "¥" + item.getPrice());
                        // setFlags replaces the paint's flags with strike-through alone rather
                        // than adding to them.
                        goodsPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    if (!StringUtils2.isEmpty(item.getPicUrl())) {
                        ImageLoader.getInstance().loadImage(item.getPicUrl(), R.drawable.list_loading_special_banner, goodsImageIv);
                    }
                    if (!StringUtils2.isEmpty(item.getDiscount())) {
                        // The formatted value decides visibility: empty or numerically zero hides
                        // the badge, anything else is shown with the discount suffix.
                        String discount = PriceFormatUtil.formatPrice(item.getDiscount());
                        if (StringUtils2.isEmpty(discount) || NumberUtils.toDouble(discount) == 0) {
                            goodsDiscountTv.setVisibility(View.GONE);
                        } else {
                            goodsDiscountTv.setText(discount + "折");
                            goodsDiscountTv.setVisibility(View.VISIBLE);
                        }
                    }
                    // The status is turned into a string here, and a string built this way is
                    // never empty; status 0 hides the shortage image and any other value shows it.
                    if (!StringUtils2.isEmpty(item.getItemStatus() + "")) {
                        if (item.getItemStatus() == 0) {
                            goodsInventoryShortageIv.setVisibility(View.GONE);
                        } else {
                            goodsInventoryShortageIv.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!StringUtils2.isEmpty(item.getIsPreSale() + "")) {
                        // Only a value of 1 shows the pre-sale tag; every other value hides it.
                        if (item.getIsPreSale() == 1) {
                            goodsIsPreSaleTv.setVisibility(View.VISIBLE);
                        } else {
                            goodsIsPreSaleTv.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }
}
