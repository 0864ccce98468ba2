/*
 * Shows a store's quick-delivery goods in a RecyclerView and lets the user add or remove them from
 * the cart from inside the list. Every row's cart buttons share one listener that records the
 * tapped row. It then has SkuPresenter add or remove the item, or, for items with SKUs, load SKU
 * info that opens NewProdetailSkuDialog, whose confirmation returns through addCart. Presenter
 * callbacks update the selected bean's count, refresh both adapters, post cart events and may fly
 * an image to the cart icon. selectedPosition, selectedBean, cartLocation and flyImageView link a
 * tap to its later callback, so each callback acts on the row tapped last.
 */
package app.zalletix.a15998.view.product.productArea.speedinesss;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.model.javabean.productList.SpeedinessBean;
import app.zalletix.a15998.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.a15998.presenter.productDetail.SkuPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;
import app.zalletix.a15998.view.productList.WrapAdapter;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as the SKU view, the SKU dialog view and the dialog's operation listener at once;
 * initRecyclerView registers it with the presenter and the dialog, so their callbacks land here.
 */
public class SpeedinessGoodsView implements ProSkuContract, ProSkuDialogContract, NewProdetailSkuDialog.SkuOperationListener {

    private Activity activity;
    private final LayoutInflater layoutInflater;
    private SpeedinessAdapter speedinessAdapter;
    /**
     * Backing list for the inner adapter; updateGoodsList replaces or extends it, and every
     * position tag indexes into it.
     */
    private List<TakeAwayGoodsBean> goodsList = new ArrayList<>();
    private String storeId;
    /**
     * Kept as a string and parsed with NumberUtils.toInt wherever a number is needed: for the
     * stock type, the cart calls and the choice of detail page.
     */
    private String deliveryMode;
    private SkuPresenter skuPresenter;
    private ProDetailBean proDetailBean;
    private NewProdetailSkuDialog skuDialog;
    private TakeAwayGoodsBean selectedBean;
    /**
     * Index into goodsList of the last row whose cart button was tapped; it stays -1 until the
     * first tap, and addCart checks for that before using it.
     */
    private int selectedPosition = -1;
    /**
     * Passed along with every SKU load and cart call, and to the mode-2 detail page; it starts
     * empty.
     */
    private String remark = "";
    private View footerView;
    private RelativeLayout commentFooter;
    /**
     * Filled by getLocationInWindow on the tapped button and reused as the start point of the fly
     * animation.
     */
    private int[] cartLocation = new int[2];
    /**
     * Only the second constructor sets this; while it is null no fly image is created and
     * flyToCart does nothing.
     */
    private ImageView cartIconView;
    private WrapAdapter wrapAdapter;
    private ViewGroup overlayLayout;
    /**
     * Armed on each add tap with the item's picture, and set to null by the first
     * takeAwayCartResult that animates it.
     */
    private ImageView flyImageView;
    /**
     * Only used when opening the detail page in delivery mode 1; it stays null until
     * setCityDelivery is called.
     */
    private SpeedinessBean.CityDelivery cityDelivery;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCityDelivery(SpeedinessBean.CityDelivery cityDelivery) {
        this.cityDelivery = cityDelivery;
    }

    /**
     * Reads the store id from the current session once, at construction. Without a cart icon the
     * list still works, but no add animation plays.
     */
    public SpeedinessGoodsView(Activity activity, View headerView, RecyclerView recyclerView, String deliveryMode) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.storeId = AppSession.currentUser.getStoreId();
        this.deliveryMode = deliveryMode;
        initRecyclerView(recyclerView, headerView);
    }

    /**
     * Same as the other constructor, but it also keeps the cart icon, which is what enables the
     * fly-to-cart animation.
     */
    public SpeedinessGoodsView(Activity activity, View headerView, RecyclerView recyclerView, String deliveryMode, ImageView iv_cart) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        storeId = AppSession.currentUser.getStoreId();
        this.deliveryMode = deliveryMode;
        this.cartIconView = iv_cart;
        initRecyclerView(recyclerView, headerView);
    }

    /**
     * Wires the presenter, with this object as both of its views, and builds the reusable SKU
     * dialog before any row can be tapped. The footer's comment area is fixed at 105 dp and is
     * shown only once the whole list is loaded. The header is added before setAdapter and the
     * footer after it; both go into the WrapAdapter around the inner adapter.
     */
    private void initRecyclerView(RecyclerView recyclerView, View headerView) {
        skuPresenter = new SkuPresenter(activity);
        skuPresenter.setSkuView(this);
        skuPresenter.setSkuDialogView(this);
        skuDialog = new NewProdetailSkuDialog(activity);
        skuDialog.setSkuOperationListener(this);
        footerView = LayoutInflater.from(activity).inflate(R.layout.footer_goods_layout, null);
        commentFooter = (RelativeLayout) footerView.findViewById(R.id.goods_footer_comment);
        commentFooter.getLayoutParams().height = DensityUtils.dip2px(activity, 105);

        if (speedinessAdapter == null) {
            speedinessAdapter = new SpeedinessAdapter();
        }

        if (wrapAdapter == null) {
            wrapAdapter = new WrapAdapter(speedinessAdapter);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        if (headerView != null) {
            wrapAdapter.addHeaderView(headerView);
        }

        recyclerView.setAdapter(wrapAdapter);
        wrapAdapter.addFooterView(footerView);
    }

    /**
     * With isRefresh the list is replaced; otherwise the new page is appended. The footer shows
     * once the loaded count reaches allItemNum. For example, with allItemNum 25 and pages of 10,
     * it stays hidden after 10 and 20 and appears at 30. An allItemNum of 0 shows it even for an
     * empty list.
     */
    public void updateGoodsList(List<TakeAwayGoodsBean> beanList, boolean isRefresh, int allItemNum) {
        // Hidden first, so each call decides visibility afresh from the new count.
        commentFooter.setVisibility(View.GONE);

        if (isRefresh) {
            goodsList.clear();
            goodsList.addAll(beanList);
        } else {
            goodsList.addAll(beanList);
        }
        if (goodsList.size() >= allItemNum) {
            commentFooter.setVisibility(View.VISIBLE);
        }
        LogUtil.debug("GetQuickDeliveryItemList", "GetQuickDeliveryItemList beanList=" + goodsList.size());
        speedinessAdapter.notifyDataSetChanged();
        wrapAdapter.notifyDataSetChanged();
    }

    /**
     * Adds num to the selected row's current count, so a count of 2 with num 1 becomes 3.
     * selectedBean must have been set by an earlier tap.
     */
    @Override
    public void addCartSuccess(int num) {
        updateItemNum(activity, "" + (selectedBean.getItemNum() + num));
    }

    /**
     * Posts a cart change event, stores the new count on selectedBean and redraws both the inner
     * adapter and its wrapper.
     */
    private void updateItemNum(Activity activity, String num) {
        EventPoster.getInstance().postCartChange();
        selectedBean.setItemNum(num);
        speedinessAdapter.notifyDataSetChanged();
        wrapAdapter.notifyDataSetChanged();
    }

    /**
     * Takes the returned count as the row's new total instead of adding to it. The fly animation
     * runs only if the tap armed one, and clearing flyImageView afterwards keeps a later result
     * from replaying it. Remove taps never arm it.
     */
    @Override
    public void takeAwayCartResult(String result, int count, int itemId) {
        updateItemNum(activity, count + "");
        if (flyImageView != null) {
            flyToCart(flyImageView, cartLocation);
            flyImageView = null;
        }
        // Sent after the local update so other cart holders can resync.
        EventPoster.getInstance().postCartSyncOther();
    }

    @Override
    public void buyResult(String orderId) {

    }

    /**
     * Only action 0 shows a toast, carrying the response message; other actions do nothing here.
     */
    @Override
    public void contractError(int action, JsonResponse response, String exceptionMessage) {
        switch (action) {
            case 0:
                ToastUtils.showErrorToast(activity, "" + response.getMessage());
                break;
        }
    }

    /**
     * Handles the SKU info requested by requestSkuInfo. An item with zero stock only shows a
     * toast. So does an item whose only delivery type has business type "6". Neither case opens
     * the dialog.
     */
    @Override
    public void itemSkuInfo(final ProSkuInfoBean skuInfoBean) {
        if (skuInfoBean.getStoreCount() == 0) {
            ToastUtils.showToast(activity, activity.getString(R.string.under_stock));
            return;
        }

        List<DeliveryTypeBean> deliveryTypeBeanList = skuInfoBean.getDeliveryTypeList();
        if (!CollectionUtils.isEmpty(deliveryTypeBeanList) && deliveryTypeBeanList.size() == 1 && "6".equals(deliveryTypeBeanList.get(0).getDeliveryBusinessType())) {
            ToastUtils.showToast(activity, activity.getString(R.string.please_go_to_special_meal_place_orders));
            return;
        }
        // The local item id comes from the row at selectedPosition, which the tap that started
        // this request set.
        skuInfoBean.setLocalItemId(goodsList.get(selectedPosition).getLocalItemId());
        // The stock type handed to the dialog is the numeric delivery mode.
        skuInfoBean.setStockType(NumberUtils.toInt(deliveryMode));
        skuDialog.setDataAndOperationType(skuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_ADD_CART);
        // The dialog object is reused, so it is shown only when not already on screen; its data is
        // replaced either way.
        if (!skuDialog.isShowing()) {
            skuDialog.show();
        }
    }

    @Override
    public void getAreaListSuccess(String areaListContent) {

    }

    @Override
    public void getAreaListError() {

    }

    @Override
    public void buyNow(Map<String, Object> map, Button btnBuy) {

    }

    /**
     * Confirmation from the SKU dialog. The map's "ItemCount", "SkuId" and "ProcessingId" values
     * are passed as strings to the same add call that plain items use, for the row at
     * selectedPosition. Nothing happens if no row was tapped yet.
     */
    @Override
    public void addCart(Map<String, Object> map, Button v) {
        if (selectedPosition != -1) {
            skuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()),
                    goodsList.get(selectedPosition).getLocalItemId(), map.get("ItemCount").toString(),
                    map.get("SkuId").toString(), 1, map.get("ProcessingId").toString(), NumberUtils.toInt(deliveryMode), remark, v);
        }
    }

    /**
     * Holds the views of one item_take_away_speediness row, looked up once per inflated row.
     */
    private class SpeedinessViewHolder extends RecyclerView.ViewHolder {

        private final ImageView goodsIv;
        private final ImageView saleOutIv;
        private final TextView nameTv;
        private final TextView priceTv;
        private final TextView rmbTv;
        private final TextView rawPriceTv;
        private final ImageView toShopCartIv;
        private final LinearLayout numEditLl;
        private final ImageView addNumIv;
        private final ImageView removeNumIv;
        private final TextView numTv;
        private final View convertView;
        private final TextView descriptionTv;
        private final RelativeLayout noClickLayout;

        public SpeedinessViewHolder(View convertView) {
            super(convertView);
            this.convertView = convertView;
            goodsIv = (ImageView) ViewUtils.findView(convertView, R.id.item_take_away_goods_iv);
            saleOutIv = (ImageView) ViewUtils.findView(convertView, R.id.item_take_away_goods_sale_status_iv);
            nameTv = (TextView) ViewUtils.findView(convertView, R.id.item_take_away_goods_name_tv);
            priceTv = (TextView) ViewUtils.findView(convertView, R.id.item_take_away_goods_price_tv);
            rmbTv = (TextView) ViewUtils.findView(convertView, R.id.item_take_away_goods_rmb_tv);
            rawPriceTv = (TextView) ViewUtils.findView(convertView, R.id.item_take_away_goods_raw_price_tv);
            toShopCartIv = (ImageView) ViewUtils.findView(convertView, R.id.item_take_away_goods_to_shopcart_iv);
            numEditLl = (LinearLayout) ViewUtils.findView(convertView, R.id.item_take_away_goods_num_edit_ll);
            addNumIv = (ImageView) ViewUtils.findView(convertView, R.id.item_take_away_goods_num_add_iv);
            removeNumIv = (ImageView) ViewUtils.findView(convertView, R.id.item_take_away_goods_num_remove_iv);
            numTv = (TextView) ViewUtils.findView(convertView, R.id.item_take_away_goods_num_tv);
            descriptionTv = (TextView) ViewUtils.findView(convertView, R.id.item_take_away_goods_description_tv);
            noClickLayout = (RelativeLayout) ViewUtils.findView(convertView, R.id.rlyt_no_click);
        }
    }

    /**
     * Binds goodsList into rows; the header and footer come from the wrapping WrapAdapter, not
     * from here.
     */
    private class SpeedinessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SpeedinessViewHolder(layoutInflater.inflate(R.layout.item_take_away_speediness, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            SpeedinessViewHolder viewHolder = (SpeedinessViewHolder) holder;
            final TakeAwayGoodsBean bean = goodsList.get(position);
            ImageLoader.getInstance().displayImageWithDefault(bean.getPicUrl(), R.drawable.ic_goods_default, viewHolder.goodsIv);

            // Status 0 hides the badge, status 2 shows the sold-out image, and any other value
            // shows the off-shelf image.
            if (bean.getItemStatus() == 0) {
                viewHolder.saleOutIv.setVisibility(View.GONE);
            } else if (bean.getItemStatus() == 2) {
                viewHolder.saleOutIv.setVisibility(View.VISIBLE);
                viewHolder.saleOutIv.setImageResource(R.drawable.ic_sale_out);
            } else {
                viewHolder.saleOutIv.setVisibility(View.VISIBLE);
                viewHolder.saleOutIv.setImageResource(R.drawable.ic_yixiajia);
            }

            StringUtils2.setText(viewHolder.nameTv, bean.getTitle());

            String priceText = "";
            // With a member price, the member price text fills the main slot and the list price,
            // prefixed with ¥, is struck through in rawPriceTv. Otherwise the ¥-prefixed list
            // price fills the main slot.
            if (bean.getMemberPrice() > 0) {//member price
                priceText = bean.getMemberPriceText();
                String rawPriceText = "¥" + bean.getPriceText();
                viewHolder.rawPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                viewHolder.rawPriceTv.setText(rawPriceText);
            } else {
                priceText = "¥" + bean.getPriceText();
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(priceText);
            // Shrinks the last two characters to 12 dp; for "¥12.50" (length 6) that covers
            // characters 4 to 6, which is "50".
            SpannableStringBuilder ssb = SpannableTextUtil.setTextSize(spannableStringBuilder, DensityUtils.dip2px(activity, 12), priceText.length() - 2, priceText.length());
            viewHolder.priceTv.setText(ssb);

            // All rows share one listener, so each button carries its position in a tag that the
            // listener reads back.
            viewHolder.toShopCartIv.setTag(R.id.tag_position, position);
            viewHolder.toShopCartIv.setOnClickListener(operateCartClickListener);
            viewHolder.addNumIv.setTag(R.id.tag_position, position);
            viewHolder.addNumIv.setOnClickListener(operateCartClickListener);
            viewHolder.removeNumIv.setTag(R.id.tag_position, position);
            viewHolder.removeNumIv.setOnClickListener(operateCartClickListener);
            viewHolder.numTv.setText("" + bean.getItemNum());
            // The empty listener makes this layout clickable, so taps on it are consumed there and
            // do not fire the row's detail listener.
            viewHolder.noClickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // With no member price label, the row shows its prices and cart controls according to
            // its status. With a label, the label replaces the price and every cart control is
            // hidden, so the item cannot be added from the list.
            if (StringUtils2.isEmpty(bean.getMemberPriceLabel())) {
                viewHolder.rawPriceTv.setVisibility(View.VISIBLE);
                viewHolder.rmbTv.setVisibility(View.VISIBLE);

                if (bean.getItemStatus() == 2) { // sold out
                    viewHolder.numEditLl.setVisibility(View.GONE);
                    viewHolder.toShopCartIv.setVisibility(View.GONE);
                    viewHolder.descriptionTv.setVisibility(View.VISIBLE);
                    viewHolder.descriptionTv.setTextColor(activity.getResources().getColor(R.color.light_text_color));
                    viewHolder.descriptionTv.setText("卖光啦");
                } else if (bean.getItemStatus() == 1) { // off the shelf
                    viewHolder.numEditLl.setVisibility(View.GONE);
                    viewHolder.toShopCartIv.setVisibility(View.GONE);
                    viewHolder.descriptionTv.setVisibility(View.VISIBLE);
                    viewHolder.descriptionTv.setTextColor(activity.getResources().getColor(R.color.light_text_color));
                    viewHolder.descriptionTv.setText("已下架");
                } else if (bean.isPreSale()) {      // pre-sale goods
                    viewHolder.numEditLl.setVisibility(View.GONE);
                    viewHolder.toShopCartIv.setVisibility(View.GONE);
                    viewHolder.descriptionTv.setVisibility(View.VISIBLE);

                    viewHolder.descriptionTv.setTextColor(activity.getResources().getColor(R.color.main_color));
                    viewHolder.descriptionTv.setText("预售中");
                } else {

                    viewHolder.descriptionTv.setVisibility(View.GONE);
                    // A zero count shows only the cart button; any other count shows the
                    // plus/minus editor with the current number.
                    if (bean.getItemNum() == 0) {
                        viewHolder.numEditLl.setVisibility(View.GONE);
                        viewHolder.toShopCartIv.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.numEditLl.setVisibility(View.VISIBLE);
                        viewHolder.toShopCartIv.setVisibility(View.GONE);
                        if (bean.getItemNum() <= 0) {
                            viewHolder.removeNumIv.setImageResource(R.drawable.ic_num_remove_gray);
                        } else {
                            viewHolder.removeNumIv.setImageResource(R.drawable.ic_num_remove_red);
                        }
                    }

                    // The plus icon turns gray once the count reaches stock, matching the click
                    // listener's check that refuses to add more.
                    if (bean.getItemNum() >= bean.getStoreCount()) {
                        viewHolder.addNumIv.setImageResource(R.drawable.ic_num_add_gray);
                    } else {
                        viewHolder.addNumIv.setImageResource(R.drawable.ic_num_add_red);
                    }
                }
                // The old price is hidden when there is no member price or it equals the list
                // price; this runs after the branch above and overrides its visibility.
                if (bean.getMemberPrice() <= 0 || bean.getMemberPrice() == bean.getPrice()) {
                    viewHolder.rawPriceTv.setVisibility(View.GONE);
                } else {
                    viewHolder.rawPriceTv.setVisibility(View.VISIBLE);
                }
            } else {
                // Overwrites the price span set above with the label text.
                viewHolder.priceTv.setText(bean.getMemberPriceLabel());
                viewHolder.rmbTv.setVisibility(View.INVISIBLE);
                viewHolder.rawPriceTv.setVisibility(View.GONE);
                viewHolder.numEditLl.setVisibility(View.GONE);
                viewHolder.toShopCartIv.setVisibility(View.GONE);
            }
            // A tap on the row itself opens the detail page; the row's position is stored under
            // the same tag key the buttons use.
            viewHolder.convertView.setTag(R.id.tag_position, position);
            viewHolder.convertView.setOnClickListener(itemClickListener);
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    /**
     * Handles the cart, plus and minus buttons of every row. It first records the position, fills
     * cartLocation from the tapped view, and prepares a fly image when a cart icon exists. Only
     * then does it branch on which button was tapped.
     */
    private View.OnClickListener operateCartClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            selectedPosition = (int) v.getTag(R.id.tag_position);
            TakeAwayGoodsBean bean = goodsList.get(selectedPosition);
            v.getLocationInWindow(cartLocation);

            if (cartIconView != null) {
                flyImageView = new ImageView(activity);
                ImageLoader.getInstance().displayImage(bean.getPicUrl(), flyImageView);
            } else {
                flyImageView = null;
            }

            switch (v.getId()) {
                // The cart button and plus both go through SKU loading for items with SKUs, and
                // otherwise add one unit directly. Plus is refused with a toast once the count has
                // reached stock.
                case R.id.item_take_away_goods_to_shopcart_iv:
                    if (bean.isHasSku()) {
                        requestSkuInfo(v, bean);
                    } else {
                        addToCart(v, bean);
                    }
                    break;

                case R.id.item_take_away_goods_num_add_iv:
                    if (bean.getItemNum() >= bean.getStoreCount()) {
                        ToastUtils.showToast(activity, activity.getString(R.string.out_of_range));
                        return;
                    }
                    if (bean.isHasSku()) {
                        requestSkuInfo(v, bean);
                    } else {
                        addToCart(v, bean);
                    }
                    break;

                case R.id.item_take_away_goods_num_remove_iv:
                    // Removals never animate. A count of zero is refused, and items with SKUs only
                    // get a tip toast and are not removed from here.
                    flyImageView = null;
                    if (bean.getItemNum() <= 0) {
                        ToastUtils.showToast(activity, activity.getString(R.string.cannot_reduce_more));
                        return;
                    }
                    if (bean.isHasSku()) {
                        ToastUtils.showToast(activity, activity.getString(R.string.mul_commodity_can_only_be_removed_from_cart_tip));
                        return;
                    }
                    removeFromCart(v, bean);
                    break;
            }
        }
    };

    /**
     * Opens a detail page for the row's item and the store, chosen by the parsed delivery mode.
     * Mode 1 passes "1" and cityDelivery, mode 2 passes "2" and the remark, and any other mode
     * passes an empty string.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag(R.id.tag_position);

            if (NumberUtils.toInt(deliveryMode) == 1) {
                PageRouter.openCityDeliveryProductDetail(activity, goodsList.get(position).getLocalItemId(), storeId, "1",cityDelivery);
            } else if (NumberUtils.toInt(deliveryMode) == 2) {
                PageRouter.openProductDetailWithRegion(activity, goodsList.get(position).getLocalItemId(), storeId, "2", remark);
            } else {
                PageRouter.openProductDetailWithStock(activity, goodsList.get(position).getLocalItemId(), storeId, "");
            }
        }
    };

    /**
     * Keeps the bean for the later callbacks and asks the presenter for SKU info; the answer is
     * handled in itemSkuInfo.
     */
    private void requestSkuInfo(View v, TakeAwayGoodsBean bean) {
        selectedBean = bean;
        skuPresenter.loadSkuInfo(bean.getLocalItemId(), deliveryMode, remark, "", v);
    }

    /**
     * Adds quantity "1" with SKU "0" and no processing id. takeAwayCartResult then sets the row's
     * count from the returned value.
     */
    private void addToCart(View v, TakeAwayGoodsBean bean) {
        selectedBean = bean;
        skuPresenter.addTakeAwayCart(Integer.toString(AppSession.getCustomerId()), bean.getLocalItemId(), "1", "0", 1, "", NumberUtils.toInt(deliveryMode), remark, v);
    }

    /**
     * Same call as addToCart, except that the fifth argument is 0 instead of 1.
     */
    private void removeFromCart(View v, TakeAwayGoodsBean bean) {
        selectedBean = bean;
        skuPresenter.addTakeAwayCart("" + AppSession.getCustomerId(), bean.getLocalItemId(), "1", "0", 0, "", NumberUtils.toInt(deliveryMode), remark, v);
    }

    // Animates the given view from the tapped position towards the cart icon.
    public void flyToCart(View view, int[] starLocation) {
        // Each call adds a new overlay and moves the view into it. The view starts at a left
        // margin of 35 dp, so subtracting 35 dp from the cart's x makes its left edge end at the
        // cart's x. Vertically it starts 90 px above the tap and moves by the cart-minus-tap
        // difference, so it ends 90 px above the cart. A tap at y 800 and a cart at 1500 give a
        // top of 710, a 700 px move and an end at 1410.
        if (cartIconView != null) {
            overlayLayout = null;
            overlayLayout = addOverlayLayout();
            overlayLayout.addView(view);
            View addView = placeFlyView(overlayLayout, view, starLocation);

            int[] targetLocation = new int[2];
            cartIconView.getLocationInWindow(targetLocation);

            int xValue = targetLocation[0] - DensityUtils.dip2px(activity, 35);
            int yValue = targetLocation[1] - starLocation[1];
            TranslateAnimation translateAnimationX = new TranslateAnimation(0, xValue, 0, 0);
            translateAnimationX.setInterpolator(new LinearInterpolator());
            translateAnimationX.setRepeatCount(0);
            translateAnimationX.setFillAfter(true);

            TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, yValue);
            translateAnimationY.setInterpolator(new AccelerateInterpolator());
            translateAnimationY.setRepeatCount(0);
            translateAnimationY.setFillAfter(true);

            // With false, each child keeps its own interpolator, so the linear X move and the
            // accelerating Y move together trace a curve over 800 ms.
            AnimationSet set = new AnimationSet(false);
            set.setFillAfter(false);
            set.addAnimation(translateAnimationY);
            set.addAnimation(translateAnimationX);
            set.setDuration(800);
            addView.startAnimation(set);

            // The view is shown when the animation begins and hidden when it ends. The set does
            // not fill after, so without the hide the image would jump back to its start.
            set.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    // Adds a full-screen transparent layer to the decor view that hosts the flying view.
    private ViewGroup addOverlayLayout() {
        ViewGroup parentLayout = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(params);
        animLayout.setId(Integer.MAX_VALUE - 1);
        animLayout.setBackgroundResource(android.R.color.transparent);
        parentLayout.addView(animLayout);
        return animLayout;
    }

    /**
     * Sizes the view to 30 by 30 dp and positions it with LinearLayout margins inside the overlay,
     * then returns the same view.
     */
    private View placeFlyView(ViewGroup viewGroup, View view, int[] location) {
        int x = DensityUtils.dip2px(activity, 35);
        int y = location[1] - 90;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dip2px(activity, 30), DensityUtils.dip2px(activity, 30));
        params.leftMargin = x;
        params.topMargin = y;
        view.setLayoutParams(params);
        return view;
    }
}
