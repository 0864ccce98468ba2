/*
 * Drives the delivery-method block of the shopping cart: a horizontal list of delivery types, an
 * optional single-type title and tips line, an address or store line, and empty-cart panels.
 * requestBeanFinish takes the server's DeliveryTypeBean, picks the starting type, lays out the
 * views through setDeliveryUi, and works out the minimum order and free-delivery amounts. A click
 * on a list item switches the type, but only while isRequestFinish is true, and reports back
 * through ShopCartDeliveryCallBack. The address and store lines build an Intent that the callback
 * is expected to start. mRequestBean, mPosition and the address flags are shared by every method,
 * so mRequestBean must be loaded before any getter or UI method that reads the current item.
 */
package app.zalletix.a15998.view.shopcart.delivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.model.javabean.found.MapInfoBean;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceBean;
import app.zalletix.a15998.model.javabean.shopcart.CityDeliveryBean;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.shopcart.DeliveryTypeItemBean;
import app.zalletix.utils.DeliveryAreaUtils;
import app.zalletix.utils.AppPreferenceUtils;
import app.zalletix.a15998.view.customer.addressmanage.mapviewsearch.MapViewSearchDisplayActivity;
import app.zalletix.a15998.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.a15998.view.logistics.SelfPickupActivity;
import app.zalletix.a15998.view.product.productArea.nextDayService.NextDaySerAddressSelectActivity;

import com.amap.api.maps2d.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.cache.ObjectCache;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.toast.ToastUtils;
import com.sylarix.androidframe.common.text.SpannableTextUtil;
import com.sylarix.androidframe.common.text.StringUtils2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ShopCartDeliveryLayout extends RelativeLayout {
    private Context mContext;

    private TextView mSingleDeliveryTypeNameTv;
    private RecyclerView mDeliveryTypeRv;
    private TextView mDeliveryTypeTipsTv;
    private ImageView mXuLine;
    private TextView mDeliveryAddressTv;
    private ImageView mColorLine;
    private ImageView mCartNoGoodsIv;
    private TextView mCartNoGoodsTipsTv;
    private RelativeLayout mCartNoGoodsLayout;
    private TextView mChooseDeliveryAddressTv;
    private LinearLayout mNextDayNoGoodsLayout;

    /**
     * Last non-null bean passed to requestBeanFinish. It stays null until then, and
     * getNowDeliveryTypeItemBean, getDeliveryTypeList and showEmptyUi dereference it without a
     * check.
     */
    private DeliveryTypeBean mRequestBean;// 数据
    private ShopCartDeliveryLayoutAdapter mAdapter;
    /**
     * Index of the selected delivery type. After setNewData the adapter shows the same list the
     * bean holds, so the same index is valid for both.
     */
    private int mPosition = 0;
    private ShopCartDeliveryCallBack mCallBack;
    private View mContentView;

    private static final String NEXT_DAY_ERROE = "";
    private static final String QUICKLY_DELIVERY_ERROE = "您设置的地址不在配送范围，重新编辑";

    private Drawable mAddrightTvLeftDrawable;
    private Drawable mAddrightTvRightDrawable;
    /**
     * Persistent object cache. It keeps the last chosen pickup store under LAST_SELECT_STORE so
     * the choice can be restored when the layout is rebuilt.
     */
    private ObjectCache mACache;
    private static final String LAST_SELECT_STORE = "lastSelectStore";
    // 快递配送
    private boolean mQuicklyDeliveryDefAddress = false;  // 是否使用默认收货地址，true：默认收货地址，false：客户设置的地址
    /**
     * Written by quicklyDelivery each time it checks whether an address coordinate falls inside
     * the delivery area.
     */
    private boolean mHasAddressContains = false;   //  默认地址或者我的收货地址是否包含在快递送配送区域
    /**
     * Address id of the current quick-delivery or next-day selection. The UI branches reset it to
     * empty first, so a type with no usable address never keeps a stale id.
     */
    private String mAddressId = "";    // addressId
    /**
     * True only after quicklyDelivery finds an address inside the delivery area. setDeliveryUi
     * clears it on every layout pass.
     */
    private boolean mQuicklyDeliveryHasAddress = false;
    // 门店自提
    private DeliverySelfStoreCache mSelfStoreCache = null;
    // 次日达
    private boolean mHasNextDayDeliveryAddress = false; // 有无次日达配送地址
    private String mNextDayRegionCode = "";
    private double mNextDayMinDeliveryAmount;// 最低起送金额（次日达）
    private double mNextDayMaxFreeDeliveryAmount;// 最大包邮额度（次日达）
    private String mNextDayMaxFreeDeliveryAmountTips = "";// 超出包邮额度提示语（次日达）
    // 快递-快递送-就是全市配送
    private double mQuicklyDeliveryMinDeliveryAmount;// 最低起送金额
    private double mQuicklyDeliveryMaxFreeDeliveryAmount;// 最大包邮额度
    private String mQuicklyDeliveryFeeTips = "";// 配送费用说明（快递送）
    private String mQuickDeliveryAlias = ""; // 快递送别名

    public ShopCartDeliveryLayout(Context context) {
        super(context);
        init(context);
    }

    public ShopCartDeliveryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShopCartDeliveryLayout(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 请求是否完成
     */
    private boolean isRequestFinish = false;

    /**
     * The caller sets this back to true once the request started by onDeliveryItemClick completes.
     * Until then, item clicks are ignored.
     */
    public void setRequestFinish(boolean requestFinish) {
        this.isRequestFinish = requestFinish;
    }

    /**
     * Keeps the store in memory and also writes it to the persistent cache. selfFetchInStore reads
     * it back from there on later layouts.
     */
    public void setSelfStoreCache(DeliverySelfStoreCache selfStoreCache) {
        mSelfStoreCache = selfStoreCache;
        mACache.put(LAST_SELECT_STORE, selfStoreCache);
    }

    public DeliverySelfStoreCache getSelfStoreCache() {
        return mSelfStoreCache;
    }

    public void setCallBack(ShopCartDeliveryCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * 获取当前选中item
     *
     * @return item
     */
    public DeliveryTypeItemBean getNowDeliveryTypeItemBean() {
        // Throws if mRequestBean is still null or if mPosition is outside the current list.
        return mRequestBean.getDeliveryTypeList().get(mPosition);
    }

    public List<DeliveryTypeItemBean> getDeliveryTypeList() {
        return mRequestBean.getDeliveryTypeList();
    }

    /**
     * 快递配送时的addressId
     *
     * @return addressId
     */
    public String getAddressId() {
        return mAddressId;
    }

    public DeliveryTypeBean getRequestBean() {
        return mRequestBean;
    }

    /**
     * True only when the caller asked for the default address and the bean reports one is set.
     */
    public boolean isQuicklyDeliveryDefAddress() {
        return mQuicklyDeliveryDefAddress;
    }

    /**
     * Read this after a layout pass. It is true only while quick delivery is shown with an
     * in-range address.
     */
    public boolean isQuicklyDeliveryHasAddress() {
        return mQuicklyDeliveryHasAddress;
    }

    public String getStoreId() {
        // Returns an empty string when no store has been set, so callers never receive null from
        // this getter.
        return mSelfStoreCache != null ? mSelfStoreCache.getSelfStoreId() : "";
    }

    public String getNextDayRegionCode() {
        return mNextDayRegionCode;
    }

    public double getNextDayMinDeliveryAmount() {
        return mNextDayMinDeliveryAmount;
    }

    public double getNextDayMaxFreeDeliveryAmount() {
        return mNextDayMaxFreeDeliveryAmount;
    }

    public String getNextDayMaxFreeDeliveryAmountTips() {
        return mNextDayMaxFreeDeliveryAmountTips;
    }

    public double getQuicklyDeliveryMinDeliveryAmount() {
        return mQuicklyDeliveryMinDeliveryAmount;
    }

    public double getQuicklyDeliveryMaxFreeDeliveryAmount() {
        return mQuicklyDeliveryMaxFreeDeliveryAmount;
    }

    public String getQuicklyDeliveryFeeTips() {
        return mQuicklyDeliveryFeeTips;
    }

    /**
     * Shared by all three constructors. It builds the views once and leaves every section hidden
     * until requestBeanFinish supplies data.
     */
    private void init(Context context) {
        this.mContext = context;
        mACache = ObjectCache.get(mContext);
        // The layout is inflated without a parent and then added as the single child. mContentView
        // can therefore be hidden as a whole, while this RelativeLayout stays attached.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop_cart_delivery, null);
        addView(mContentView);
        mSingleDeliveryTypeNameTv = (TextView) mContentView.findViewById(R.id.single_delivery_type_name_tv);
        mDeliveryTypeRv = (RecyclerView) mContentView.findViewById(R.id.delivery_type_rv);
        mDeliveryTypeTipsTv = (TextView) mContentView.findViewById(R.id.delivery_type_tips_tv);
        mXuLine = (ImageView) mContentView.findViewById(R.id.xu_line);
        mDeliveryAddressTv = (TextView) mContentView.findViewById(R.id.delivery_address_tv);
        mColorLine = (ImageView) mContentView.findViewById(R.id.color_line);
        mCartNoGoodsIv = (ImageView) mContentView.findViewById(R.id.cart_no_goods_iv);
        mCartNoGoodsTipsTv = (TextView) mContentView.findViewById(R.id.cart_no_goods_tips_tv);
        mCartNoGoodsLayout = (RelativeLayout) mContentView.findViewById(R.id.cart_no_goods_layout);
        mChooseDeliveryAddressTv = (TextView) mContentView.findViewById(R.id.choose_delivery_address_tv);
        mNextDayNoGoodsLayout = (LinearLayout) mContentView.findViewById(R.id.next_day_no_goods_layout);
        // Delivery types are laid out in one horizontally scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDeliveryTypeRv.setLayoutManager(linearLayoutManager);
        mAdapter = new ShopCartDeliveryLayoutAdapter();
        mAdapter.openLoadAnimation();
        mDeliveryTypeRv.setAdapter(mAdapter);
        mDeliveryTypeRv.setHasFixedSize(true);
        // Spacing of 10dp. The first chip gets it on both sides and every later chip only on its
        // right, so with three items the gaps read 10|A|10 B|10 C|10 and no gap is doubled.
        mDeliveryTypeRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int normalOffset = DensityUtils.dip2px(view.getContext(), 10.0F);
                int firstLeftOffset = 0;
                if (mDeliveryTypeRv.getChildAdapterPosition(view) == 0) {
                    firstLeftOffset = normalOffset;
                    outRect.left = firstLeftOffset;
                    outRect.right = firstLeftOffset;
                } else {
                    outRect.right = normalOffset;
                }
            }
        });
        // These must be loaded before goneAllUi, which attaches them to the address line. Called
        // any earlier, it would attach nulls.
        mAddrightTvLeftDrawable = mContext.getResources().getDrawable(R.drawable.ic_location_empty);
        mAddrightTvRightDrawable = mContext.getResources().getDrawable(R.drawable.right_arrow);
        // Hides every section so nothing appears before the first bean arrives.
        goneAllUi();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A click on the already selected chip, a click before data exists, or a click
                // while a previous switch is still loading does nothing.
                if (mPosition != position && mRequestBean != null && isRequestFinish) {
                    // Locks further switches until the owner calls setRequestFinish(true). This
                    // keeps rapid taps from firing overlapping requests.
                    isRequestFinish = false;
                    mPosition = position;
                    // Exactly one item carries the checked flag after the loop.
                    for (DeliveryTypeItemBean itemBean : mAdapter.getData()) {
                        itemBean.setCheck(false);
                    }
                    DeliveryTypeItemBean itemBean = mAdapter.getItem(mPosition);
                    itemBean.setCheck(true);
                    // The server sends the type id as a string. It is parsed to an int to pick the
                    // UI branch in setDeliveryUi.
                    int deliveryType = NumberUtils.toInt(itemBean.getDeliveryTypeId());
                    setDeliveryUi(mAdapter.getData().size(), deliveryType);
                    // Redraws every chip, because both the old and the new item changed their
                    // checked state.
                    mAdapter.notifyDataSetChanged();
                    if (mCallBack != null) {
                        // Hands the whole bean to the owner, which reads the new selection through
                        // getNowDeliveryTypeItemBean.
                        mCallBack.onDeliveryItemClick(mRequestBean);
                    }
                }
            }
        });
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // opens the address screen once.
        RxView.clicks(mDeliveryAddressTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toDeliveryAddress();
                    }
                });
        // The second address button goes through the same one-second throttle and the same
        // navigation as the address line.
        RxView.clicks(mChooseDeliveryAddressTv).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        toDeliveryAddress();
                    }
                });
    }

    /**
     * Resets the layout to blank. It also restores both the location icon and the right arrow,
     * which selfFetchInStore may strip later.
     */
    private void goneAllUi() {
        mSingleDeliveryTypeNameTv.setVisibility(GONE);
        mDeliveryTypeRv.setVisibility(GONE);
        mDeliveryTypeTipsTv.setVisibility(GONE);
        mXuLine.setVisibility(GONE);
        mDeliveryAddressTv.setVisibility(GONE);
        mColorLine.setVisibility(GONE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(mAddrightTvLeftDrawable, null, mAddrightTvRightDrawable, null);
    }

    /**
     * Entry point after the delivery-type request. A null bean is ignored and leaves the previous
     * state intact. The three flags name the type to preselect and are checked in order next-day,
     * quick, self-pickup. isDefaultAddress only counts if the bean also confirms a default address
     * is set.
     */
    public void requestBeanFinish(DeliveryTypeBean bean, boolean isNextDay, boolean isQuickly,
                                  boolean isSelfFetchInStore, boolean isDefaultAddress) {
        if (bean != null) {
            this.mRequestBean = bean;
            // 配送可使用时：如默认地址配送可用时，同时也是默认地址可用
            mQuicklyDeliveryDefAddress = isDefaultAddress ?
                    "1".equals(mRequestBean.getIsSetDefaultAddress()) : isDefaultAddress;
            // Each new bean resets the pickup store to the one the server chose, which overrides
            // any store set earlier through setSelfStoreCache. selfFetchInStore may then swap in
            // the cached one.
            mSelfStoreCache = new DeliverySelfStoreCache(mRequestBean.getStoreName(), mRequestBean.getStoreId());
            List<DeliveryTypeItemBean> list = mRequestBean.getDeliveryTypeList();
            // With no delivery types at all, the block is hidden and the owner gets an error
            // message instead.
            if (CollectionUtils.isEmpty(list)) {
                mContentView.setVisibility(GONE);
                if (mCallBack != null) {
                    mCallBack.deliveryError("当前无配送方式");
                }
            } else {
                // fromDivision returns 0 when the requested code is not in the list. When none of
                // the three flags is set, mPosition keeps its previous value.
                int size = list.size();
                // 有数据
                if (isNextDay) {
                    // 次日达
                    mPosition = fromDivision(list, 4);
                } else if (isQuickly) {
                    // 快送到家
                    mPosition = fromDivision(list, 2);
                } else if (isSelfFetchInStore) {
                    // 门店自提
                    mPosition = fromDivision(list, 3);
                }
                // The checked flag is set on the list before it reaches the adapter, so the first
                // bind already shows the selection.
                DeliveryTypeItemBean itemBean = list.get(mPosition);
                itemBean.setCheck(true);
                int defType = NumberUtils.toInt(itemBean.getDeliveryTypeId());
                // setDeliveryUi reads the item from mRequestBean, not from the adapter, so it can
                // run before setNewData.
                setDeliveryUi(size, defType);
                mAdapter.setNewData(list);
                // Brings the preselected chip on screen when it sits past the visible width of the
                // row.
                mDeliveryTypeRv.scrollToPosition(mPosition);
                // The amounts are computed after mQuicklyDeliveryDefAddress is set above, because
                // the quick-delivery calculation picks its coordinate from that flag.
                mContentView.setVisibility(VISIBLE);
                // 判各个配送方式最小起送
                calculateMinDeliveryAmount(list);
            }
        }
    }

    /**
     * 计算各配送方式最小起送
     *
     * @param list 配送方式列表
     */
    private void calculateMinDeliveryAmount(List<DeliveryTypeItemBean> list) {
        // Only types present in the list get their amounts refreshed. The fields of an absent type
        // keep whatever an earlier bean left in them.
        for (DeliveryTypeItemBean itemBean : list) {
            int deliveryType = NumberUtils.toInt(itemBean.getDeliveryTypeId());
            switch (deliveryType) {
                case DeliveryMethodConstValue.NEXT_DAY_FETCH:   //次日达
                    nextDayMinAmount();
                    break;
                case DeliveryMethodConstValue.QUICK_DELIVERY:   //快递送
                    quicklyDeliveryMinAmount();
                    break;
            }
        }
    }


    /**
     * 全市配送最小起送金额
     */
    private void quicklyDeliveryMinAmount() {
        // The coordinate tested is the default address when the default flag is set, otherwise the
        // customer-chosen location.
        List<CityDeliveryBean> list = mRequestBean.getCityDeliveryList();
        double latitude;// 纬度
        double longitude;// 经度
        if (mQuicklyDeliveryDefAddress) {
            latitude = NumberUtils.toDouble(mRequestBean.getLatitude());
            longitude = NumberUtils.toDouble(mRequestBean.getLongitude());
        } else {
            latitude = NumberUtils.toDouble(mRequestBean.getCustomerLatitude());
            longitude = NumberUtils.toDouble(mRequestBean.getCustomerLongitude());
        }
        // Starts from the first area and then looks for a better one. Example: areas A(min 50,
        // point outside), B(min 30, inside), C(min 20, inside). A seeds 50 with inArea false, B is
        // taken because inArea is false, giving 30, and C is taken because 30 > 20 and it contains
        // the point, so the result is 20.
        if (!CollectionUtils.isEmpty(list)) {
            double minAmount = NumberUtils.toDouble(list.get(0).getMinDeliveryAmount());
            double maxFreeAmount = NumberUtils.toDouble(list.get(0).getMaxFreeDeliveryAmount());
            String feeTips = list.get(0).getDeliveryFeeTips();
            // 首个区域不含当前坐标点时，取含它的区域中起送最低的
            boolean inArea = DeliveryAreaUtils.isInCityDelivery(new LatLng(latitude, longitude), list.get(0));
            // If no area contains the point, the first area's values are kept as they are.
            if (list.size() > 1) {
                for (int i = 1; i < list.size(); i++) {
                    CityDeliveryBean bean = list.get(i);
                    // Once a containing area is found, a later area is only tested when its
                    // minimum is lower. A containing area with a higher minimum never replaces it.
                    if (!inArea || minAmount > NumberUtils.toDouble(bean.getMinDeliveryAmount())) {
                        // 有当前坐标点的区域
                        boolean contains = DeliveryAreaUtils.isInCityDelivery(new LatLng(latitude, longitude), bean);
                        // Minimum, free-delivery cap and fee tips always come together from the
                        // same area.
                        if (contains) {
                            minAmount = NumberUtils.toDouble(bean.getMinDeliveryAmount());
                            maxFreeAmount = NumberUtils.toDouble(bean.getMaxFreeDeliveryAmount());
                            feeTips = bean.getDeliveryFeeTips();
                            inArea = true;
                        }
                    }
                }
            }
            // These three fields are what getQuicklyDelivery… return to the owner for checkout
            // checks.
            mQuicklyDeliveryMinDeliveryAmount = minAmount;
            mQuicklyDeliveryMaxFreeDeliveryAmount = maxFreeAmount;
            mQuicklyDeliveryFeeTips = feeTips;
        } else {
            // No city areas at all: the owner is told, and all three values fall back to zero or
            // empty.
            if (mCallBack != null) {
                mCallBack.deliveryError("快速送无可用配送区域");
            }
            mQuicklyDeliveryMinDeliveryAmount = 0;// 最低起送金额
            mQuicklyDeliveryMaxFreeDeliveryAmount = 0;// 最大包邮额度
            mQuicklyDeliveryFeeTips = "";// 配送费用说明
        }
    }

    /**
     * 次日达最小起送金额
     */
    private void nextDayMinAmount() {
        // Next-day amounts come straight from the bean, with no area lookup.
        mNextDayMinDeliveryAmount = NumberUtils.toDouble(mRequestBean.getNextDayMinDeliveryAmount());// 最低起送金额
        mNextDayMaxFreeDeliveryAmount = NumberUtils.toDouble(mRequestBean.getNextDayMaxFreeDeliveryAmount());// 最大包邮额度
        mNextDayMaxFreeDeliveryAmountTips = mRequestBean.getNextDayMaxFreeDeliveryAmountTips();// 超出包邮额度提示语（次日达）
    }

    /**
     * 设置界面UI
     *
     * @param size         配送方式数量
     * @param deliveryType 配送方式
     */
    private void setDeliveryUi(int size, int deliveryType) {
        // The single layout shows a plain title in place of the chip row. Express delivery hides
        // the block entirely in that case.
        boolean isSingle = size == 1;
        // Cleared up front so only the quick-delivery branch can report an address. Switching to
        // another type always leaves it false.
        mQuicklyDeliveryHasAddress = false;
        // A type id matching no case leaves the views exactly as they were.
        switch (deliveryType) {
            case DeliveryMethodConstValue.EXPRESS_DELIVERY:
                expressDelivery(isSingle);
                break;
            case DeliveryMethodConstValue.QUICK_DELIVERY:
                quicklyDelivery(isSingle);
                break;
            case DeliveryMethodConstValue.SELF_FETCH_IN_STORE:
                selfFetchInStore(isSingle);
                break;
            case DeliveryMethodConstValue.NEXT_DAY_FETCH:
                nextDayFetch(isSingle);
                break;
        }
    }

    /**
     * 快递配送
     *
     * @param isSingle 是否是单个配送方式
     */
    private void expressDelivery(boolean isSingle) {
        if (isSingle) {
            // When express is the only option, the whole block disappears and the owner is told
            // through onlyExpress.
            mContentView.setVisibility(GONE);
            if (mCallBack != null) {
                mCallBack.onlyExpress();
            }
        } else {
            // With several types the chip row stays, but express delivery needs no tips or address
            // line.
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            mXuLine.setVisibility(GONE);
            mDeliveryAddressTv.setVisibility(GONE);
            mColorLine.setVisibility(GONE);
            mCartNoGoodsLayout.setVisibility(GONE);
            mNextDayNoGoodsLayout.setVisibility(GONE);
            mContentView.setVisibility(VISIBLE);
        }
    }

    /**
     * 快送到家
     *
     * @param isSingle 是否是单个配送方式
     */
    private void quicklyDelivery(boolean isSingle) {
        // The same tips go either inline after the type name (single mode) or into the separate
        // tips line (list mode).
        String deliveryTips = mRequestBean.getDeliveryTips();
        if (isSingle) {
            mDeliveryTypeRv.setVisibility(GONE);
            mSingleDeliveryTypeNameTv.setVisibility(VISIBLE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            DeliveryTypeItemBean bean = getNowDeliveryTypeItemBean();
            // The tips are joined after the type name only when non-empty.
            String name = bean.getDeliveryTypeName() + (StringUtils2.isEmpty(deliveryTips) ? "" : "" + deliveryTips + "");
            // The highlight spans from 0 to the name's length, so only the type name is tinted,
            // not the appended tips.
            mSingleDeliveryTypeNameTv.setText(SpannableTextUtil.getColorText(name, mContext.getResources().getColor(R.color.light_text_color), 0, bean.getDeliveryTypeName().length()));
        } else {
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);
            if (StringUtils2.isEmpty(deliveryTips)) {
                mDeliveryTypeTipsTv.setVisibility(GONE);
            } else {
                mDeliveryTypeTipsTv.setVisibility(VISIBLE);
                mDeliveryTypeTipsTv.setText(deliveryTips);
            }
        }
        // Cleared first so an out-of-range result never leaves an old address id behind.
        mAddressId = "";
        // Fallback order: the default address if inside the area, then the customer-set location
        // if inside, otherwise the out-of-range message.
        if (mQuicklyDeliveryDefAddress) {
            // 默认收货地址
            double latitude = NumberUtils.toDouble(mRequestBean.getLatitude());
            double longitude = NumberUtils.toDouble(mRequestBean.getLongitude());
            // Uses the bean's delivery-area geometry to decide whether this coordinate can be
            // served.
            mHasAddressContains = DeliveryAreaUtils.isInDeliveryArea(new LatLng(latitude, longitude), mRequestBean);
            if (mHasAddressContains) {
                mAddressId = mRequestBean.getDeliveryId();
                mQuicklyDeliveryHasAddress = true;
                mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + mRequestBean.getLocationAdress(), mContext.getResources().getColor(R.color.light_text_color), 0, 3));
            } else {
                // 之前是否设置地址
                if ("1".equals(mRequestBean.getIsSetLocationAddress())) {
                    // 设置地址
                    double customerLatitude = NumberUtils.toDouble(mRequestBean.getCustomerLatitude());
                    double customerLongitude = NumberUtils.toDouble(mRequestBean.getCustomerLongitude());
                    // Second chance: the customer-set location is tested against the same area
                    // after the default address failed.
                    mHasAddressContains = DeliveryAreaUtils.isInDeliveryArea(new LatLng(customerLatitude, customerLongitude), mRequestBean);
                    if (mHasAddressContains) {
                        mAddressId = mRequestBean.getCustomerDeliveryId();
                        mQuicklyDeliveryHasAddress = true;
                        mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + mRequestBean.getCustomerLocationAddress(), mContext.getResources().getColor(R.color.light_text_color), 0, 3));
                    } else {
                        // Both addresses fall outside the area, so the prompt asks the user to
                        // edit the address.
                        mDeliveryAddressTv.setText(QUICKLY_DELIVERY_ERROE);
                    }
                } else {
                    mDeliveryAddressTv.setText(QUICKLY_DELIVERY_ERROE);
                }
            }
        } else {
            // Without the default flag, only the customer-set location is considered. When none
            // was ever set, the server's no-address tips are shown.
            String isSet = mRequestBean.getIsSetLocationAddress();
            if ("1".equals(isSet)) {
                // 设置地址
                double customerLatitude = NumberUtils.toDouble(mRequestBean.getCustomerLatitude());
                double customerLongitude = NumberUtils.toDouble(mRequestBean.getCustomerLongitude());
                mHasAddressContains = DeliveryAreaUtils.isInDeliveryArea(new LatLng(customerLatitude, customerLongitude), mRequestBean);
                if (mHasAddressContains) {
                    mAddressId = mRequestBean.getCustomerDeliveryId();
                    mQuicklyDeliveryHasAddress = true;
                    mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + mRequestBean.getCustomerLocationAddress(), mContext.getResources().getColor(R.color.light_text_color), 0, 3));
                } else {
                    // A set location outside the area shows the same edit prompt as the default
                    // path.
                    mDeliveryAddressTv.setText(QUICKLY_DELIVERY_ERROE);
                }
            } else {
                // 未设置地址
                mDeliveryAddressTv.setText(mRequestBean.getWithoutDefaultAdressTips());
            }
        }
        // Every quick-delivery case shows the address line with its dividers, whatever text it
        // ended up with.
        mXuLine.setVisibility(VISIBLE);
        mDeliveryAddressTv.setVisibility(VISIBLE);
        mColorLine.setVisibility(VISIBLE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * 门店自提
     *
     * @param isSingle 是否是单个配送方式
     */
    private void selfFetchInStore(boolean isSingle) {
        // Tips and cross-store permission both come from the bean, not from the list item.
        String storeTips = mRequestBean.getStorePickTips();
        // 是否可跨店自提，不可时不显示右箭头
        String isExist = mRequestBean.getIsCrossStorePick();
        // "0" means no cross-store pickup, so the arrow is dropped to show the line cannot be
        // tapped. toDeliveryAddress also returns early in that case.
        if ("0".equals(isExist)) {
            mDeliveryAddressTv.setCompoundDrawablesWithIntrinsicBounds(mAddrightTvLeftDrawable, null, null, null);
        }
        if (isSingle) {
            DeliveryTypeItemBean bean = getNowDeliveryTypeItemBean();
            mSingleDeliveryTypeNameTv.setVisibility(VISIBLE);
            mDeliveryTypeRv.setVisibility(GONE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            String name = bean.getDeliveryTypeName() + (StringUtils2.isEmpty(storeTips) ? "" : "" + storeTips + "");
            mSingleDeliveryTypeNameTv.setText(SpannableTextUtil.getColorText(name, mContext.getResources().getColor(R.color.light_text_color), 0, bean.getDeliveryTypeName().length()));
        } else {
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);
            if (StringUtils2.isEmpty(storeTips)) {
                mDeliveryTypeTipsTv.setVisibility(GONE);
            } else {
                mDeliveryTypeTipsTv.setVisibility(VISIBLE);
                mDeliveryTypeTipsTv.setText(storeTips);
            }
        }
        // 取上次选择的门店
        DeliverySelfStoreCache bean = (DeliverySelfStoreCache) mACache.getAsObject(LAST_SELECT_STORE);
        // The cached store replaces the bean's store only when a cache entry exists and the bean's
        // store name is non-empty.
        if (null != bean && !StringUtils2.isEmpty(mSelfStoreCache.getSelfStoreName())) {
            mSelfStoreCache = bean;
        }
        // Shows the pickup store name, with the span 0 to 5 of the text tinted.
        mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + mSelfStoreCache.getSelfStoreName(), mContext.getResources().getColor(R.color.light_text_color), 0, 5));
        mXuLine.setVisibility(VISIBLE);
        mDeliveryAddressTv.setVisibility(VISIBLE);
        mColorLine.setVisibility(VISIBLE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * 次日达
     *
     * @param isSingle 是否是单个配送方式
     */
    private void nextDayFetch(boolean isSingle) {
        // The next-day tips are placed inline in single mode or in the tips line in list mode, the
        // same way as for the other types.
        String dayServiceTips = mRequestBean.getNextDayServiceTips();
        if (isSingle) {
            mSingleDeliveryTypeNameTv.setVisibility(VISIBLE);
            mDeliveryTypeRv.setVisibility(GONE);
            mDeliveryTypeTipsTv.setVisibility(GONE);
            DeliveryTypeItemBean bean = getNowDeliveryTypeItemBean();
            String name = bean.getDeliveryTypeName() + (StringUtils2.isEmpty(dayServiceTips) ? "" : "" + dayServiceTips + "");
            mSingleDeliveryTypeNameTv.setText(SpannableTextUtil.getColorText(name, mContext.getResources().getColor(R.color.light_text_color), 0, bean.getDeliveryTypeName().length()));
        } else {
            mSingleDeliveryTypeNameTv.setVisibility(GONE);
            mDeliveryTypeRv.setVisibility(VISIBLE);
            if (StringUtils2.isEmpty(dayServiceTips)) {
                mDeliveryTypeTipsTv.setVisibility(GONE);
            } else {
                mDeliveryTypeTipsTv.setVisibility(VISIBLE);
                mDeliveryTypeTipsTv.setText(dayServiceTips);
            }
        }
        // Both the address id and the region code are reset so they only hold values from the
        // branch taken below.
        mAddressId = "";
        mNextDayRegionCode = "";
        // 是否存在地址(默认有设置地址)
        if ("1".equals(mRequestBean.getNextDayIsSetCustomerAddress())) {
            // A customer-set address is used only when the server also marks it as in range.
            // Otherwise the default address is tried.
            if ("1".equals(mRequestBean.getNextDayIsCustomerRange())) {
                // 设置了地址，并有配送范围
                mAddressId = mRequestBean.getNextDayCustomerDeliveryId();
                // The region code is passed on through getNextDayRegionCode for the next-day order
                // request.
                mNextDayRegionCode = mRequestBean.getNextDayCustomerRegionCode();
                String provinceName = mRequestBean.getNextDayCustomerProvinceName();
                String cityName = mRequestBean.getNextDayCustomerCityName();
                String regionName = mRequestBean.getNextDayCustomerRegionName();
                String addressName = provinceName + " " + cityName + " " + regionName;
                mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + addressName, mContext.getResources().getColor(R.color.light_text_color), 0, 5));
                // This flag decides whether showEmptyUi shows the next-day no-address panel, and
                // which address type toDeliveryAddress sends.
                mHasNextDayDeliveryAddress = true;
            } else {
                // 取默认地址
                if ("1".equals(mRequestBean.getNextDayIsSetDefaultAddress())) {
                    // 是否存在默认地址
                    mAddressId = mRequestBean.getNextDayDeliveryId();
                    // Id and region code are taken from the default address before its range
                    // check, so they are set even when the address is out of range.
                    mNextDayRegionCode = mRequestBean.getNextDayRegionCode();
                    // Only an in-range default address marks next-day as having an address.
                    if ("1".equals(mRequestBean.getNextDayIsRange())) {
                        // 并有配送范围
                        String provinceName = mRequestBean.getNextDayProvinceName();
                        String cityName = mRequestBean.getNextDayCityName();
                        String regionName = mRequestBean.getNextDayRegionName();
                        String addressName = provinceName + " " + cityName + " " + regionName;
                        mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + addressName, mContext.getResources().getColor(R.color.light_text_color), 0, 5));
                        mHasNextDayDeliveryAddress = true;
                    } else {
                        // 存在地址但无配送范围
                        mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                        // Out of range: the id is kept, but the flag stays false, so the cart
                        // shows the no-address panel.
                        mHasNextDayDeliveryAddress = false;
                    }
                } else {
                    // 没有配送地址
                    mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                    mHasNextDayDeliveryAddress = false;
                }
            }
        } else {
            // 取默认地址
            if ("1".equals(mRequestBean.getNextDayIsSetDefaultAddress())) {
                // 是否存在默认地址
                mAddressId = mRequestBean.getNextDayDeliveryId();
                // This branch repeats the default-address handling for users who never set a
                // customer address.
                mNextDayRegionCode = mRequestBean.getNextDayRegionCode();
                if ("1".equals(mRequestBean.getNextDayIsRange())) {
                    // 并有配送范围
                    String provinceName = mRequestBean.getNextDayProvinceName();
                    String cityName = mRequestBean.getNextDayCityName();
                    String regionName = mRequestBean.getNextDayRegionName();
                    String addressName = provinceName + " " + cityName + " " + regionName;
                    mDeliveryAddressTv.setText(SpannableTextUtil.getColorText("" + addressName, mContext.getResources().getColor(R.color.light_text_color), 0, 5));
                    mHasNextDayDeliveryAddress = true;
                } else {
                    // 存在地址但无配送范围
                    mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                    mHasNextDayDeliveryAddress = false;
                }
            } else {
                // 没有配送地址
                mDeliveryAddressTv.setText(NEXT_DAY_ERROE);
                mHasNextDayDeliveryAddress = false;
            }
        }
        // The address line and dividers are shown for every next-day outcome, including when no
        // address was found.
        mXuLine.setVisibility(VISIBLE);
        mDeliveryAddressTv.setVisibility(VISIBLE);
        mColorLine.setVisibility(VISIBLE);
        mCartNoGoodsLayout.setVisibility(GONE);
        mNextDayNoGoodsLayout.setVisibility(GONE);
        mContentView.setVisibility(VISIBLE);
    }

    /**
     * 选取对应配送方式
     *
     * @param list          配送方式
     * @param deliveryCode 配送method
     */
    private int fromDivision(List<DeliveryTypeItemBean> list, int deliveryCode) {
        // Returns the first index whose parsed type id equals the code, or 0 when none matches.
        // With ids [1,3,4] and code 4 it returns 2, and with code 2 it returns 0.
        int position = 0;
        for (int i = 0; i < list.size(); i++) {
            int deliveryType = NumberUtils.toInt(list.get(i).getDeliveryTypeId());
            if (deliveryType == deliveryCode) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 跳转对应地址管理
     */
    private void toDeliveryAddress() {
        // The intent is filled in per delivery type and then handed to the owner through
        // toDeliveryAddressAct, which is expected to start it.
        Intent intent = new Intent();
        // Nothing happens while the adapter is empty, so an address tap before data loads is
        // ignored.
        if (!CollectionUtils.isEmpty(mAdapter.getData())) {
            DeliveryTypeItemBean itemBean = mAdapter.getItem(mPosition);
            if (itemBean != null && !StringUtils2.isNull(itemBean.getDeliveryTypeId())) {
                String deliveryBusinessType = itemBean.getDeliveryBusinessType();
                // The target screen is chosen by the item's business type, not by its type id. An
                // empty business type stops here with no navigation.
                if (StringUtils2.isEmpty(deliveryBusinessType)) {
                    return;
                }
                int deliveryType = NumberUtils.toInt(deliveryBusinessType);
                // Only values 4, 2 and 3 fill the intent. For any other value the bare intent
                // still reaches the callback.
                switch (deliveryType) {
                    case 4:
                        // Carries the address names that the next-day selection screen shows as
                        // the current choice.
                        NextDayServiceBean addressData = new NextDayServiceBean();
                        int addreessType;
                        // addreessType tells the next screen the source: 1 for the customer-set
                        // address, 0 for the default or an unclear source, and -1 when no in-range
                        // address exists.
                        if (mHasNextDayDeliveryAddress) {
                            // 默认
                            String nextDayIsSetCustomerAddress = mRequestBean.getNextDayIsSetCustomerAddress();
                            String nextDayIsSetDefaultAddress = mRequestBean.getNextDayIsSetDefaultAddress();
                            if ("1".equals(nextDayIsSetCustomerAddress)) {
                                // 设置了地址
                                addreessType = 1;
                                // Only the province, city and region names are copied, matching
                                // what nextDayFetch displayed.
                                addressData.setNextDayCustomerProvinceName(mRequestBean.getNextDayCustomerProvinceName());
                                addressData.setNextDayCustomerCityName(mRequestBean.getNextDayCustomerCityName());
                                addressData.setNextDayCustomerRegionName(mRequestBean.getNextDayCustomerRegionName());
                            } else if ("1".equals(nextDayIsSetDefaultAddress)) {
                                // 未设置地址，但存在默认地址
                                addreessType = 0;
                                // The default address supplies the same three name fields.
                                addressData.setNextDayProvinceName(mRequestBean.getNextDayProvinceName());
                                addressData.setNextDayCityName(mRequestBean.getNextDayCityName());
                                addressData.setNextDayRegionName(mRequestBean.getNextDayRegionName());
                            } else {
                                // The flag is true but neither source is marked, so the type is
                                // still 0 and no names are copied.
                                addreessType = 0;
                            }
                        } else {
                            // No in-range next-day address, so the next screen is told there is
                            // nothing to preselect.
                            addreessType = -1;
                        }
                        addressData.setNextDayServiceAlias(itemBean.getDeliveryTypeName());
                        // The extra keys "addreessType" and "addressData" are what the next screen
                        // reads, so they must keep this exact spelling.
                        intent.putExtra("addreessType", addreessType);
                        intent.putExtra("addressData", addressData);
                        intent.setClass(mContext, NextDaySerAddressSelectActivity.class);
                        break;
                    case 2:
                        // 快送到家
                        String isSet = mRequestBean.getIsSetLocationAddress();
                        // 之前是否设置地址
                        if ("1".equals(isSet)) {
                            //更新地址
                            intent.putExtra("", true);
                            // With an address already set, the whole bean is passed as "region",
                            // so the management screen sees the same area data used for the range
                            // checks.
                            intent.putExtra("region", mRequestBean);
                            intent.setClass(mContext, SpeedDeliveryAddressManageActivity.class);
                        } else {
                            // With no address set yet, a map search is prepared, centred on the
                            // customer's city.
                            MapInfoBean mapInfoBean = new MapInfoBean();
                            mapInfoBean.setCurrentCity(App.getContext().customerCity);
                            mapInfoBean.setSelectedCity(App.getContext().customerCity);
                            mapInfoBean.setCurrentCity(true);
                            // The cached location is a "latitude,longitude" string. For example
                            // "31.2,121.4" is split into 31.2 and 121.4. An empty cache leaves the
                            // editing coordinate unset.
                            String cacheLocation = AppPreferenceUtils.getCacheLocation();
                            if (!StringUtils2.isEmpty(cacheLocation)) {
                                String[] s = cacheLocation.split(",");
                                mapInfoBean.setEditingLatitude(NumberUtils.toDouble(s[0]));
                                mapInfoBean.setEditingLongitude(NumberUtils.toDouble(s[1]));
                            }
                            mapInfoBean.setLatLngs(mRequestBean);
                            intent.putExtra("mapInfo", mapInfoBean);
                            // The alias comes from the first city delivery area, and only when at
                            // least one area exists. Otherwise the last stored alias is sent.
                            if (mRequestBean.getCityDeliveryList().size() > 0) {
                                mQuickDeliveryAlias = mRequestBean.getCityDeliveryList().get(0).getFastDeliveryAlias();
                            }
                            intent.putExtra("quickDeliveryAlias", mQuickDeliveryAlias);
                            intent.setClass(mContext, MapViewSearchDisplayActivity.class);
                        }
                        break;
                    // Store pickup can only be changed when cross-store pickup is allowed and a
                    // current store id exists.
                    case 3:
                        // 门店取货
                        String isExist = mRequestBean.getIsCrossStorePick();
                        // Any value other than "1" returns without calling back, so the line does
                        // nothing when tapped.
                        if ("1".equals(isExist)) {
                            // Without a store id there is nothing to preselect, so a toast is
                            // shown and no navigation follows.
                            if (StringUtils2.isEmpty(mSelfStoreCache.getSelfStoreId())) {
                                ToastUtils.show(mContext, "");
                                return;
                            } else {
                                intent.putExtra("storeId", mSelfStoreCache.getSelfStoreId());
                                intent.setClass(mContext, SelfPickupActivity.class);
                            }
                        } else {
                            // Not allowed to switch stores, so the tap is ignored.
                            return;
                        }
                        break;
                }
                // The layout builds the intent but never starts it; the owner decides how to
                // launch it.
                if (mCallBack != null) {
                    mCallBack.toDeliveryAddressAct(intent);
                }
            }
        }
    }

    /**
     * 展示各种空ui
     *
     * @param isEffectiveGoods 有无可使用商品
     */
    public void showEmptyUi(boolean isEffectiveGoods) {
        // Requires mRequestBean to be loaded, since the current item is read from it.
        boolean isNextDayNoAddress = false;
        int divisionID = NumberUtils.toInt(getNowDeliveryTypeItemBean().getDeliveryTypeId());
        // Next-day without an in-range address gets its own panel, in place of the generic
        // no-goods panel.
        if (divisionID == DeliveryMethodConstValue.NEXT_DAY_FETCH && !mHasNextDayDeliveryAddress) {
            // 次日达且无地址
            mCartNoGoodsLayout.setVisibility(GONE);
            mNextDayNoGoodsLayout.setVisibility(VISIBLE);
            isNextDayNoAddress = true;
        } else {
            // Every other case shows or hides the no-goods panel based on the flag passed in.
            hasEffectiveGoods(isEffectiveGoods);
        }
        // The owner is always told which empty state was applied, including when goods exist and
        // nothing is shown.
        if (mCallBack != null) {
            mCallBack.showEmptyUiFinish(isNextDayNoAddress, isEffectiveGoods);
        }
    }

    /**
     * 是否展示无可用商品ui
     *
     * @param isEffectiveGoods 是否有可用商品
     */
    private void hasEffectiveGoods(boolean isEffectiveGoods) {
        // The panel shows only when the cart has no goods usable with the current delivery type.
        mCartNoGoodsLayout.setVisibility(isEffectiveGoods ? GONE : VISIBLE);
        // The tips text is only rebuilt when there is a current type to name. Otherwise the
        // earlier text stays.
        if (mRequestBean != null && !CollectionUtils.isEmpty(mRequestBean.getDeliveryTypeList())) {
            // The message names the currently selected delivery type, so it changes as the user
            // switches chips.
            mCartNoGoodsTipsTv.setText("购物车内暂无支持" + getNowDeliveryTypeItemBean().getDeliveryTypeName() + "");
        }
    }
}
