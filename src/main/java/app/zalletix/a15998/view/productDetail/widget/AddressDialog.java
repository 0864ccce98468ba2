/*
 * A full-screen dialog, pinned to the right, that walks the user through a three-level province,
 * city and region choice. setAddressData flattens the bean tree into parallel lists: provinceList
 * and cityList share indexes, and regionMap holds each city's regions under the city code. The
 * selector's item callback records the chosen rows in provincePositon and cityPositon and feeds
 * the next level's list into the selector. On the region level it hands addressMap to the listener
 * and closes the dialog. The tab callback re-shows the province list, or the stored province's
 * cities, when the user steps back.
 */
package app.zalletix.a15998.view.productDetail.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.customer.CityBean;
import app.zalletix.a15998.model.javabean.customer.ProvinceBean;
import app.zalletix.a15998.model.javabean.customer.RegionBean;
import app.zalletix.a15998.model.javabean.productDetail.Province;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.customView.addressselector.AddressSelector;
import com.sylarix.androidframe.customView.addressselector.CityInterface;
import com.sylarix.androidframe.customView.addressselector.OnItemClickListener;
import com.sylarix.module.widget.BaseDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @description:选择地址
 */
public class AddressDialog extends BaseDialog{

    @Bind(R.id.address)
    AddressSelector addressSelector;

    @Bind(R.id.ibt_back)
    ImageButton ibt_back;

    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Row indexes of the last picked province and city in provinceList and cityList; both stay 0
     * until the first pick.
     */
    private int provincePositon; //省位置
    private int cityPositon; //市位置


    private List<ProvinceBean> provinceBeen;
    private List<Province> provinceList;
    /**
     * cityList.get(i) holds the cities of provinceList.get(i), because setAddressData appends to
     * both once per province.
     */
    private List<List<Province>> cityList;

    /**
     * Keyed by city code. A city's Province entry stores that code in provinceCode, which is how
     * the item callback finds the city's regions.
     */
    private Map<String, List<Province>> regionMap;//区
    /**
     * Collects the picked names under province, city, region and regionCode. It is reused across
     * picks, so the listener receives this same map each time.
     */
    private Map<String, String> addressMap;
    private Map<String, String> regionCodeMap;

    private Context context; // 上下文
    private OnAddressSelectListener onAddressSelectListener;

    public AddressDialog(Activity context) {
        super(context, R.layout.activity_sku_select_address, R.style.dialog_right);
        this.context = context;
        provinceBeen = new ArrayList<>();
        provinceList = new ArrayList<>();//省
        cityList = new ArrayList<>();//市区
        regionMap = new LinkedHashMap<>();
        addressMap = new LinkedHashMap<>();
        regionCodeMap = new LinkedHashMap<>();
        // Stretches the window to the full screen size and pins it to the right edge; if getWindow
        // returns null, the window is left as it is.
        Window window = getWindow();
        if (window != null){
            window.setGravity(Gravity.RIGHT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = DensityUtils.getScreenWidth(context);
            params.height = DensityUtils.getScreenHeight(context);
            window.setAttributes(params);
        }
        init();
    }

    @OnClick(R.id.ibt_back)
    public void viewClick(){
        dismiss();
    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this, this);
        addressSelector = (AddressSelector)findViewById(R.id.address);
        addressSelector.setTextEmptyColor(context.getResources().getColor(R.color.dark_text_color));
        // The selected tab text and the tab underline share one color.
        addressSelector.setTextSelectedColor(Color.parseColor("#ff5252"));
        addressSelector.setLineColor(Color.parseColor("#ff5252"));
        TextView tv_title = (TextView)findViewById(R.id.tv_title);
        tv_title.setTextSize(20f);
        tv_title.setText("\u9009\u62e9\u914d\u9001\u533a\u57df");
        addressSelector.setTabAmount(3);//设置标签数目
        // position is the tab level (0 province, 1 city, 2 region), and level is the tapped row
        // within that level's list.
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector textView, CityInterface city, int position, int level) {
                switch (position) {
                    case 0:
                        provincePositon = level;
                        addressMap.put("province", city.getCityName());
                        List<Province> cities =  cityList.get(level);
                        textView.setCities(cities);
                        break;
                    case 1:
                        cityPositon = level;
                        addressMap.put("city", city.getCityName());
                        // Example: picking province row 2 and then city row 1 looks up regionMap
                        // with the code of cityList.get(2).get(1), which is the selected city.
                        List<Province> regions = regionMap.get(cityList.get(provincePositon).get(cityPositon).getProvinceCode());
                        textView.setCities(regions);
                        break;
                    case 2:
                        addressMap.put("region", city.getCityName());
                        // The region code is taken from the chosen city's region list by row index,
                        // so regions with the same name in different cities keep their own codes.
                        addressMap.put("regionCode", regionMap.get(cityList.get(provincePositon).get(cityPositon).getProvinceCode()).get(level).getProvinceCode());
                        if(onAddressSelectListener != null) {
                            onAddressSelectListener.onAddress(addressMap);
                        }
                        // The listener runs before dismiss, and only once the region level is
                        // reached.
                        dismiss();
                        break;
                }
            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector textView, AddressSelector.Tab tab) {
                // Going back to tab 1 rebuilds the city list from the stored province index. Tab 2
                // sets no list in this callback.
                switch (tab.getIndex()) {
                    case 0:
                        textView.setCities(provinceList);
                        break;
                    case 1:
                        List<Province> cities =  cityList.get(provincePositon);
                        textView.setCities(cities);
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector textView, AddressSelector.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Converts each province, city and region bean into a Province with its id, code and name,
     * then shows the provinces. It appends to the existing lists, so a second call adds to the
     * first data, and a repeated city code or region name overwrites the earlier map entry.
     * addressSelector must already be bound, since the last step uses it.
     */
    public void setAddressData(List<ProvinceBean> provinceBeenData){
        for (ProvinceBean provinceBean : provinceBeenData){
            Province province = new Province().setProvinceId(provinceBean.getProvinceId()).setProvinceCode(provinceBean.getProvinceCode()).setProvinceName(provinceBean.getProvinceName());
            provinceList.add(province);
            //市区列表
            List<Province> provinces = new ArrayList<Province>();

            for (CityBean cityBean : provinceBean.getCityList()){
                Province city = new Province().setProvinceId(cityBean.getCityId()).setProvinceCode(cityBean.getCityCode()).setProvinceName(cityBean.getCityName());
                provinces.add(city);

                //区列表
                List<Province> regions = new ArrayList<Province>();

                for (RegionBean regionBean : cityBean.getRegionList()){
                    Province region = new Province().setProvinceId(regionBean.getRegionId()).setProvinceCode(regionBean.getRegionCode()).setProvinceName(regionBean.getRegionName());
                    regions.add(region);
                    regionCodeMap.put(regionBean.getRegionName(), regionBean.getRegionCode());
                }
                regionMap.put(cityBean.getCityCode(),regions);
            }
            cityList.add(provinces);
        }

        addressSelector.setCities(provinceList);
    }

    /**
     * May be left unset; the region pick then only closes the dialog.
     */
    public void setOnAddressSelectListener(OnAddressSelectListener onAddressSelectListener){
        this.onAddressSelectListener = onAddressSelectListener;
    }

    public interface OnAddressSelectListener{
        void onAddress(Map<String, String> map);
    }

}
