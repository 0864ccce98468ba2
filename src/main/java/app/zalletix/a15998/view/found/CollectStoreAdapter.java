/*
 * Binds shop cards. Each card shows a logo, a name, a distance or a city, and a nested grid of
 * picture thumbnails. Outside detail mode the list is capped at three cards, and the nested grid
 * always shows at most three pictures. The constructor computes the thumbnail size once from the
 * screen width. Each card carries its position as a tag, and the shared click listener uses it to
 * open the shop's H5 page through PageRouter.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.PageRouter;
import app.zalletix.a15998.model.javabean.found.CollectStoreBean;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.util.CollectionUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.DistanceFormatter;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.ExactlyGridView;
import com.sylarix.module.base.U1CityAdapter;
import com.sylarix.module.common.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CollectStoreAdapter extends U1CityAdapter<CollectStoreBean> {

	/**
	 * When true, each card shows the formatted distance; when false, it shows the shop's city.
	 */
	private boolean hasLocation = true;
	
	private boolean hasDivider = false;
	
	/**
	 * False limits the list to its first three items, as in a preview. True shows every item.
	 */
	private boolean isDetailList = false;
	
	private int imageWidth ;
	
	private Context context;
	
	public CollectStoreAdapter(Context context) {
		super(context);
		this.context=context;
		initImageParams();
	}

	public void setIsDetailList(boolean isDetailList) {
		this.isDetailList = isDetailList;
	}

	public void setHasDivider(boolean hasDivider) {
		this.hasDivider = hasDivider;
	}

	public void setHasLocation(boolean hasLocation) {
		this.hasLocation = hasLocation;
	}

	@Override
	public int getCount() {
		int rvCount;
		if (isDetailList) {
			rvCount = super.getCount();
		} else {
			// For example, five stores show three cards, and two stores show two.
			rvCount = super.getCount() > 3 ? 3 : super.getCount();
		}
		return rvCount;
	}
	
	@Override
	public View getView(int position, View converView, ViewGroup parent) {
		
		if (converView == null) {
			converView = inflater.inflate(R.layout.item_found_head_add_shop, null);
		}
		
		CollectStoreBean itemBean = getItem(position);
		// The position tag lets the one shared onClickListener find which card was tapped.
		converView.setTag(R.id.tag_position, position);
		converView.setOnClickListener(onClickListener);

		LogUtil.debug(CollectStoreAdapter.class.getName(), itemBean.getTmallShopName()+"");

		ImageView ivShopIcon = ViewUtils.findView(converView, R.id.riv_add_shop_pic);
		ImageLoader.getInstance().display(itemBean.getTmallShopLogo(), R.drawable.list_loading_goods2,R.color.white, ivShopIcon);

		TextView tvShopName = ViewUtils.findView(converView, R.id.tv_add_shop_name);
		StringUtils2.setText(tvShopName, itemBean.getTmallShopName());

		TextView tvShopCity = ViewUtils.findView(converView, R.id.tv_add_shop_distance);
		if (hasLocation) {
			tvShopCity.setText(DistanceFormatter.format(itemBean.getDistance()));
		} else {
			StringUtils2.setText(tvShopCity, itemBean.getCity());
		}

		ExactlyGridView egvShopItems = ViewUtils.findView(converView, R.id.gv_add_shop_goods);
		List<String> picUrls = CollectionUtils.toList(itemBean.getPicUrlList());
		// The grid is made non-clickable and disabled so it takes no presses of its own.
		egvShopItems.setClickable(false);
		egvShopItems.setPressed(false);
		egvShopItems.setEnabled(false);
		// A recycled card already holds a grid adapter, so its pictures are swapped through
		// setModels rather than by creating a new adapter for each bind.
		if(egvShopItems.getAdapter()!=null){
			AddShopItemGridViewAdapter addShopItemGridViewAdapter = (AddShopItemGridViewAdapter) egvShopItems.getAdapter();
			addShopItemGridViewAdapter.setModels(picUrls);
		}else{
			egvShopItems.setAdapter(new AddShopItemGridViewAdapter(getContext(), picUrls));
		}

		// 需要分隔线时，除最后一项外都显示分隔线
		View borderView = ViewUtils.findView(converView, R.id.add_shop_border_view);
		// The check uses the capped getCount, so with five items in preview mode only rows 0 and 1
		// get a divider and the third visible row does not.
		if (hasDivider && position < getCount() - 1) {
			borderView.setVisibility(View.VISIBLE);
		} else {
			borderView.setVisibility(View.GONE);
		}

		return converView;
	}

	private class AddShopItemGridViewAdapter extends U1CityAdapter<String> {

		public AddShopItemGridViewAdapter(Context context, List<String> models) {
			super(context, models);
		}
		
		@Override
		public int getCount() {
			int rvCount = super.getCount();
			rvCount = super.getCount() > 3 ? 3 : super.getCount();
			return rvCount;
		}

		@Override
		public View getView(int position, View converView, ViewGroup par) {
			if (converView == null) {
				converView = inflater.inflate(R.layout.item_found_add_shop_gridview, null);
			}

			ImageView ivGoodsPic = ViewUtils.findView(converView, R.id.iv_goods_pic);
			converView.setFocusable(false);
			// Each thumbnail is forced to a square of imageWidth pixels, so three of them fill a
			// row.
			ivGoodsPic.getLayoutParams().width=imageWidth;
			ivGoodsPic.getLayoutParams().height=imageWidth;
			String imgUrl = getItem(position);
			ImageLoader.getInstance().display(imgUrl, R.drawable.list_loading_goods2, ivGoodsPic);

			return converView;
		}
	}
	
	
	private void initImageParams(){
		int width = DensityUtils.getScreenWidth(getContext());
		// Three thumbnails share the screen width less 42dp, with integer division. For example, a
		// 1080px screen at density 3 gives (1080 - 126) / 3 = 318px.
		imageWidth = (width - DensityUtils.dp2px(getContext(), 42f))/3;
	}
	
	private View.OnClickListener onClickListener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Integer position = (Integer) v.getTag(R.id.tag_position);
			CollectStoreBean item=getItem(position);
			
			if(item!=null){
				String url=item.getTmallShopId();
				// Cards whose shop id is null or empty do nothing on tap. Otherwise the Umeng
				// event is logged first and then the page opens with the shop id and the store id
				// as a string.
				if(!StringUtils2.isEmpty(url)){
					MobclickAgent.onEvent(context, "discoverMainStoreEvent");
					PageRouter.openLocationH5Page(getContext(), url, item.getStoreId()+"",true);
				}
			}
			
			
		}
	};
}
