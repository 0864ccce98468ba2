/*
 * Runs a shopping-cart screen that loads delivery options and then the cart, shows the goods in a
 * RecyclerView under a delivery-choice header, and lets the user tick goods, change quantities,
 * switch promotions, delete goods or go to settlement. A load runs in a fixed chain: requestData
 * asks the presenter for delivery types, getDeliveryBusinessListFinish feeds them to the header
 * and calls requestShopCartListData, getCartItemListFinish stores the answer in mRequestBean, and
 * showEmptyUiFinish hands the list to the adapter. mRequestBean, mShopCartTempBean (which the
 * adapter reads), mEditStatus and mSelectedGoodsMap (the selection saved while editing) are shared
 * by every handler. The header view must exist before any load, so initRv has to run before
 * requestData; the EventBus registration in lazyLoadData is paired with the unregister in
 * onDestroyView.
 */
package app.zalletix.a15998.view.shopcart;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.EventPoster;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.App;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.logstics.StoreSelfPickUpBean;
import app.zalletix.a15998.model.javabean.productDetail.DeliveryTypeBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartAmountRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartGoodsPromotionRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartRequestBean;
import app.zalletix.a15998.model.javabean.shopcart.ShopCartTempBean;
import app.zalletix.a15998.model.javabean.shoppingCart.DisableGoodsBean;
import android.support.v7.widget.DividerItemDecoration;
import app.zalletix.utils.Kv;
import app.zalletix.utils.EmptyViewHelper;
import app.zalletix.a15998.view.MainActivity;
import app.zalletix.a15998.view.customer.addressmanage.addressedit.AddressEditActivity;
import app.zalletix.a15998.view.customer.addressmanage.speeddelivery.SpeedDeliveryAddressManageActivity;
import app.zalletix.a15998.view.homepage.ProFullCutActivity;
import app.zalletix.a15998.view.shopcart.adapter.GoodsCannotBuyListAdapter;
import app.zalletix.a15998.view.shopcart.adapter.ShopCartParentAdapter;
import app.zalletix.a15998.view.shopcart.delivery.DeliveryMethodConstValue;
import app.zalletix.a15998.view.shopcart.delivery.DeliverySelfStoreCache;
import app.zalletix.a15998.view.shopcart.delivery.ShopCartDeliveryCallBack;
import app.zalletix.a15998.view.shopcart.delivery.ShopCartDeliveryLayout;
import app.zalletix.a15998.view.shopcart.param.EventParams;
import app.zalletix.a15998.view.shopcart.view.ShopCartPromotionDialog;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.dialog.DefaultDialogFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @desc 购物车首页
 */
public class ShopCartFragment extends LdyBaseMvpFragment<ShopCartContract.View, ShopCartPresenter> implements IShopCartCallBack, ShopCartContract.View, ShopCartDeliveryCallBack, ShopCartPromotionDialog.CallBack {
    @Bind(R.id.full_check_cb)
    CheckBox mFullCheckCb;
    @Bind(R.id.full_check_layout)
    RelativeLayout mFullCheckLayout;
    /**
     * The checked state of this view is the edit-mode flag; the settle button reads it directly to
     * choose between deleting and settling.
     */
    @Bind(R.id.right_text_ctv)
    AppCompatCheckedTextView mRightTextCtv;
    @Bind(R.id.settle_btn)
    Button mSettleBtn;
    @Bind(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.cart_list_rv)
    RecyclerView mCartListRv;
    @Bind(R.id.total_amount_title_tv)
    TextView mTotalAmountTitleTv;
    @Bind(R.id.total_amount_tv)
    TextView mTotalAmountTv;
    @Bind(R.id.save_amount_title_tv)
    TextView mSaveAmountTitleTv;
    @Bind(R.id.save_amount_tv)
    TextView mSaveAmountTv;
    /**
     * Set only by minAmountStatus, and shown only for quick or next-day delivery outside edit
     * mode.
     */
    @Bind(R.id.free_delivery_fee_tips_tv)
    TextView mFreeDeliveryFeeTipsTv;

    /**
     * Footer holding the full-check box, the totals and the settle button; cross-border carts show
     * it only in edit mode.
     */
    @Bind(R.id.footer_settle_cl)
    ConstraintLayout mFooterSettleCl;

    /**
     * Built in initRv with this fragment as its IShopCartCallBack, so item clicks, quantity
     * changes and deletes come back through the overridden callbacks below.
     */
    private ShopCartParentAdapter mParentAdapter;
    /**
     * Adapter header that holds the current delivery type, pickup store, region code and
     * thresholds; requestShopCartListData and toSettle read it, so it must have loaded delivery
     * types first.
     */
    private ShopCartDeliveryLayout mDeliveryLayout;
    /**
     * Replaced by a new instance each time getPromotionDialog runs.
     */
    private ShopCartPromotionDialog mPromotionDialog;
    /**
     * Last non-null cart answer; most selection handlers read it without a null check, so they
     * rely on a finished load.
     */
    private ShopCartRequestBean mRequestBean;

    /**
     * Store id from the launching intent; getStoreId falls back to the current user's store when
     * it is empty.
     */
    private String mStoreId = "";
    /**
     * Sent as tmallShopId in the order page parameters; falls back to the current user's business
     * id.
     */
    private String mBusinessId;
    private String mLongitude;
    private String mLatitude;
    /**
     * Decimal string of the int extra "sortType", so "0" when the extra is absent.
     */
    private String mSortType = "";
    /**
     * These three source-page flags are passed to the delivery header when delivery types arrive.
     */
    private boolean mIsFromFastSendPage = false;
    private boolean mIsFromNextDayPage = false;
    /**
     * Set from the intent only once, in getIntentData.
     */
    private boolean mIsFromArriveShopPage = false;

    //商品是否是跨境商品
    private boolean mIsCrossBorderBusiness = false;
    /*** 是否是编辑状态 */
    private boolean mEditStatus = false;
    /*** 公用临时存储 */
    private ShopCartTempBean mShopCartTempBean = new ShopCartTempBean();
    /*** 是否快送默认有地址 */
    private boolean mQuicklyDeliveryDefAddress = false;
    /*** 当前的配送方式ID */
    private String mDeliveryTypeId = "";
    /*** 配送店铺ID */
    private String mPickStoreId = "";
    /*** 次日达地区码 */
    private String mRegionCode = "";
    /*** 扫码购门店ID */
    private String mScanPurchaseStoreId = "";
    /*** 选中的商品集合 */
    private SparseArray<String> mSelectedGoodsMap = new SparseArray<>();

    public static ShopCartFragment newInstance() {
        return new ShopCartFragment();
    }

    /**
     * 监听事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventParams eventParams) {
        // Events with null params are ignored; "eventType" must be stored as an Integer, since the
        // cast unboxes it. Types 1, 9 and 10 reload from delivery types down, 2 reloads only the
        // cart, 6 stores a chosen pickup store first, and other types do nothing.
        if (eventParams.getParams() != null) {
            switch ((int) eventParams.getParams().get("eventType")) {
                case 1:
                    requestData();
                    break;
                case 2:
                    // requestShopCartListData reads the header's current delivery type, so a
                    // cart-only reload waits until delivery data exists.
                    if (mDeliveryLayout != null && mDeliveryLayout.getRequestBean() != null) {
                        requestShopCartListData(true);
                    }
                    break;
                case 6:
                    //选择自提门店
                    StoreSelfPickUpBean selfPickUpBean = (StoreSelfPickUpBean) eventParams.getParams().get("selfPickupData");
                    // The event must carry a StoreSelfPickUpBean under "selfPickupData"; its name
                    // and id go into the header cache, which generateOrderCheckH5Params later
                    // reads as pickUpStoreId.
                    DeliverySelfStoreCache deliverySelfStoreCache = new DeliverySelfStoreCache(selfPickUpBean.getStoreName(), selfPickUpBean.getStoreId());
                    mDeliveryLayout.setSelfStoreCache(deliverySelfStoreCache);
                    requestData();
                    break;
                case 9:
                    requestData();
                    break;
                case 10:
                    requestData();
                    break;
            }
        }
    }

    /**
     * Creates a new dialog every call and keeps it in the field; its selection callbacks come back
     * to changePromotion and emptyPromotion here.
     */
    private ShopCartPromotionDialog getPromotionDialog() {
        mPromotionDialog = new ShopCartPromotionDialog(mContext).setCallBack(this);
        return mPromotionDialog;
    }

    @Override
    public void changePromotion(ShopCartGoodsBean goodsBean, ShopCartGoodsPromotionBean selectData) {
        // Sends the cart item id and the chosen promotion id and type; the presenter replies
        // through submitSwitchCartPromotionFinish or submitSwitchCartPromotionError.
        getPresenter().submitSwitchCartPromotion(goodsBean.getItemCartId(), selectData.getPromotionId(), selectData.getPromotionType());
    }

    @Override
    public void emptyPromotion() {
        requestShopCartListData(false);
    }

    @Override
    public void submitSwitchCartPromotionFinish() {
        // Reloads without syncing other screens, since a promotion switch does not change item
        // counts.
        requestShopCartListData(false);
    }

    @Override
    public void submitSwitchCartPromotionError() {
        // Reloads on failure as well, so the list shows the promotion the server actually kept.
        requestShopCartListData(false);
    }

    /**
     * 方法描述：设置沉浸式StatusBar方法
     */
    @Override
    public void setImmersion() {
        // Opened as its own ShopCartActivity the toolbar gets a back arrow that closes the
        // activity; in any other host the toolbar height is fixed at 44dp instead.
        if (mContext instanceof ShopCartActivity) {
            mToolbar.setNavigationIcon(R.drawable.ic_back);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().finish();
                }
            });
        } else {
            ViewGroup.LayoutParams layoutParams = mToolbar.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(44.0F);
            mToolbar.setLayoutParams(layoutParams);
        }
        // The immersion helper then places the toolbar as the title bar below the status bar.
        getImmersion().setTitleBar(mToolbar, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in lazyLoadData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_shop_cart;
    }

    @NonNull
    @Override
    public ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(mContext);
    }

    @Override
    protected void onViewCreatedMvp() {
        // Intent data is read first because the header and later requests use it; initRv creates
        // mDeliveryLayout, which every load needs.
        getIntentData();
        initToolbar();
        initRv();
        bindEvent();
    }

    private void getIntentData() {
        Intent intent = getActivity().getIntent();
        mBusinessId = intent.getStringExtra("businessId");
        mStoreId = intent.getStringExtra("storeId");
        mIsFromFastSendPage = intent.getBooleanExtra("isFromFastSendPage", false);
        mIsFromNextDayPage = intent.getBooleanExtra("isFromNextDayPage", false);
        mIsFromArriveShopPage = intent.getBooleanExtra("isFromArriveShopPage", false);
        // getIntExtra defaults to 0, so a missing sort type is sent as "0".
        mSortType = String.valueOf(intent.getIntExtra("sortType", 0));
        mQuicklyDeliveryDefAddress = intent.getBooleanExtra("isDefaultAddress", false);
        // A missing or empty businessId falls back to the logged-in user's business id.
        if (StringUtils2.isEmpty(mBusinessId)) {
            mBusinessId = AppSession.currentUser.getBusinessId();
        }
        // Customer coordinates are read once here and sent as strings with every delivery-type
        // request.
        mLongitude = String.valueOf(App.getContext().customerLng);
        mLatitude = String.valueOf(App.getContext().customerLat);
    }


    private void initToolbar() {
        setImmersion();
    }

    private void initRv() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        mCartListRv.setLayoutManager(layoutManager);

        // The adapter calls back into this fragment for ticks, quantity changes, deletes and
        // promotions.
        mParentAdapter = new ShopCartParentAdapter(this);
        mParentAdapter.openLoadAnimation();
        mCartListRv.setAdapter(mParentAdapter);
        // Orientation 1 is vertical, so a divider is drawn between shop blocks.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_10_dark));
        mCartListRv.addItemDecoration(decoration);
        //添加空视图
        addEmptyView();
        //添加头视图
        addHeaderView();

        mParentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartBean data = (ShopCartBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_title_layout:
                        // isSelect is the state before the toggle, so true means the user has just
                        // unticked the whole shop.
                        boolean isSelect = data.isAllSelected();
                        ShopCartDataModel.getInstance().setAllSelected(!isSelect, data);
                        // In edit mode ticks only mark goods for deletion, so just the button and
                        // full-check box are refreshed and no amounts are recomputed.
                        if (mEditStatus) {
                            notifyDataSetChanged();
                        } else {
                            if (isSelect) {
                                //反选清空所有
                                ShopCartDataModel.getInstance().clearAmountInfo(data);
                                notifyDataSetChanged();
                                //清空后更新金额
                                if (!mIsCrossBorderBusiness) {
                                    // The totals are always taken from the first shop in the cart
                                    // list, whichever shop was clicked.
                                    ShopCartBean shopBean = mRequestBean.getShoppingCartList().get(0);
                                    minAmountStatus(shopBean);
                                }
                            } else {
                                //统计店铺商品
                                submitCartItemStatistics(data, null);
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mCartListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * 方法描述：添加空视图方法
     */
    private void addEmptyView() {
        // The empty view is attached but turned off until a load finishes empty; its button is
        // throttled to one click per 500 ms, posts event type 22 and, unless already inside
        // MainActivity, opens MainActivity and closes this one.
        EmptyViewHelper helper = new EmptyViewHelper(mContext)
                .setImageRes(R.drawable.empty_image_shopping_cart)
                .setTitle("不要让我独守空车嘛~")
                .setBackgroundRes(R.drawable.bg_border_444444_corners_3)
                .setClickText("去逛逛")
                .setClickVisible(true);


        mParentAdapter.setEmptyView(helper.getView());
        mParentAdapter.isUseEmpty(false);
        RxView.clicks(helper.getClickView()).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //发送事件
                        EventBus.getDefault().post(new EventParams(Kv.create("eventType", 22)));
                        if (!(mContext instanceof MainActivity)) {
                            startActivity(new Intent(getActivity(), MainActivity.class));
                            getActivity().finish();
                        }
                    }
                });
    }


    /**
     * 方法描述：添加头视图
     */
    private void addHeaderView() {
        // The delivery header is added as the adapter's first header; setHeaderAndEmpty(false)
        // keeps it hidden while the empty view shows, until a load changes that flag.
        mDeliveryLayout = new ShopCartDeliveryLayout(mContext);
        mDeliveryLayout.setCallBack(this);
        mParentAdapter.addHeaderView(mDeliveryLayout);
        mParentAdapter.setHeaderAndEmpty(false);
    }


    private void bindEvent() {
        //编辑按钮
        RxView.clicks(mRightTextCtv).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks are throttled to one per 500 ms; the toggle's checked state is
                        // flipped first and mEditStatus copies it.
                        mRightTextCtv.setChecked(!mRightTextCtv.isChecked());
                        mEditStatus = mRightTextCtv.isChecked();
                        mRightTextCtv.setText(mEditStatus ? "完成" : "编辑");
                        mSettleBtn.setText(mEditStatus ? "删除" : "去结算");
                        mTotalAmountTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        mSaveAmountTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        mTotalAmountTitleTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        mSaveAmountTitleTv.setVisibility(mEditStatus ? View.GONE : View.VISIBLE);
                        // The delivery-fee tip is always hidden on toggle; minAmountStatus shows
                        // it again when leaving edit mode.
                        mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);

                        // The adapter reads edit status from the shared temp bean, so it must be
                        // updated before the list is redrawn.
                        mShopCartTempBean.setEditStatus(mEditStatus);
                        mParentAdapter.changeTempBean(mShopCartTempBean);
                        // Cross-border carts show the footer only in edit mode, where it holds the
                        // delete button.
                        if (mIsCrossBorderBusiness) {
                            mFooterSettleCl.setVisibility(mEditStatus ? View.VISIBLE : View.GONE);
                        } else {
                            mFooterSettleCl.setVisibility(View.VISIBLE);
                        }

                        if (!mEditStatus) {
                            // Leaving edit mode puts back the selection saved when edit mode
                            // started. The map is then cleared, so later reloads take the ticks
                            // and totals from the cart's answer, as before any edit.
                            ShopCartDataModel.getInstance().restoreSelection(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);
                            mParentAdapter.notifyDataSetChanged();
                            mSelectedGoodsMap.clear();
                            //非完成状态
                            if (!mIsCrossBorderBusiness) {
                                // Totals are recomputed from the first shop, matching the other
                                // total updates.
                                ShopCartBean shopBean = mRequestBean.getShoppingCartList().get(0);
                                minAmountStatus(shopBean);
                            }
                            //更新UI
                            boolean hasCheckedGoods = ShopCartDataModel.getInstance().hasAnySelected(mRequestBean.getShoppingCartList());
                            boolean isAllCheck = ShopCartDataModel.getInstance().isAllSelected(mRequestBean.getShoppingCartList());
                            mSettleBtn.setEnabled(hasCheckedGoods);
                            // Both conditions are required, so the box stays unticked when nothing
                            // is selected.
                            mFullCheckCb.setChecked(isAllCheck && hasCheckedGoods);
                        } else {
                            // Entering edit mode saves the current ticks into the map and then
                            // unticks everything, so a delete starts from an empty selection and
                            // the settle button is disabled.
                            mSelectedGoodsMap.clear();
                            ShopCartDataModel.getInstance().collectSelectedIds(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);
                            ShopCartDataModel.getInstance().setAllSelected(false, mRequestBean.getShoppingCartList());
                            mSettleBtn.setEnabled(false);
                            mFullCheckCb.setChecked(false);
                            mParentAdapter.notifyDataSetChanged();
                        }
                    }
                });

        /*** 全选按钮 */
        mFullCheckLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The box state is read before the flip; the cart-wide selection is set to its
                // opposite and the box follows.
                boolean isChecked = mFullCheckCb.isChecked();
                ShopCartDataModel.getInstance().setAllSelected(!isChecked, mRequestBean.getShoppingCartList());
                mFullCheckCb.setChecked(!isChecked);
                if (mEditStatus) {
                    //处于编辑状态
                    notifyDataSetChanged();
                } else {
                    // Cross-border carts have no totals, so outside edit mode nothing further is
                    // sent.
                    if (!mIsCrossBorderBusiness) {
                        //更新UI
                        if (!mFullCheckCb.isChecked()) {
                            //反选清空所有
                            ShopCartBean shopBean = mRequestBean.getShoppingCartList().get(0);
                            ShopCartDataModel.getInstance().clearAmountInfo(shopBean);
                            notifyDataSetChanged();
                            minAmountStatus(shopBean);
                        } else {
                            //统计店铺商品
                            submitCartItemStatisticsAll();
                        }
                    }
                }
            }
        });

        //结算或者删除
        RxView.clicks(mSettleBtn).throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clicks before the first cart answer do nothing.
                        if (mRequestBean == null) {
                            return;
                        }
                        List<ShopCartBean> tempList = mRequestBean.getShoppingCartList();
                        if (!CollectionUtils.isEmpty(tempList)) {
                            // The edit toggle's checked state decides between deleting and
                            // settling.
                            if (mRightTextCtv.isChecked()) {
                                //删除选中商品
                                deleteCartItem(ShopCartDataModel.getInstance().joinSelectedIds(mRequestBean));
                            } else {
                                // Settlement always uses the first shop in the cart list.
                                ShopCartBean shopCartBean = tempList.get(0);
                                //跳转下单确认页面
                                goOrderSuccess(shopCartBean);
                            }
                        }
                    }
                });
    }


    @Override
    protected void lazyLoadData() {
        // Registers for events before loading; only inside ShopCartActivity does a load start
        // here, in any other host it starts from onEvent.
        EventBus.getDefault().register(this);
        if (mContext instanceof ShopCartActivity) {
            requestData();
        }
    }

    private void requestData() {
        // Marks the header as waiting; getCartItemListFinish or getCartItemListError set it back
        // to finished.
        mDeliveryLayout.setRequestFinish(false);
        // The answer arrives in getDeliveryBusinessListFinish, which continues the chain with the
        // cart request.
        getPresenter().loadDeliveryBusinessList(mLongitude, mLatitude, mSortType);
    }

    /**
     * 方法描述：处理配送方式相关数据，刷新布局
     */
    @Override
    public void getDeliveryBusinessListFinish(DeliveryTypeBean deliveryTypeBean) {
        // A null answer or an empty delivery list ends the chain here: the cart is not requested
        // and the header's finished flag stays false.
        if (deliveryTypeBean == null) {
            return;
        }
        if (CollectionUtils.isEmpty(deliveryTypeBean.getDeliveryTypeList())) {
            return;
        }

        // The header gets the source-page flags and the default-address flag so it can pick the
        // starting delivery type before the cart request reads it.
        mDeliveryLayout.requestBeanFinish(deliveryTypeBean, mIsFromNextDayPage, mIsFromFastSendPage, mIsFromArriveShopPage, mQuicklyDeliveryDefAddress);
        requestShopCartListData(true);
    }


    /**
     * 方法描述：请求购物车数据
     */
    private void requestShopCartListData(boolean isSync) {
        // isSync true also tells other screens to refresh their cart counts; deletes and fresh
        // loads use it, promotion and delivery-switch reloads do not.
        mDeliveryLayout.setRequestFinish(false);
        if (isSync) {
            //同步其他界面购物车数量
            EventPoster.getInstance().postCartSyncOther();
        }
        // The delivery type comes from the header's current item, so the header must already hold
        // delivery types.
        mDeliveryTypeId = mDeliveryLayout.getNowDeliveryTypeItemBean().getDeliveryTypeId();
        // Both are reset each time, so at most one of them is sent: the pickup store for in-store
        // self pickup, the region code for next-day delivery.
        mPickStoreId = "";
        mRegionCode = "";
        //自提配送方式
        if (NumberUtils.toInt(mDeliveryTypeId) == DeliveryMethodConstValue.SELF_FETCH_IN_STORE) {
            mPickStoreId = mDeliveryLayout.getStoreId();
        } else if (NumberUtils.toInt(mDeliveryTypeId) == DeliveryMethodConstValue.NEXT_DAY_FETCH) {
            //次日达
            mRegionCode = mDeliveryLayout.getNextDayRegionCode();
        }

        // Delivery thresholds and tips are copied into the temp bean so minAmountStatus and the
        // adapter can use them without going back to the header.
        mShopCartTempBean.setDeliveryTypeId(NumberUtils.toInt(mDeliveryTypeId));
        mShopCartTempBean.setNextDayMinDeliveryAmount(mDeliveryLayout.getNextDayMinDeliveryAmount());
        mShopCartTempBean.setNextDayMaxFreeDeliveryAmount(mDeliveryLayout.getNextDayMaxFreeDeliveryAmount());
        mShopCartTempBean.setNextDayMaxFreeDeliveryAmountTips(mDeliveryLayout.getNextDayMaxFreeDeliveryAmountTips());
        mShopCartTempBean.setQuicklyDeliveryMinDeliveryAmount(mDeliveryLayout.getQuicklyDeliveryMinDeliveryAmount());
        mShopCartTempBean.setQuicklyDeliveryMaxFreeDeliveryAmount(mDeliveryLayout.getQuicklyDeliveryMaxFreeDeliveryAmount());
        mShopCartTempBean.setQuicklyDeliveryFeeTips(mDeliveryLayout.getQuicklyDeliveryFeeTips());
        mShopCartTempBean.setRegionCode(mRegionCode);
        // The saved selection map is sent along; it holds data only while edit mode is on, since
        // it is cleared on leaving edit mode and on a delivery switch.
        getPresenter().loadCartItemList(mSelectedGoodsMap, mDeliveryTypeId, mPickStoreId, mRegionCode, mScanPurchaseStoreId);
    }

    /**
     * 方法描述：获取购物车数据完成
     */
    @Override
    public void getCartItemListFinish(ShopCartRequestBean requestBean) {
        // The header is released before the null check, so it is not left waiting on a null
        // answer.
        mDeliveryLayout.setRequestFinish(true);
        if (requestBean == null) {
            return;
        }
        mRequestBean = requestBean;
        //商品是否是跨境商品
        mIsCrossBorderBusiness = mRequestBean.getIsCrossBorderBusiness() == 1;
        mShopCartTempBean.setEditStatus(mEditStatus);
        mShopCartTempBean.setCrossBorderBusiness(mIsCrossBorderBusiness);

        boolean isFirstFloors = false;
        // An empty cart shows the empty view without the header and hides the footer and the edit
        // button.
        if (CollectionUtils.isEmpty(mRequestBean.getShoppingCartList())) {
            mParentAdapter.setHeaderAndEmpty(false);
            mParentAdapter.isUseEmpty(true);
            mFooterSettleCl.setVisibility(View.GONE);
            mRightTextCtv.setVisibility(View.GONE);
        } else {
            // The edit button is only shown when the cart has normal goods.
            isFirstFloors = ShopCartDataModel.getInstance().hasNormalGoods(mRequestBean);
            mTotalAmountTv.setVisibility(View.VISIBLE);
            mSaveAmountTv.setVisibility(View.VISIBLE);
            mTotalAmountTitleTv.setVisibility(View.VISIBLE);
            mSaveAmountTitleTv.setVisibility(View.VISIBLE);
            mRightTextCtv.setVisibility(isFirstFloors ? View.VISIBLE : View.GONE);
            //更新UI
            boolean hasCheckedGoods = ShopCartDataModel.getInstance().hasAnySelected(mRequestBean.getShoppingCartList());
            boolean isAllCheck = ShopCartDataModel.getInstance().isAllSelected(mRequestBean.getShoppingCartList());
            mSettleBtn.setEnabled(hasCheckedGoods);
            mFullCheckCb.setChecked(isAllCheck && hasCheckedGoods);

            mSettleBtn.setText(mEditStatus ? "删除" : "去结算");
            mRightTextCtv.setText(mEditStatus ? "完成" : "编辑");

            // Cross-border carts hide all totals and show the footer only for deleting in edit
            // mode with normal goods present.
            if (mIsCrossBorderBusiness) {
                //处于编辑状态，显示
                mFooterSettleCl.setVisibility(isFirstFloors && mEditStatus ? View.VISIBLE : View.GONE);
                mTotalAmountTv.setVisibility(View.GONE);
                mSaveAmountTv.setVisibility(View.GONE);
                mTotalAmountTitleTv.setVisibility(View.GONE);
                mSaveAmountTitleTv.setVisibility(View.GONE);
            } else {
                //非跨境商品，刷新结算文案，更新金额
                ShopCartBean shopBean = mRequestBean.getShoppingCartList().get(0);
                mFooterSettleCl.setVisibility(View.VISIBLE);
                minAmountStatus(shopBean);
            }

            // Asks for available promotion counts; getCartPromotionCountFinish just redraws the
            // list.
            getPresenter().loadCartPromotionCount(mRequestBean, mDeliveryTypeId);
        }

        // With delivery types the header decides how the list appears; without them the header is
        // removed and the empty view shown with no data.
        if (!CollectionUtils.isEmpty(mDeliveryLayout.getDeliveryTypeList())) {
            mDeliveryLayout.showEmptyUi(isFirstFloors);
        } else {
            mParentAdapter.setHeaderAndEmpty(false);
            mParentAdapter.isUseEmpty(true);
            mParentAdapter.setNewData(null, mShopCartTempBean);
            if (mParentAdapter.getHeaderLayoutCount() > 0) {
                mParentAdapter.removeAllHeaderView();
            }
        }
    }

    @Override
    public void getCartItemListError() {
        // On failure the header is released and the list is emptied, with the empty view shown
        // under the header.
        mDeliveryLayout.setRequestFinish(true);
        mParentAdapter.isUseEmpty(true);
        mParentAdapter.setHeaderAndEmpty(true);
        mParentAdapter.setNewData(null, mShopCartTempBean);
    }

    /**
     * 方法描述：更新金额和保存金额
     */
    private void minAmountStatus(ShopCartBean shopBean) {
        // The amount is 0 unless the shop is a normal-goods shop with amount info. For quick
        // delivery with a 20 minimum and 39 free-delivery limit: amount 15 shows the fee tip, sets
        // the button text to the formatted 20 followed by 元起送 and disables it; 25 shows the fee
        // tip and keeps 去结算; 40 shows 免配送费.
        String settleText = "去结算";
        double amount = 0, saveAmount = 0;
        ShopCartAmountRequestBean amountBean = shopBean.getAmountBean();
        if (shopBean.getCartItemTradeType() == ShopCartConstValue.NORMAL_GOODS && amountBean != null) {
            amount = NumberUtils.toDouble(amountBean.getTotalAmount());
            saveAmount = NumberUtils.toDouble(amountBean.getSaveAmount());
        }

        //按配送方式显示起送金额和配送费提示
        if (mShopCartTempBean.getDeliveryTypeId() == DeliveryMethodConstValue.QUICK_DELIVERY) {
            double minDeliveryAmount = mShopCartTempBean.getQuicklyDeliveryMinDeliveryAmount();
            double maxFreeDeliveryAmount = mShopCartTempBean.getQuicklyDeliveryMaxFreeDeliveryAmount();
            if (amount >= minDeliveryAmount) {
                if (amount >= maxFreeDeliveryAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getQuicklyDeliveryFeeTips());
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getQuicklyDeliveryFeeTips());
                settleText = StringUtils2.formatAmount(String.valueOf(minDeliveryAmount)) + "元起送";
                // This method only ever disables the button; callers that set the enabled state
                // before calling let this win.
                mSettleBtn.setEnabled(false);
            }
            // The tip is shown only outside edit mode and only when a free-delivery limit above 0
            // is set.
            mFreeDeliveryFeeTipsTv.setVisibility(!mShopCartTempBean.isEditStatus() && maxFreeDeliveryAmount > 0 ? View.VISIBLE : View.GONE);
        } else if (mShopCartTempBean.getDeliveryTypeId() == DeliveryMethodConstValue.NEXT_DAY_FETCH) {
            double minDeliveryAmount = mShopCartTempBean.getNextDayMinDeliveryAmount();
            double maxFreeDeliveryAmount = mShopCartTempBean.getNextDayMaxFreeDeliveryAmount();
            if (amount >= minDeliveryAmount) {
                if (amount >= maxFreeDeliveryAmount) {
                    mFreeDeliveryFeeTipsTv.setText("免配送费");
                } else {
                    mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getNextDayMaxFreeDeliveryAmountTips());
                }
            } else {
                mFreeDeliveryFeeTipsTv.setText(mShopCartTempBean.getNextDayMaxFreeDeliveryAmountTips());
                settleText = StringUtils2.formatAmount(String.valueOf(minDeliveryAmount)) + "元起送";
                mSettleBtn.setEnabled(false);
            }
            mFreeDeliveryFeeTipsTv.setVisibility(!mShopCartTempBean.isEditStatus() && maxFreeDeliveryAmount > 0 ? View.VISIBLE : View.GONE);
        } else {
            //其他配送方式，隐藏配送费提示
            mFreeDeliveryFeeTipsTv.setVisibility(View.GONE);
        }

        // In edit mode the button always reads 删除 and every total view is hidden.
        mSettleBtn.setText(mShopCartTempBean.isEditStatus() ? "删除" : settleText);
        mTotalAmountTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);
        mSaveAmountTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);
        mTotalAmountTitleTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);
        mSaveAmountTitleTv.setVisibility(mShopCartTempBean.isEditStatus() ? View.GONE : View.VISIBLE);

        //合计金额
        mTotalAmountTv.setText(new SpanUtils().append((CharSequence) "¥").appendSpace(SizeUtils.dp2px(2.0F)).append((CharSequence) StringUtils2.formatPrice(amount)).create());
        //节省金额
        mSaveAmountTv.setText(new SpanUtils().append((CharSequence) "¥").appendSpace(SizeUtils.dp2px(2.0F)).append((CharSequence) StringUtils2.formatPrice(saveAmount)).create());
    }


    @Override
    public void onlyExpress() {
        // Removes the delivery header when there is one.
        if (mParentAdapter.getHeaderLayoutCount() > 0) {
            mParentAdapter.removeAllHeaderView();
        }
    }

    @Override
    public void deliveryError(String msg) {
        showToast(msg);
    }

    /**
     * 方法描述：EmptyLayout layout完成
     */
    @Override
    public void showEmptyUiFinish(boolean isCheckDelivery, boolean isRefreshUi) {
        // isCheckDelivery true shows the header over an empty list; otherwise the loaded cart list
        // is handed to the adapter.
        if (isCheckDelivery) {
            mParentAdapter.setHeaderAndEmpty(true);
            mParentAdapter.isUseEmpty(false);
            mParentAdapter.setNewData(null, mShopCartTempBean);
        } else {
            if (mEditStatus) {
                // During edit mode a reload brings fresh goods, so their ticks are saved again
                // into the map and then cleared, keeping the delete selection empty.
                mSelectedGoodsMap.clear();
                ShopCartDataModel.getInstance().collectSelectedIds(mRequestBean.getShoppingCartList(), mSelectedGoodsMap);
                ShopCartDataModel.getInstance().setAllSelected(false, mRequestBean.getShoppingCartList());
                mSettleBtn.setEnabled(false);
                mFullCheckCb.setChecked(false);
            }
            mParentAdapter.isUseEmpty(true);
            mParentAdapter.setHeaderAndEmpty(false);
            mParentAdapter.setNewData(mRequestBean.getShoppingCartList(), mShopCartTempBean);
        }

        // Posted so the scroll runs after the new data has been laid out.
        mCartListRv.post(new Runnable() {
            @Override
            public void run() {
                mCartListRv.scrollToPosition(0);
            }
        });
    }

    /**
     * 方法描述：点击配送方式图标
     */
    @Override
    public void onDeliveryItemClick(DeliveryTypeBean typeBean) {
        // Switching delivery type drops the saved selection before reloading the cart for the new
        // type.
        mSelectedGoodsMap.clear();
        requestShopCartListData(false);
    }

    @Override
    public void toDeliveryAddressAct(Intent intent) {
        startActivity(intent);
    }

    /**
     * 方法描述：点击删除商品
     */
    @Override
    public void delGoods(String itemCartId) {
        // Asks for confirmation first; only the positive button sends the delete.
        DefaultDialogFactory.getInstance()
                .createConfirmBuilder(getActivity())
                .content("确定删除商品？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        deleteCartItem(itemCartId);
                    }
                })
                .show();
    }

    private void deleteCartItem(String itemCartId) {
        // Takes one item id or the joined ids from the settle button.
        getPresenter().deleteCartItem(itemCartId);
    }

    /**
     * 方法描述：删除购物车商品结束
     */
    @Override
    public void deleteCartItemFinish() {
        // Reloads with sync so other screens update their cart counts.
        requestShopCartListData(true);
    }

    /**
     * 方法描述：跳转确认支付页面
     */
    @Override
    public void goOrderSuccess(ShopCartBean data) {
        toSettle(data);
    }

    private void toSettle(ShopCartBean data) {
        // Without delivery data a toast is shown and settlement stops.
        DeliveryTypeBean deliveryTypeBean = mDeliveryLayout.getRequestBean();
        if (deliveryTypeBean == null) {
            showToast("找不到配送方式");
            return;
        }
        //拿到配送类型
        int deliveryType = NumberUtils.toInt(mDeliveryLayout.getNowDeliveryTypeItemBean().getDeliveryBusinessType());
        // Only business type 2 needs a delivery address check; every other type goes straight to
        // the stock check.
        if (deliveryType == 2) {
            // When the header works from a default address only an in-range address is needed;
            // otherwise the account must first have an address set ("1"), which prompts dialog 1,
            // and then an in-range one, which prompts dialog 2.
            if (mDeliveryLayout.isQuicklyDeliveryDefAddress()) {
                if (!mDeliveryLayout.isQuicklyDeliveryHasAddress()) {
                    showDeliveryAddressDialog(2);
                    return;
                }
            } else {
                //没有设置收货地址
                if (!"1".equals(deliveryTypeBean.getIsSetLocationAddress())) {
                    showDeliveryAddressDialog(1);
                    return;
                }
                if (!mDeliveryLayout.isQuicklyDeliveryHasAddress()) {
                    showDeliveryAddressDialog(2);
                    return;
                }
            }
        }
        //检测状态
        checkStock(data);
    }

    public void checkStock(ShopCartBean bean) {
        //最终提交的数据
        String submitJson = ShopCartDataModel.getInstance().getSubmitJson(bean);
        //最终选中的商品数据
        List<ShopCartGoodsBean> selectGoodsBeanList = ShopCartDataModel.getInstance().getSelectedGoods(bean);
        //检测状态
        getPresenter().submitShopCartCalc(submitJson, mDeliveryTypeId, mPickStoreId, mRegionCode, mScanPurchaseStoreId, selectGoodsBeanList);
    }


    /**
     * 方法描述：检查状态接口结束
     */
    @Override
    public void submitShopCartCalcFinish(String sourceData, List<ShopCartGoodsBean> selectGoodsBeanList) {
        // The response string and the selected goods become the order page's query string.
        String params = generateOrderCheckH5Params(sourceData, selectGoodsBeanList);
        PageRouter.openH5Order(getActivity(), params);
    }

    /**
     * 方法描述：检查状态不通过弹窗显示
     */
    @Override
    public void showCheckGoodsStatusDialog(DisableGoodsBean goodsBean) {
        if (goodsBean == null) {
            return;
        }

        // The dialog cannot be cancelled, and any button reloads the whole cart so blocked goods
        // show their new state.
        DefaultDialogFactory.getInstance()
                .createConfirmBuilder(mContext)
                .title((CharSequence) "以下商品暂不能购买")
                .adapter(new GoodsCannotBuyListAdapter(goodsBean.getCartItemList()), new LinearLayoutManager(getActivity()))
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        requestData();
                    }
                }).cancelable(false).show();
    }

    /**
     * 方法描述：生成订单确认H5页面的参数
     */
    private String generateOrderCheckH5Params(String sourceData, List<ShopCartGoodsBean> selectGoodsBeanList) {
        // Produces a query string such as
        // tmallShopId=B&cartItemDtos[0].cartItemId=11&cartItemDtos[0].checked=true followed by one
        // pair per selected good and then the store, promotion, cart-type, address, pickup and
        // token parameters.
        StringBuilder sb = new StringBuilder();
        String key = "&";
        int isPromotion = 0;
        sb.append("tmallShopId=" + mBusinessId);
        if (!CollectionUtils.isEmpty(selectGoodsBeanList)) {
            int size = selectGoodsBeanList.size();
            for (int i = 0; i < size; i++) {
                ShopCartGoodsBean shopCartGoodsBean = selectGoodsBeanList.get(i);
                sb.append(key + "cartItemDtos[" + i + "].cartItemId=" + shopCartGoodsBean.getItemCartId());
                sb.append(key + "cartItemDtos[" + i + "].checked=true");
                // Each pass overwrites isPromotion, so the value sent is the last selected good's
                // flag, or 0 when no goods are selected.
                isPromotion = NumberUtils.toInt(shopCartGoodsBean.getIsPromotion()) ;
            }
        }
        sb.append(String.format(key + "storeId=" + StringUtils2.toParamValue(getStoreId())));
        sb.append(String.format(key + "isPromotion=") + StringUtils2.toParamValue(isPromotion + ""));
        sb.append(String.format(key + "shopCartType=") + StringUtils2.toParamValue(mDeliveryTypeId));
        // businessCartType is added only once the header has delivery data, and falls back to "1"
        // when it has no delivery types.
        if (mDeliveryLayout.getRequestBean() != null) {
            if (!CollectionUtils.isEmpty(mDeliveryLayout.getDeliveryTypeList())) {
                sb.append(String.format(key + "businessCartType=") + StringUtils2.toParamValue(mDeliveryLayout.getNowDeliveryTypeItemBean().getDeliveryBusinessType()));
            } else {
                sb.append(String.format(key + "businessCartType=") + "1");
            }
        }
        sb.append(String.format(key + "addressId=") + StringUtils2.toParamValue(mDeliveryLayout.getAddressId()));
        sb.append(String.format(key + "pickUpStoreId=") + StringUtils2.toParamValue(mDeliveryLayout.getSelfStoreCache().getSelfStoreId()));
        // sourceData must parse as a JSON object; its authToken field is passed on to the order
        // page.
        String authToken = JSON.parseObject(sourceData).getString("authToken");
        sb.append(String.format(key + "authToken=") + StringUtils2.toParamValue(authToken));

        return sb.toString();
    }

    /**
     * 方法描述：提示没有设置收货地址
     */
    private void showDeliveryAddressDialog(int mType) {
        //1  展示弹层  没有设置快送的收货地址
        if (mType == 1) {
            // Type 1 means no address is set and opens the address editor marked as the default
            // address; type 2 means the address is out of range and opens the quick-delivery
            // address list; other types show nothing.
            DefaultDialogFactory.getInstance()
                    .createConfirmBuilder(getContext())
                    .content("您还未设置收货地址")
                    .positiveText("新建地址")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent();
                            intent.putExtra("fromCar", true);
                            // Both editors receive the header's delivery data under "region" and
                            // the fromCar flag.
                            intent.putExtra("region", mDeliveryLayout.getRequestBean());
                            intent.putExtra("addressDefault", "default");
                            intent.setClass(getContext(), AddressEditActivity.class);
                            getContext().startActivity(intent);
                        }
                    }).show();
        } else if (mType == 2) {
            //2  展示弹层  地址不在配送范围内
            DefaultDialogFactory.getInstance()
                    .createConfirmBuilder(getContext())
                    .content("您当前的地址不在配送范围内，建议您更换配送地址")
                    .positiveText("修改地址")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent();
                            intent.putExtra("fromCar", true);
                            intent.putExtra("region", mDeliveryLayout.getRequestBean());
                            intent.setClass(getContext(), SpeedDeliveryAddressManageActivity.class);
                            getContext().startActivity(intent);
                        }
                    }).show();
        }
    }


    @Override
    public void clearExceptionGoods(ShopCartBean data) {
        // The whole shop is passed to the presenter.
        getPresenter().deleteShopCartItem(data);
    }

    /**
     * 方法描述：跳转活动链接页面
     */
    @Override
    public void goActivity(String type, String id) {
        //跳转类型：1-满减
        if ("1".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("fullReduceId", id);
            intent.putExtra("storeId", getStoreId());
            intent.setClass(getActivity(), ProFullCutActivity.class);
            getActivity().startActivity(intent);
        } else if ("2".equals(type)) {
            PageRouter.openNYuanOptional(getActivity(), id);
        }
    }

    private String getStoreId() {
        // The intent's store id wins; an empty one falls back to the logged-in user's store.
        return StringUtils2.isEmpty(mStoreId) ? AppSession.currentUser.getStoreId() : mStoreId;
    }

    /**
     * 多选
     */
    @Override
    public void onCheckGoods(ShopCartBean data, ShopCartGoodsBean checkGoodsBean) {
        // The shop's all-selected flag is recomputed from its goods after the adapter changed one
        // good's tick.
        data.setAllSelected(ShopCartDataModel.getInstance().isAllSelected(data));

        if (!mEditStatus) {
            //未处于编辑状态，累计金额
            if (!ShopCartDataModel.getInstance().hasSelectedGoods(data)) {
                //反选清空所有
                ShopCartDataModel.getInstance().clearAmountInfo(data);
                notifyDataSetChanged();
                //清空后更新金额
                if (!mIsCrossBorderBusiness) {
                    ShopCartBean shopBean = mRequestBean.getShoppingCartList().get(0);
                    minAmountStatus(shopBean);
                }
            } else {
                //统计店铺商品
                submitCartItemStatistics(data, checkGoodsBean);
            }
        } else {
            //处于编辑状态了
            notifyDataSetChanged();
        }
    }

    private void submitCartItemStatistics(ShopCartBean shopCartBean, ShopCartGoodsBean checkGoodsBean) {
        // Builds the submit JSON from the shop's current ticks.
        String submitJson = ShopCartDataModel.getInstance().getSubmitJson(shopCartBean);
        getPresenter().submitCartItemStatistics(shopCartBean, submitJson, checkGoodsBean);
    }

    private void submitCartItemStatistics(ShopCartBean shopCartBean, ShopCartGoodsBean checkGoodsBean, SparseArray<String> selectedGoodsMap) {
        // Used in edit mode: the map is keyed by the item's numeric id, and the empty default
        // means the item was not selected before editing, so only the list is redrawn.
        String itemCartId = selectedGoodsMap.get(NumberUtils.toInt(checkGoodsBean.getItemCartId()), "");
        if (StringUtils2.isEmpty(itemCartId)) {
            //不存在
            mParentAdapter.notifyDataSetChanged();
        } else {
            // Otherwise the JSON is built from the saved selection, not the cleared edit-mode
            // ticks.
            String submitJson = ShopCartDataModel.getInstance().buildSubmitJson(shopCartBean, selectedGoodsMap, false);
            getPresenter().submitCartItemStatistics(shopCartBean, submitJson, checkGoodsBean);
        }
    }

    /**
     * 方法描述：统计购物车商品结束
     */
    @Override
    public void submitCartItemStatisticsFinish(ShopCartBean shopCartBean) {
        // After the server recompute the button and full-check box follow the whole cart, and
        // totals come from the shop that was recomputed.
        mParentAdapter.notifyDataSetChanged();
        //判断是否全选
        boolean hasCheckedGoods = ShopCartDataModel.getInstance().hasAnySelected(mRequestBean.getShoppingCartList());
        boolean isAllCheck = ShopCartDataModel.getInstance().isAllSelected(mRequestBean.getShoppingCartList());
        mSettleBtn.setEnabled(hasCheckedGoods);
        mFullCheckCb.setChecked(isAllCheck && hasCheckedGoods);
        //更新金额
        minAmountStatus(shopCartBean);
    }

    /*** 完成check 商品提交购物车数据错误 */
    @Override
    public void submitCartItemStatisticsError(ShopCartBean shopCartBean, ShopCartGoodsBean checkGoodsBean) {
        // A failed single-good tick is undone by flipping that good's flag back, for example a
        // good just ticked becomes "0", and the shop's all-selected flag is recomputed.
        if (checkGoodsBean != null) {
            //商品状态
            boolean isCheck = checkGoodsBean.getIsSelected();
            checkGoodsBean.setIsSelected(isCheck ? "0" : "1");
            //判断是否全选状态
            shopCartBean.setAllSelected(ShopCartDataModel.getInstance().isAllSelected(shopCartBean));
        } else {
            // With no good given the request came from a whole-shop click, so the shop's selection
            // is flipped back.
            boolean isSelect = shopCartBean.isAllSelected();
            ShopCartDataModel.getInstance().setAllSelected(!isSelect, shopCartBean);
        }
        mParentAdapter.notifyDataSetChanged();
        //判断是否全选
        boolean hasCheckedGoods = ShopCartDataModel.getInstance().hasAnySelected(mRequestBean.getShoppingCartList());
        boolean isAllCheck = ShopCartDataModel.getInstance().isAllSelected(mRequestBean.getShoppingCartList());
        mSettleBtn.setEnabled(hasCheckedGoods);
        mFullCheckCb.setChecked(isAllCheck && hasCheckedGoods);
        //更新金额
        minAmountStatus(shopCartBean);
    }


    private void submitCartItemStatisticsAll() {
        // Sends the whole cart after everything was ticked locally.
        getPresenter().submitCartItemStatisticsAll2(mRequestBean);
    }

    /**
     * 方法描述：全选，统计购物车商品数量接口结束
     */
    @Override
    public void submitCartItemStatisticsAll(ShopCartRequestBean shopCartRequestBean) {
        mParentAdapter.notifyDataSetChanged();
        //更新UI
        boolean hasCheckedGoods = ShopCartDataModel.getInstance().hasAnySelected(mRequestBean.getShoppingCartList());
        boolean isAllCheck = ShopCartDataModel.getInstance().isAllSelected(mRequestBean.getShoppingCartList());
        mSettleBtn.setEnabled(hasCheckedGoods);
        mFullCheckCb.setChecked(isAllCheck && hasCheckedGoods);
        //更新金额
        ShopCartBean shopBean = shopCartRequestBean.getShoppingCartList().get(0);
        minAmountStatus(shopBean);
    }

    /*** 全选统计接口失败 */
    @Override
    public void submitCartItemStatisticsAllError() {
        // Undoes the full-check click by flipping the box and the whole cart's selection back.
        boolean isChecked = mFullCheckCb.isChecked();
        ShopCartDataModel.getInstance().setAllSelected(!isChecked, mRequestBean.getShoppingCartList());
        mFullCheckCb.setChecked(!isChecked);
        mParentAdapter.notifyDataSetChanged();
    }

    /**
     * 方法描述：操作购物车商品数量+-
     */
    @Override
    public void changeCartNum(ShopCartGoodsBean itemBean, String changeNum, ShopCartBean shopCartBean) {
        // The change amount is passed on as a string with the current delivery type, pickup store,
        // region and scan store.
        getPresenter().updateCartItemCount(itemBean, changeNum, mDeliveryTypeId, mPickStoreId, mRegionCode, mScanPurchaseStoreId, shopCartBean);
    }

    /**
     * 方法描述：获取商品可用的促销个数
     */
    @Override
    public void getCartPromotionCountFinish(ShopCartRequestBean shopCartRequestBean) {
        mParentAdapter.notifyDataSetChanged();
    }

    /*** 显示促销弹窗 */
    @Override
    public void showPromotionDialog(ShopCartGoodsBean itemBean) {
        // Loads the promotions for this item; getCartPromotionListFinish opens the dialog with
        // them.
        getPresenter().loadCartPromotions(itemBean, mDeliveryTypeId);
    }

    /*** 获取购物车商品获取可参与促销列表 */
    @Override
    public void getCartPromotionListFinish(ShopCartGoodsBean mItemBean, ShopCartGoodsPromotionRequestBean requestBean) {
        // A new dialog is built each time and filled with the item and its promotion list.
        getPromotionDialog().setNewData(mItemBean, requestBean).show();
    }

    @Override
    public void getCartPromotionListError() {

    }

    /*** 购物车商品添加商品获取计算结果结束 */
    @Override
    public void getCartItemCountInfoFinish(ShopCartBean shopCartBean, ShopCartGoodsBean goodsBean) {
        // Outside edit mode a good whose count changed becomes selected and the whole shop is
        // recomputed; in edit mode the ticks stay untouched and the recompute uses the saved
        // selection instead.
        if (!mEditStatus) {
            goodsBean.setIsSelected("1");
            shopCartBean.setAllSelected(ShopCartDataModel.getInstance().isAllSelected(shopCartBean));
            //全部重新计算
            submitCartItemStatistics(shopCartBean, goodsBean);
        } else {
            //部分重新计算
            submitCartItemStatistics(shopCartBean, goodsBean, mSelectedGoodsMap);
        }
        // Other screens are told to refresh their cart counts after every count change.
        EventPoster.getInstance().postCartSyncOther();
    }

    /**
     * 方法描述：通知界面刷新，金额重新计算
     */
    private void notifyDataSetChanged() {
        // Only updates the button, the full-check box and the list from local ticks; it sends no
        // request and leaves totals alone, and needs a loaded mRequestBean.
        if (ShopCartDataModel.getInstance().isAllSelected(mRequestBean.getShoppingCartList())) {
            mSettleBtn.setEnabled(true);
            mFullCheckCb.setChecked(true);
        } else {
            boolean isCountInfo = ShopCartDataModel.getInstance().hasAnySelected(mRequestBean.getShoppingCartList());
            mSettleBtn.setEnabled(isCountInfo);
            mFullCheckCb.setChecked(false);
        }
        mParentAdapter.notifyDataSetChanged();
    }

}
