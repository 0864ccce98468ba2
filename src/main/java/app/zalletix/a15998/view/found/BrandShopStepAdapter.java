/*
 * Adapts a list of route steps to rows that each show an icon for the step's travel mode and the
 * step's description. The icon comes from each item's own route type, not from the type passed to
 * the constructor.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.StepInfoBean;

import com.sylarix.androidframe.common.ViewUtils;

import java.util.List;

public class BrandShopStepAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private List<StepInfoBean> steps;
	private int type = 1 ;

	public BrandShopStepAdapter(Context context, List<StepInfoBean> models, int type){
		this.inflater = LayoutInflater.from(context);
		this.steps = models;
		this.type = type;
	}

	@Override
	public int getCount() {
		// A null list yields zero rows, so getItem, which does not check for null, is never
		// reached for it.
		return steps == null ? 0 : steps.size();
	}

	@Override
	public StepInfoBean getItem(int position) {
		return steps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StepInfoBean item = getItem(position);
		if(convertView == null ){
			convertView = inflater.inflate(R.layout.list_brand_shop_step_item, null);
		}
		if(item != null){ 
			ImageView ivStepPic = ViewUtils.findView(convertView, R.id.iv_step_pic);
			TextView tvStepDetail = ViewUtils.findView(convertView, R.id.tv_step_detail);
			// This local variable hides the type field. Route type 1 picks the bus icon, 2 the
			// drive icon, and every other value, including 0, the walk icon.
			int type = item.getRouteType();
			if(type==1){
				ivStepPic.setBackgroundResource(R.drawable.map_route_line_bus);
			}else if(type==2){
				ivStepPic.setBackgroundResource(R.drawable.map_route_line_drive);
			}else {
				ivStepPic.setBackgroundResource(R.drawable.map_route_line_walk);
			}
			// The icon is set as the background resource, not the image source.
			tvStepDetail.setText(item.getRouteDes());
		}

		return convertView;
	}





}
