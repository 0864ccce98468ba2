/*
 * Fills a fragment's GridView with supplier tiles, each showing a logo and a name. Each
 * constructor stores the fragment and grid, then calls init, which creates a SupplierAdapter and
 * attaches it to the grid. The dataRequest callback parses a JSON response into GoodsSupplierBean
 * and passes its supplier list to that adapter. In getView, position 15 becomes a fixed "more"
 * tile that opens AllSupplierActivity, and other positions load the supplier's logo and open its
 * supplier zone on tap.
 */
package app.zalletix.a15998.view.productList.supplier;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsSupplierBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.image.ImageUrlHelper;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;

import java.util.List;

public class GoodsClassSupplierView {
	private static final String TAG = "GoodsClassSupplierView";

	private View emptyView;

	/**
	 * A value of -1 means no override, so getView keeps the logo size from the item layout.
	 */
	private int itemImageSize = -1;

	private GridView gridView;
	private SupplierAdapter supplierAdapter;

	private Fragment fragment;

	// 接口回调
	private ApiRequestCallback dataRequest = new ApiRequestCallback(fragment,
			false, false) {

		@Override
		public void onSuccess(JsonResponse response) throws Exception {
			// The response result is parsed as a GoodsSupplierBean, and only its supplier list
			// reaches the adapter.
			GoodsSupplierBean supplierBean = JsonUtil.getInstance().fromJson(
					response.getResult(), GoodsSupplierBean.class);
			List<GoodsSupplierBean.GoodsSubSupplier> subSuppliers = supplierBean
					.getSupplierList();

			// setModels(null) runs only when the adapter already holds items, so the first
			// response goes straight to addData.
			if (supplierAdapter.getCount() > 0)
				supplierAdapter.setModels(null);
			supplierAdapter.addData(subSuppliers);

		}

		@Override
		public void onFinish(int rootCode) {
		}
	};

	/**
	 * Only this constructor takes an empty view, and only the size-taking constructor changes
	 * itemImageSize from -1.
	 */
	public GoodsClassSupplierView(Fragment fragment, GridView gridView,
			View emptyView) {
		super();
		this.emptyView = emptyView;
		this.gridView = gridView;
		this.fragment = fragment;
		init();
	}

	public GoodsClassSupplierView(Fragment fragment, GridView gridView) {
		super();
		this.fragment = fragment;
		this.gridView = gridView;
		init();
	}

	public GoodsClassSupplierView(Fragment fragment, GridView gridView,
			int itemImageSize) {
		super();
		this.fragment = fragment;
		this.gridView = gridView;

		this.itemImageSize = itemImageSize;
		init();
	}

	private void init() {
		setupAdapter();
	}

	private void setupAdapter() {
		supplierAdapter = new SupplierAdapter();
		gridView.setAdapter(supplierAdapter);
	}

	public void refresh() {
	}

	private class SupplierAdapter extends U1CityAdapter {

		public SupplierAdapter() {
			super(fragment.getActivity());
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// The cast assumes every model added to the adapter is a GoodsSubSupplier, as the
			// callback supplies.
			final GoodsSupplierBean.GoodsSubSupplier subSupplier = (GoodsSupplierBean.GoodsSubSupplier) getItem(position);

			// A new tile is inflated only when no recycled view is passed in, so every later step
			// must set all tile state again.
			if (convertView == null)
			{
			    convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_goods_supplier, null);
			}


			View goodsSubEvtLayout = ViewUtils.get(convertView,
					R.id.item_goods_sub_evt_ll);

			ImageView logoImage = (ImageView) ViewUtils.get(convertView,
					R.id.item_goods_sub_logo_iv);

			TextView nameText = (TextView) ViewUtils.get(convertView,
					R.id.item_goods_sub_name_tv);
			StringUtils2.setText(nameText,subSupplier.getSupplierName());

			BorderHelper.getInstance().applyBorder(logoImage);

			if (itemImageSize != -1) { // 自定义图片大小
				// The width and height are set to the same value, so the logo is square, for
				// example 120 by 120 when itemImageSize is 120.
				ViewGroup.LayoutParams params = logoImage.getLayoutParams();
				params.height = itemImageSize;
				params.width = itemImageSize;
				logoImage.setLayoutParams(params);
			}

			// the item at position 15 acts as the "more" entry
			if (position == 15) {
				logoImage
						.setImageResource(R.drawable.goods_ic_more);
				StringUtils2.setText(nameText, "");
			} else {
				// The logo URL is built with 400 as the size argument, and list_loading_goods2 is
				// shown while the image loads.
				ImageLoader.getInstance().display(
						ImageUrlHelper.getImageUrl(fragment.getActivity(),
								subSupplier.getSupplierLogo(), 400),
						R.drawable.list_loading_goods2, logoImage);
			}



			goodsSubEvtLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// This repeats the position-15 test from rendering, so the "more" tile skips
					// the supplier lookup and opens the full list instead.
					if (position == 15) {
						Intent intent = new Intent(fragment.getActivity(),
								AllSupplierActivity.class);
						fragment.startActivity(intent);
						return;
					}

					// Any other tile opens the zone for this supplier, passing the store id of
					// AppSession.currentUser.
					PageRouter.openSupplierZone(fragment.getActivity(),
							subSupplier.getSupplierId(),
							AppSession.currentUser.getStoreId());
					
				}
			});

			return convertView;
		}
	}

}
