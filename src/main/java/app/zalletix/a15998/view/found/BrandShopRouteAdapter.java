/*
 * Binds a list of route options. Each row shows a path summary cut to 18 characters, the duration
 * in whole minutes and the distance in kilometres. The type given to the constructor picks the
 * style: type 1 adds a 步行 prefix and a numbered route label, and any other type shows the bare
 * distance and no label.
 */
package app.zalletix.a15998.view.found;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.found.RouteInfoBean;

import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class BrandShopRouteAdapter extends U1CityAdapter<RouteInfoBean>{

	private int type = 1;

	public BrandShopRouteAdapter(Context context, List<RouteInfoBean> models, int type) {
		super(context, models);
		this.type = type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RouteInfoBean item = getItem(position);
		if(convertView == null ){
			convertView = inflater.inflate(R.layout.list_brand_shop_route_item, null);
		}
		if(item != null){
			TextView tvPath = ViewUtils.findView(convertView, R.id.tv_path);
			TextView tvDuration = ViewUtils.findView(convertView, R.id.tv_duration);
			TextView tvDistance = ViewUtils.findView(convertView, R.id.tv_distance);
			TextView tvRoutIndex = ViewUtils.findView(convertView, R.id.tv_route_index);
			String path = item.getPath();
			// Paths longer than 18 characters are cut to their first 18 plus "...", and a null or
			// empty path shows as an empty string.
			if (!StringUtils2.isEmpty(path)&& path.length()>18) {
				tvPath.setText(path.substring(0,18)+"...");
			} else {
				tvPath.setText(StringUtils2.isEmpty(path) ? "" : path);
			} 
			float duration = item.getDuration();
			float distance = item.getDistance();
			// The duration is divided by 60 and truncated, so 150 gives 2分钟 and 59 gives 0分钟.
			tvDuration.setText((int)(duration/60)+"分钟");
			// The distance is divided by 1000 and formatted with two decimals, so 1234 gives 1.23
			// and 50 gives 0.05.
			String dis = new DecimalFormat("##0.00").format(distance/1000f);
			if(type==1){
				tvDistance.setText("步行"+dis+"公里");
				// The label counts from 1, so the first row reads 线路1.
				tvRoutIndex.setText("线路"+(position+1));
			}else{
				tvDistance.setText(dis+"公里");
				tvRoutIndex.setText("");
			}
		}
		
		return convertView;
	}

}
