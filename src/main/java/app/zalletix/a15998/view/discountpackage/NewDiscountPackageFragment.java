/*
 * Shows one discount package as a list of items and keeps a DiscountBottomBean in step with the
 * package count and each item's chosen sku, reporting it to the host DiscountPackageActivity under
 * this fragment's tab position. loadData goes through DiscountPackagePresenter to showListData,
 * which rebuilds the sku map in setGoodsInfo, fills the adapter and clamps the count. Tapping a
 * sku label asks ProSkuPresenter for sku details; itemSkuInfo then opens NewProdetailSkuDialog,
 * and buyNow records the chosen sku, updates the bottom state and reloads the list. The host must
 * be a DiscountPackageActivity, since several methods cast getActivity() to it.
 */
package app.zalletix.a15998.view.discountpackage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpFragment;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountBottomBean;
import app.zalletix.a15998.model.javabean.discountpackage.DiscountPackageBean;
import app.zalletix.a15998.model.javabean.discountpackage.PackageItemSkuBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.a15998.presenter.productDetail.ProSkuContract;
import app.zalletix.a15998.presenter.productDetail.ProSkuPresenter;
import app.zalletix.a15998.view.productDetail.NewProdetailSkuDialog;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.utils.log.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class NewDiscountPackageFragment extends LdyBaseMvpFragment<DiscountPackageContract.FragmentView, DiscountPackagePresenter> implements ProSkuContract, DiscountPackageContract.FragmentView {

    /**
     * Argument keys written by newInstance and read back in onViewCreatedMvp.
     */
    public static final String PACKAGE_POSITION = "package_position";
    public static final String PACKAGE_ID = "package_id";

    @Bind(R.id.empty_view_text_tv)
    TextView mEmptyViewTextTv;
    @Bind(R.id.discount_package_empty_view)
    LinearLayout mDiscountPackageEmptyView;
    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private DiscountPackageListAdapter mAdapter;
    private NewProdetailSkuDialog skuDialog;
    private ProSkuPresenter proSkuPresenter;

    private String mPackageId = "";
    /**
     * Stays -1 until the arguments are read; it is the key used when handing the bottom bean to
     * the activity.
     */
    private int mPosition = -1;
    /**
     * The same instance is mutated in place and handed to the activity after each change.
     */
    private DiscountBottomBean mDiscountBottomBean = new DiscountBottomBean();
    /**
     * Chosen sku per item, keyed by the item id parsed to int; setGoodsInfo rebuilds it on each
     * load and buyNow updates it.
     */
    private SparseArray<PackageItemSkuBean> mItemInfoArray = new SparseArray<>();
    /**
     * The item whose sku dialog is pending; set by showSkuDialog and cleared once buyNow records a
     * choice.
     */
    private DiscountPackageBean.PackageItem mToSkuItem;
    private String regionCode;
    /**
     * Item ids the user picked a sku for in the dialog; setGoodsInfo reads it so those items keep
     * has_sku_tv after a reload.
     */
    private HashMap<String, Boolean> mChosedSkuMap = new HashMap<>();

    public static NewDiscountPackageFragment newInstance(int position, String packageId) {
        NewDiscountPackageFragment f = new NewDiscountPackageFragment();
        Bundle args = new Bundle();
        args.putString(PACKAGE_ID, packageId);
        args.putInt(PACKAGE_POSITION, position);
        f.setArguments(args);
        return f;
    }


    public DiscountBottomBean getDiscountBottomBean() {
        return mDiscountBottomBean;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_discount_package;
    }

    @Override
    protected void onViewCreatedMvp() {
        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        mPackageId = getArguments().getString(PACKAGE_ID);
        mPosition = getArguments().getInt(PACKAGE_POSITION, -1);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new DiscountPackageListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // pic_iv opens product details, while both sku labels open the same sku dialog for that
        // row's item.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.pic_iv:
                        PageRouter.openProductDetail(getActivity(), mAdapter.getItem(position).getLocalItemId());
                        break;
                    case R.id.sku_list_tv:
                        showSkuDialog(mAdapter.getItem(position));
                        break;
                    case R.id.has_sku_tv:
                        showSkuDialog(mAdapter.getItem(position));
                        break;
                }
            }
        });
        proSkuPresenter = new ProSkuPresenter(mContext);
        proSkuPresenter.setContract(this);
        skuDialog = new NewProdetailSkuDialog(getActivity());
        skuDialog.setSkuOperationListener(new NewProdetailSkuDialog.SkuOperationListener() {
            @Override
            public void buyNow(Map<String, Object> map, Button btn) {
                // A blank selection ends here; the map must hold non-null KEY_SELECT_SKU and SkuId
                // values, since toString is called on both.
                if (StringUtils2.isEmpty(map.get("KEY_SELECT_SKU").toString()))
                    return;
                if (mToSkuItem != null) {
                    // Reuses this item's existing entry or creates one, then stores the picked sku
                    // id under the parsed item id.
                    PackageItemSkuBean packageItemSkuBean = mItemInfoArray.get(NumberUtils.parseInt(mToSkuItem.getLocalItemId()));
                    if (packageItemSkuBean == null) {
                        packageItemSkuBean = new PackageItemSkuBean();
                    }
                    packageItemSkuBean.setSkuId(map.get("SkuId").toString());
                    packageItemSkuBean.setItemId(mToSkuItem.getLocalItemId());
                    mItemInfoArray.put(NumberUtils.parseInt(mToSkuItem.getLocalItemId()), packageItemSkuBean);
                    mChosedSkuMap.put(mToSkuItem.getLocalItemId(), true);
                    // onSkuNotify may reset the current count, which loadData then sends with the
                    // sku JSON. mToSkuItem is cleared last because the lines above still read it.
                    onSkuNotify();
                    loadData();
                    mToSkuItem = null;
                }

            }

            @Override
            public void addCart(Map<String, Object> map, Button btn) {

            }
        });
        // Runs on each view creation, so sku choices from an earlier view are dropped.
        mChosedSkuMap.clear();

    }

    @NonNull
    @Override
    public DiscountPackagePresenter createPresenter() {
        return new DiscountPackagePresenter(mContext);
    }

    @Override
    protected void lazyLoadData() {
        loadData();
    }

    /**
     * Sends the bottom bean's current count and sku JSON; it runs on the first lazy load and after
     * every sku choice.
     */
    public void loadData() {
        String skuJson = mDiscountBottomBean.getSkuJson();
        AppLogger.debug("maxNum json:" + skuJson);
        getPresenter().loadPackage(mPackageId, String.valueOf(mDiscountBottomBean.getCurrentNum()), skuJson);
    }

    @Override
    public void showListData(DiscountPackageBean data) {
        if (data != null) {
            showEmptyUI(false);
            setGoodsInfo(data);
            mAdapter.setNewData(data.getPackageItemList());
            mDiscountBottomBean.setDiscountPackageBean(data);
            // The count is clamped to the server maximum and increasing is disabled. For example,
            // a current count of 5 with a maximum of "3" becomes 3.
            if (mDiscountBottomBean.getCurrentNum() > NumberUtils.parseInt(data.getMaxPackageNum())) {
                mDiscountBottomBean.setCurrentNum(NumberUtils.parseInt(data.getMaxPackageNum()));
                mDiscountBottomBean.setDisIncrease(true);
            }
            mDiscountBottomBean.setMaxNum(NumberUtils.parseInt(data.getMaxPackageNum()));
            // onSkuNotify runs again whenever the list lays out, which happens after the adapter
            // gets the new data.
            mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    onSkuNotify();
                }
            });
            ((DiscountPackageActivity) getActivity()).setDiscountBottomBean(mPosition, mDiscountBottomBean);
        }
    }


    private void setGoodsInfo(DiscountPackageBean data) {
        mItemInfoArray.clear();
        // Items without skus get sku id "0". Items with both sku text and sku id get the server's
        // sku id, and isMoreSku is set only if the user chose one here. Items with skus but
        // missing text or id get no entry, and isMoreSku is set.
        for (DiscountPackageBean.PackageItem item : data.getPackageItemList()) {
            if (item.getIsHasSku() == 1) {
                if (!StringUtils2.isEmpty(item.getSkuInfo()) && !StringUtils2.isEmpty(item.getSkuId())) {
                    if (mChosedSkuMap.containsKey(item.getLocalItemId())) {
                        item.setMoreSku(true);
                    }
                    PackageItemSkuBean packageItemSkuBean = new PackageItemSkuBean(item.getSkuId(), item.getLocalItemId());
                    mItemInfoArray.put(NumberUtils.parseInt(item.getLocalItemId()), packageItemSkuBean);
                } else {
                    item.setMoreSku(true);
                }
            } else {
                PackageItemSkuBean packageItemSkuBean = new PackageItemSkuBean("0", item.getLocalItemId());
                mItemInfoArray.put(NumberUtils.parseInt(item.getLocalItemId()), packageItemSkuBean);
            }
        }
        mDiscountBottomBean.setSkuBeen(mItemInfoArray);
    }

    @Override
    public void showEmptyView(String code, String msg) {
        // These five codes switch to the empty layout showing the server message; any other code
        // only shows a toast and leaves the list as it was.
        if ("001".equals(code) ||
                "002".equals(code) ||
                "003".equals(code) ||
                "004".equals(code) ||
                "005".equals(code)) {
            showEmptyUI(true);
            StringUtils2.setText(mEmptyViewTextTv, msg);
        } else {
            showToast(msg);
        }
        // Either way the bottom bean loses its package data, which onSkuNotify checks before
        // restoring the maximum.
        mDiscountBottomBean.setDiscountPackageBean(null);
        ((DiscountPackageActivity) getActivity()).setDiscountBottomBean(mPosition, mDiscountBottomBean);
    }

    private void showEmptyUI(boolean isShow) {
        mDiscountPackageEmptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    public void onSkuNotify() {
        // When hasNoSelectedSku is true, the count and maximum are pinned to 1 with increasing
        // disabled. Otherwise the maximum is restored from the package data: for example, max 4
        // with current 1 re-enables increasing, while max equal to current leaves the flag
        // unchanged.
        if (mDiscountBottomBean.hasNoSelectedSku()) {
            mDiscountBottomBean.setCurrentNum(1);
            mDiscountBottomBean.setMaxNum(1);
            mDiscountBottomBean.setDisIncrease(true);
        } else {
            if (mDiscountBottomBean.getDiscountPackageBean() != null) {
                mDiscountBottomBean.setMaxNum(NumberUtils.parseInt(mDiscountBottomBean.getDiscountPackageBean().getMaxPackageNum()));
                if (mDiscountBottomBean.getMaxNum() > mDiscountBottomBean.getCurrentNum()) {
                    mDiscountBottomBean.setDisIncrease(false);
                }
            }
        }
        ((DiscountPackageActivity) getActivity()).setDiscountBottomBean(mPosition, mDiscountBottomBean);
    }

    private void showSkuDialog(DiscountPackageBean.PackageItem toSkuItem) {
        mToSkuItem = toSkuItem;
        // The region code comes from the first locally stored ProSkuInfoBean for this item. If
        // none is stored, the value from an earlier item is kept, and a blank value is sent as an
        // empty string.
        List<ProSkuInfoBean> infoBeen = DataSupport.where("localItemId = ?", toSkuItem.getLocalItemId()).find(ProSkuInfoBean.class);
        if (!CollectionUtils.isEmpty(infoBeen)) {
            regionCode = infoBeen.get(0).getRegionCode();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("CustomerId", AppSession.getCustomerId());
        map.put("ItemId", toSkuItem.getLocalItemId());
        map.put("StockType", 0);
        map.put("RegionCode", StringUtils2.isEmpty(regionCode) ? "" : regionCode);
        map.put("PackageId", mPackageId);
        // Only items with skus send the request; for others mToSkuItem is still set, but no dialog
        // opens.
        if (toSkuItem.getIsHasSku() == 1) {
            proSkuPresenter.loadSkuInfo(map);
        }
    }

    @Override
    public void itemSkuInfo(ProSkuInfoBean proSkuInfoBean) {
        // With zero stock a toast is shown and the dialog never opens, while mToSkuItem stays set.
        if (proSkuInfoBean.getStoreCount() == 0) {
            showToast("库存不足");
            return;
        }
        // The dialog opens in buy mode with business type 2, the item's current sku text and the
        // per-package quantity as its number.
        int mSelectedNumber = mToSkuItem.getItemNum();
        proSkuInfoBean.setLocalItemId(mToSkuItem.getLocalItemId());
        proSkuInfoBean.setBusinessType(2);
        skuDialog.setDataAndOperationType(proSkuInfoBean, NewProdetailSkuDialog.OPERATION_TYPE_TO_BUY);
        skuDialog.setPackageInfo(new StringBuffer(mToSkuItem.getSkuInfo()), mSelectedNumber + "");
        skuDialog.show();

    }

    /**
     * These area-list callbacks from ProSkuContract are not used by this screen.
     */
    @Override
    public void getAreaListSuccess(String proAreaInfosJson) {
    }

    @Override
    public void getAreaListError() {

    }
}
