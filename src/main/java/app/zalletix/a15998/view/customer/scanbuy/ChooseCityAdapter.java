/*
 * One adapter class serves province, city and region rows. convert checks each item's runtime type
 * and writes that type's name into area_tv. It shows the check icon according to the item's flag.
 * Only provinces also change text colour.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.customer.AreaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChooseCityAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {


    public ChooseCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item instanceof AreaBean.ProvinceBean) {
            AreaBean.ProvinceBean itemBean = (AreaBean.ProvinceBean) item;
            helper.setText(R.id.area_tv, itemBean.getProvinceName());
            // setGone with true shows the icon and with false removes it from layout, so the mark
            // appears only on checked items.
            helper.setGone(R.id.check_iv, itemBean.isCheck());
            // A checked province uses main_color and an unchecked one uses light_text_color.
            // Setting the colour both ways keeps recycled rows from carrying the wrong colour.
            helper.setTextColor(R.id.area_tv, itemBean.isCheck() ?
                    helper.itemView.getResources().getColor(R.color.main_color) :
                    helper.itemView.getResources().getColor(R.color.light_text_color));
        } else if (item instanceof AreaBean.ProvinceBean.CityBean) {
            AreaBean.ProvinceBean.CityBean itemBean = (AreaBean.ProvinceBean.CityBean) item;
            helper.setText(R.id.area_tv, itemBean.getCityName());
            helper.setGone(R.id.check_iv,itemBean.isCheck());
        } else if (item instanceof AreaBean.ProvinceBean.CityBean.RegionBean) {
            AreaBean.ProvinceBean.CityBean.RegionBean itemBean = (AreaBean.ProvinceBean.CityBean.RegionBean) item;
            helper.setText(R.id.area_tv, itemBean.getRegionName());
            helper.setGone(R.id.check_iv,itemBean.isCheck());
        }
    }
}
