/*
 * Loads the current customer's suppliers into a grid of logo tiles, and shows an empty-state view
 * when none come back. initView binds the views and attaches a SupplierAdapter, initData sends the
 * list request, and the shared callback either fills that adapter or swaps in the empty view. Each
 * cell opens that supplier's zone when tapped, except position 15, which is drawn as a "more" tile
 * leading to the full supplier list. The adapter and mContext are only set in initView, so the
 * callback relies on initView having run before a response arrives.
 */
package app.zalletix.a15998.view.product.productMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.productList.GoodsSupplierBean;
import app.zalletix.a15998.view.productList.supplier.AllSupplierActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseFragment;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

/**
 * 商品厂家列表页面
 */
public class GoodsSupplierFragment extends BaseFragment {

    @Bind(R.id.gv_goods_supplier)
    GridView mGridView;

    @Bind(R.id.custom_empty_view)
    View emptyView;

    private Context mContext;

    private SupplierAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container, R.layout.fragment_goods_supplier, false, false);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this, view);
        // mContext comes from the inflated view and is used later by the adapter constructor,
        // image sizing and click navigation, so it must be set before the adapter is created.
        mContext = view.getContext();
        adapter = new SupplierAdapter();
        mGridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The customer id is made into a string by concatenation, and the response goes to
        // callback, whose onSuccess fills the grid.
        EasySupportApi.getInstance().getSupplierList("" + AppSession.getCustomerId(), "0", callback);
    }

    @Override
    public void onRefresh() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mGridView and emptyView to null, which the check at the top of onSuccess
        // relies on when a response lands after the view is gone.
        ButterKnife.unbind(this);
    }

    /*请求回调*/
    ApiRequestCallback callback = new ApiRequestCallback((Activity) mContext) {
        @Override
        public void onSuccess(JsonResponse jsonResponse) throws Exception {
            stopLoading();
            // Drops a response that arrives after onDestroyView, when the bound views have already
            // been nulled.
            if (mGridView == null || emptyView == null) {
                return;
            }
            // The result is parsed straight into GoodsSupplierBean; a null list from
            // getSupplierList counts as empty.
            GoodsSupplierBean supplierBean = JsonUtil.getInstance().fromJson(jsonResponse.getResult(), GoodsSupplierBean.class);
            List<GoodsSupplierBean.GoodsSubSupplier> dataList = supplierBean.getSupplierList();
            if(dataList != null && dataList.size() > 0){
                // A non-empty adapter is reset with setModels(null) before addData, so a repeated
                // load shows the new list and does not add it after the old rows.
                if(adapter.getCount() > 0){
                    adapter.setModels(null);
                }
                adapter.addData(dataList);
                emptyView.setVisibility(View.GONE);
                mGridView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mGridView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFinish(int reqeustFlag) {
            // stopLoading runs here as well as in onSuccess, so the indicator is dismissed even
            // when no success callback comes.
            stopLoading();
        }
    };

    /*商品厂家列表适配器*/
    private class SupplierAdapter extends U1CityAdapter {

        public SupplierAdapter() {
            super(mContext);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // The item is cast to the nested supplier type, so every model handed to this adapter
            // must be a GoodsSubSupplier, as addData supplies in the callback.
            final GoodsSupplierBean.GoodsSubSupplier subSupplier = (GoodsSupplierBean.GoodsSubSupplier) getItem(position);

            // Recycled cells are reused as they are, so each view inside is set again below for
            // the new position.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_supplier, null);
            }

            View event_ll = ViewUtils.get(convertView, R.id.item_goods_sub_evt_ll);
            ImageView logo = (ImageView) ViewUtils.get(convertView, R.id.item_goods_sub_logo_iv);
            TextView name = (TextView) ViewUtils.get(convertView, R.id.item_goods_sub_name_tv);
            //供应商名称
            StringUtils2.setText(name, subSupplier.getSupplierName());
            BorderHelper.getInstance().applyOrdinaryBorder(logo);
            // The cell at index 15, the sixteenth tile, is drawn as a "more" entry: its name, set
            // just above, is blanked and a fixed icon replaces the logo.
            if(position == 15){
                //更多
                logo.setImageResource(R.drawable.goods_ic_more);
                StringUtils2.setText(name,"");
            } else {
                //供应商图标
                ImageLoader.getInstance().displayImage(ImageUrlHelper.getSizedImageUrl(mContext,subSupplier.getSupplierLogo() , 400),R.drawable.list_loading_goods2,logo);
            }

            // A new listener is attached on every bind and captures this call's position and
            // supplier, so a recycled cell never opens the item it showed before.
            event_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This repeats the index check from the drawing step, so the "more" tile opens
                    // AllSupplierActivity and not a supplier zone.
                    if(position == 15){
                        //跳转全部厂家页
                        Intent intent = new Intent(mContext,AllSupplierActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // Needs AppSession.currentUser to be set when the tap happens, because its
                        // store id is read here.
                        PageRouter.openSupplierZone(mContext, subSupplier.getSupplierId(), AppSession.currentUser.getStoreId());
                    }

                }
            });

            return convertView;
        }
    }
}
