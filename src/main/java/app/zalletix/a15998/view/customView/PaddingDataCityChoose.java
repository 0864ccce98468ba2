/*
 * Shows a dialog with three linked wheels for province, city and region, built from a list of
 * ProvinceBean. initProvinceDatas flattens that tree into parallel name and code arrays plus
 * lookup maps: city maps are keyed by province name, and region maps by city code. updateCities
 * and updateRegion rebuild the lower wheels from the current selection, and onChanged runs them in
 * cascade when a wheel moves. update() restores a preset selection while the update flag blocks
 * onChanged. The confirm button passes the six current values to the CityChooseListener.
 */
package app.zalletix.a15998.view.customView;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.customer.CityBean;
import app.zalletix.a15998.model.javabean.customer.ProvinceBean;
import app.zalletix.a15998.model.javabean.customer.RegionBean;

import com.sylarix.androidframe.Component.wheelview.CodeArrayWheelAdapter;
import com.sylarix.androidframe.Component.wheelview.OnWheelChangedListener;
import com.sylarix.androidframe.Component.wheelview.WheelView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class PaddingDataCityChoose extends Dialog implements View.OnClickListener, OnWheelChangedListener {
    private static final String TAG = "PaddingDataCityChoose";
    public String[] provinceDatas;
    public Map<String, String> provinceCodeMap = new HashMap();
    public Map<String, String[]> citiesMap = new HashMap();
    public Map<String, String[]> mCitieCodesMap = new HashMap();
    public Map<String, String> cityCodeMap = new HashMap();
    public Map<String, String> cityZipMap = new HashMap();
    public Map<String, String[]> regionsMap = new HashMap();
    public Map<String, String[]> mRregionCodesMap = new HashMap();
    /**
     * Unlike the other maps this is a Hashtable, which rejects null keys and values. A region with
     * a null code or name therefore throws during loading, and the catch in initProvinceDatas ends
     * the load.
     */
    public Map<String, String> regionCodeMap = new Hashtable();
    public String[] provinceDataCodes;
    public String currentProvince = "";
    public String currentProvinceCode = "";
    public String currentCity = "";
    public String currentCityCode = "";
    public String currentRegion = "";
    public String currentRegionCode = "";
    public Button cancelBtn;
    public Button confirmBtn;
    public TextView titleView;
    /**
     * Set to true while update() moves the wheels programmatically, so that onChanged ignores the
     * events those setCurrentItem calls fire and does not reset the lower wheels.
     */
    public boolean update;
    private int visibleItems = 7;
    private final Context context;
    private CodeArrayWheelAdapter pAdapter;
    private CodeArrayWheelAdapter cAdapter;
    private CodeArrayWheelAdapter rAdapter;
    private CityChooseListener cityChooseListener;
    private final View contentView;
    private WheelView provinceWv;
    private WheelView cityWv;
    private WheelView RegionWv;

    public PaddingDataCityChoose(Context context, int theme, CityChooseListener cityChooseListener, List<ProvinceBean> provinceList) {
        super(context, theme);
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_city_choose, null);
        this.provinceWv = ((WheelView) this.contentView.findViewById(R.id.layout_city_choose_province_wv));
        // Each wheel reports its changes to this dialog's onChanged, which tells them apart by
        // comparing the wheel reference.
        this.provinceWv.addChangingListener(this);
        this.cityWv = ((WheelView) this.contentView.findViewById(R.id.layout_city_choose_city_wv));
        this.cityWv.addChangingListener(this);
        this.RegionWv = ((WheelView) this.contentView.findViewById(R.id.layout_city_choose_region_wv));
        this.RegionWv.addChangingListener(this);
        // All three wheels get the same shadow color values.
        this.provinceWv.setShadowColor(15790320, 15790320, 15790320);
        this.cityWv.setShadowColor(15790320, 15790320, 15790320);
        this.RegionWv.setShadowColor(15790320, 15790320, 15790320);
        setVisibleItems(this.visibleItems);
        this.cancelBtn = ((Button) this.contentView.findViewById(R.id.layout_city_choose_cancel_btn));
        this.confirmBtn = ((Button) this.contentView.findViewById(R.id.layout_city_choose_confirm_btn));
        this.cancelBtn.setOnClickListener(this);
        this.confirmBtn.setOnClickListener(this);
        this.titleView = ((TextView) this.contentView.findViewById(R.id.layout_city_choose_title_tv));
        setContentView(this.contentView);
        // Must run last, because loading ends in updateData, which needs the wheels found above.
        initProvinceDatas(provinceList);
    }


    /**
     * The province adapter is built only once, when the wheel has none yet. Cities must be rebuilt
     * before regions, because updateRegion reads currentProvince and the city wheel position that
     * updateCities has just set.
     */
    private void updateData() {
        if (this.provinceWv.getViewAdapter() == null) {
            this.pAdapter = new CodeArrayWheelAdapter(this.context, this.provinceDatas, this.provinceDataCodes);
            this.provinceWv.setViewAdapter(this.pAdapter);
        }
        updateCities();
        updateRegion();
    }

    /**
     * Restores a selection preset by the caller in currentProvinceCode, currentCityCode and
     * currentRegionCode. It needs pAdapter, so initProvinceDatas must have succeeded first.
     */
    public void update() {
        this.update = true;
        this.provinceWv.setCurrentItem(this.pAdapter.indexOfCode(this.currentProvinceCode));
        // Treats currentCityCode as a phone area code and replaces it with the city code stored
        // for it in cityZipMap. An area code not in the map gives null.
        this.currentCityCode = this.cityZipMap.get(this.currentCityCode);
        int pCurrent = this.provinceWv.getCurrentItem();
        this.currentProvince = this.provinceDatas[pCurrent];

        String[] cities = this.citiesMap.get(this.currentProvince);
        String[] mCitieCodes = this.mCitieCodesMap.get(this.currentProvince);


        this.cAdapter = new CodeArrayWheelAdapter(this.context, cities, mCitieCodes);
        this.cityWv.setViewAdapter(this.cAdapter);
        this.cityWv.setCurrentItem(this.cAdapter.indexOfCode(this.currentCityCode));


        int cCurrent = this.cityWv.getCurrentItem();
        cities = this.citiesMap.get(this.currentProvince);

        if (cities != null) {
            this.currentCity = cities[cCurrent];

            String[] mRegion = this.regionsMap.get(this.currentCityCode);
            String[] mRregionCodes = this.mRregionCodesMap.get(this.currentCityCode);
            // A city with an empty region list gets one blank entry, so the wheel shows a single
            // row and index 0 is valid.
            if ((mRegion != null) && (mRegion.length == 0)) {
                mRegion = new String[]{""};
                mRregionCodes = new String[]{""};
            }

            this.rAdapter = new CodeArrayWheelAdapter(this.context, mRegion, mRregionCodes);
            this.RegionWv.setViewAdapter(this.rAdapter);
            this.RegionWv.setCurrentItem(this.rAdapter.indexOfCode(this.currentRegionCode));
            // Reads region name and code back from wheel position after setCurrentItem, so they
            // match whatever row the wheel settled on.
            if (mRegion != null) {
                this.currentRegion = mRegion[this.RegionWv.getCurrentItem()];
                this.currentRegionCode = mRregionCodes[this.RegionWv.getCurrentItem()];
            }


            Log.e(TAG, "update: " + this.currentProvince + "------" + this.currentCity + "=-------" + this.currentRegion);

            this.update = false;
        }
    }

    /**
     * Names and codes come from parallel arrays at the same wheel index. For example, index 2
     * gives provinceDatas[2] and provinceDataCodes[2].
     */
    private void updateCities() {
        int pCurrent = this.provinceWv.getCurrentItem();
        this.currentProvince = this.provinceDatas[pCurrent];
        this.currentProvinceCode = this.provinceDataCodes[pCurrent];

        String[] cities = this.citiesMap.get(this.currentProvince);
        String[] mRregionCodes = this.mRregionCodesMap.get(this.currentProvince);


        // A province with no cities entry shows one blank row, and updateRegion then skips because
        // citiesMap has nothing for it.
        if (cities == null) {
            cities = new String[]{""};
            mRregionCodes = new String[]{""};
        }
        this.cAdapter = new CodeArrayWheelAdapter(this.context, cities, mRregionCodes);
        this.cityWv.setViewAdapter(this.cAdapter);
        // Always resets the city wheel to its first row. Callers then run updateRegion to match.
        this.cityWv.setCurrentItem(0);
    }

    /**
     * Example: a province with cities [A, B] and the city wheel at 1 gives currentCity B and the
     * code at index 1 of mCitieCodesMap. B's regions are then looked up by that code. The region
     * wheel is reset to row 0, and the current region becomes its first entry.
     */
    private void updateRegion() {
        int cCurrent = this.cityWv.getCurrentItem();
        String[] cities = this.citiesMap.get(this.currentProvince);
        if (cities != null) {
            this.currentCity = cities[cCurrent];

            this.currentCityCode = this.mCitieCodesMap.get(this.currentProvince)[cCurrent];


            String[] mRegion = this.regionsMap.get(this.currentCityCode);
            String[] mRregionCodes = this.mRregionCodesMap.get(this.currentCityCode);
            if (mRegion.length == 0) {
                mRegion = new String[]{""};
                mRregionCodes = new String[]{""};
            }
            this.rAdapter = new CodeArrayWheelAdapter(this.context, mRegion, mRregionCodes);
            this.RegionWv.setViewAdapter(this.rAdapter);
            this.RegionWv.setCurrentItem(0);
            this.currentRegion = mRegion[0];
            this.currentRegionCode = mRregionCodes[0];
        }
    }

    public int getVisibleItems() {
        return this.visibleItems;
    }

    /**
     * Applies the same row count to all three wheels. The default of 7 is applied in the
     * constructor.
     */
    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems;

        this.provinceWv.setVisibleItems(visibleItems);
        this.cityWv.setVisibleItems(visibleItems);
        this.RegionWv.setVisibleItems(visibleItems);
    }

    public CityChooseListener getCityChooseListener() {
        return this.cityChooseListener;
    }

    public void setCityChooseListener(CityChooseListener cityChooseListener) {
        this.cityChooseListener = cityChooseListener;
    }

    public View getContentView() {
        return this.contentView;
    }

    public String getCurrentProvince() {
        return this.currentProvince;
    }

    public String getCurrentCity() {
        return this.currentCity;
    }

    public String getCurrentRegion() {
        return this.currentRegion;
    }

    public String getCurrentRegionCode() {
        return this.currentRegionCode;
    }

    public String getCurrentProvinceCode() {
        return this.currentProvinceCode;
    }

    public String getCurrentCityCode() {
        return this.currentCityCode;
    }

    /**
     * The first province, its first city and that city's first region become the initial current
     * values before any wheel is built. Duplicate province names or city codes overwrite earlier
     * map entries.
     */
    public void initProvinceDatas(List<ProvinceBean> list) {
        try {
            if ((list != null) && (!list.isEmpty())) {
                this.currentProvince = list.get(0).getProvinceName();
                this.currentProvinceCode = list.get(0).getProvinceCode();
                List<CityBean> cityList = list.get(0).getCityList();
                if ((cityList != null) && (!cityList.isEmpty())) {
                    this.currentCity = cityList.get(0).getCityName();
                    this.currentCityCode = cityList.get(0).getCityCode();
                    List<RegionBean> regionList = cityList.get(0).getRegionList();
                    this.currentRegion = regionList.get(0).getRegionName();
                    this.currentRegionCode = regionList.get(0).getRegionCode();
                }
            }

            // A null list throws here. The catch then prints the error and skips updateData,
            // leaving the wheels without adapters.
            this.provinceDatas = new String[list.size()];
            this.provinceDataCodes = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                this.provinceDatas[i] = list.get(i).getProvinceName();
                this.provinceDataCodes[i] = list.get(i).getProvinceCode();
                this.provinceCodeMap.put(list.get(i).getProvinceCode(), this.provinceDatas[i]);
                List<CityBean> cityList = list.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                String[] mCitieCodes = new String[cityList.size()];

                for (int k = 0; k < cityList.size(); k++) {
                    cityNames[k] = cityList.get(k).getCityName();
                    mCitieCodes[k] = cityList.get(k).getCityCode();
                    this.cityCodeMap.put(cityList.get(k).getCityCode(), cityNames[k]);
                    this.cityZipMap.put(cityList.get(k).getPhoneAreaCode(), cityList.get(k).getCityCode());
                    List<RegionBean> regionList = cityList.get(k).getRegionList();
                    String[] arrays = new String[regionList.size()];
                    String[] mRregionCodes = new String[regionList.size()];

                    for (int p = 0; p < regionList.size(); p++) {
                        arrays[p] = regionList.get(p).getRegionName();
                        mRregionCodes[p] = regionList.get(p).getRegionCode();
                        this.regionCodeMap.put(regionList.get(p).getRegionCode(), arrays[p]);
                    }
                    // Every loaded city gets entries here even when its region list is empty, so
                    // the region lookups by a loaded city code find an array. Example: city C1
                    // with regions R1 and R2 maps C1's code to [R1, R2].
                    this.regionsMap.put(mCitieCodes[k], arrays);
                    this.mRregionCodesMap.put(mCitieCodes[k], mRregionCodes);
                }
                this.citiesMap.put(list.get(i).getProvinceName(), cityNames);
                this.mCitieCodesMap.put(list.get(i).getProvinceName(), mCitieCodes);
            }
            updateData();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both buttons do nothing. This method never dismisses the dialog
        // itself.
        if (this.cityChooseListener != null) {
            if (v == this.cancelBtn) {
                this.cityChooseListener.onCancel();
            } else if (v == this.confirmBtn) {
                this.cityChooseListener.onConfirm(this.currentProvince, this.currentCity, this.currentRegion, this.currentProvinceCode, this.currentCityCode, this.currentRegionCode);
            }
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change rebuilds cities, then regions. A city change rebuilds only regions. A
        // region change just reads the new index into the current city's arrays.
        if (!this.update) {
            if (wheel == this.provinceWv) {
                updateCities();
                updateRegion();
                // Takes the region code from the code array itself, not the padded one; a city
                // with no regions gets an empty code.
                this.currentRegionCode = this.mRregionCodesMap.get(this.currentCityCode).length > 0 ? this.mRregionCodesMap.get(this.currentCityCode)[0] : "";

            } else if (wheel == this.cityWv) {
                updateRegion();
                this.currentRegionCode = this.mRregionCodesMap.get(this.currentCityCode).length > 0 ? this.mRregionCodesMap.get(this.currentCityCode)[0] : "";

            } else if (wheel == this.RegionWv) {
                // newValue is the new row of the region wheel, used as a direct index into the
                // current city's name and code arrays.
                this.currentRegion = this.regionsMap.get(this.currentCityCode)[newValue];
                this.currentRegionCode = this.mRregionCodesMap.get(this.currentCityCode)[newValue];
            }
        }
    }

    /**
     * onConfirm receives the three names first, then the three codes, in province, city, region
     * order.
     */
    public interface CityChooseListener {
        void onConfirm(String provinceName, String cityName, String regionName,
                       String provinceCode, String cityCode, String regionCode);

        void onCancel();
    }

    /**
     * Calling setCurrentItem on these wheels fires onChanged, which cascades unless update is
     * true.
     */
    public WheelView getProvinceWv() {
        return provinceWv;
    }

    public WheelView getCityWv() {
        return cityWv;
    }

    public WheelView getRegionWv() {
        return RegionWv;
    }
}
