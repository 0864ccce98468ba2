/*
 * Lets the user pick a city in two steps: first a province, then a city of that province. The tab
 * strip shows how far the user has gone, and tapping an earlier tab goes back. Both levels share
 * one RecyclerView, and the code swaps between the two adapters. The presenter fills the province
 * list through showData. Tapping a city posts an EventBus event whose class depends on mType, then
 * closes the screen.
 */
package app.zalletix.a15998.view.customer.scanbuy;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.zalletix.a15998.R;
import app.zalletix.a15998.base.LdyBaseMvpActivity;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.event.OrderInfo;
import app.zalletix.a15998.model.event.TypedInfo;
import app.zalletix.a15998.model.javabean.customer.AreaBean;
import app.zalletix.a15998.presenter.customer.ChooseCityContract;
import app.zalletix.a15998.presenter.customer.ChooseCityPresenter;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseCityActivity extends LdyBaseMvpActivity<ChooseCityContract.View, ChooseCityPresenter> implements ChooseCityContract.View {
    /**
     * Intent extra key that selects mType. TYPE_DEFAULT loads the child areas of the session area
     * id and posts an OrderInfo. TYPE_CATEFING loads provinces and posts a TypedInfo.
     */
    public static final String INTENT_TYPE = "ChooseCityType";
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_CATEFING = 1;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.recycler_view)
    RecyclerView mChooseCityRv;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private int mType = TYPE_DEFAULT;
    /**
     * Set only by showData. The tab-0 handler rebuilds the province list from it.
     */
    private AreaBean mAreaBean;
    private ChooseCityAdapter<AreaBean.ProvinceBean> mProvinceAdapter;
    private ChooseCityAdapter<AreaBean.ProvinceBean.CityBean> mCityAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void onCreateMvp() {
        // initViews must run first, because showData writes into mProvinceAdapter, and that
        // adapter is created in initViews.
        initViews();
        queryData();
    }

    @NonNull
    @Override
    public ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().setTitleBar(mToolbar,true);
    }


    protected void initViews() {
        if (getIntent() != null) {
            // getIntExtra returns TYPE_DEFAULT when the extra is absent.
            mType = getIntent().getIntExtra(INTENT_TYPE, TYPE_DEFAULT);
        }
        setU1cityBaseToolBar(mToolbar, "选择城市");
        setImmersion();
        mChooseCityRv.setLayoutManager(new LinearLayoutManager(this));
        mProvinceAdapter = new ChooseCityAdapter<>(R.layout.item_choose_city);
        mCityAdapter = new ChooseCityAdapter<>(R.layout.item_choose_city);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mChooseCityRv.addItemDecoration(decoration);
        RecyclerView.RecycledViewPool recycledViewPool = mChooseCityRv.getRecycledViewPool();
        // Keeps up to ten recycled rows of view type 0 in the list's pool.
        recycledViewPool.setMaxRecycledViews(0, 10);
        mChooseCityRv.setRecycledViewPool(recycledViewPool);
        mChooseCityRv.setAdapter(mProvinceAdapter);
        // The placeholder tab is added only to an empty strip, so running this again does not
        // stack duplicate "请选择" tabs.
        if (mTabLayout.getTabCount() == 0) {
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
        }

        mProvinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tabs go from [请选择] to [province name, 请选择], and the second tab becomes selected.
                // Adding a tab to the emptied strip selects it at position 0 with a count of 1.
                // Selecting tab 1 gives a count of 2. In both cases the tab-selected guard sees
                // the last tab and does nothing.
                AreaBean.ProvinceBean provinceBean = (AreaBean.ProvinceBean) adapter.getData().get(position);
                mTabLayout.removeTabAt(0);
                mTabLayout.addTab(mTabLayout.newTab().setText(provinceBean.getProvinceName()));
                mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
                mTabLayout.getTabAt(1).select();
                // Clears every province's flag first, so only the clicked province shows the check
                // mark and the main colour.
                for (AreaBean.ProvinceBean bean : (List<AreaBean.ProvinceBean>) adapter.getData()) {
                    bean.setCheck(false);
                }
                provinceBean.setCheck(true);
                mChooseCityRv.setAdapter(mCityAdapter);
                // Empties the shared pool after the adapter swap, so rows bound by the other
                // adapter are not handed to this one.
                mChooseCityRv.getRecycledViewPool().clear();
                mCityAdapter.setNewData(provinceBean.getCityList());
            }
        });

        mCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A city is the final level: there is no region step, and the click posts the
                // result and closes the screen.
                AreaBean.ProvinceBean.CityBean cityBean = mCityAdapter.getData().get(position);
                sendEventBus(cityBean);
            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the last tab (the open level) is ignored, and only an earlier tab
                // rolls the picker back. Example: with tabs [province, 请选择], tapping tab 0 gives a
                // count of 2, which is not 0 + 1, so case 0 resets the picker.
                if (mTabLayout.getTabCount() != tab.getPosition() + 1) {
                    switch (tab.getPosition()) {
                        case 0:
                            // Re-adding one tab to the cleared strip selects it at position 0 with
                            // a count of 1. The guard above then skips it, so this handler does
                            // not recurse.
                            mTabLayout.removeAllTabs();
                            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"));
                            // These are the same province objects the click handler flagged, so
                            // the previously chosen province stays marked.
                            List<AreaBean.ProvinceBean> areaList = mAreaBean.getAreaList();
                            mChooseCityRv.setAdapter(mProvinceAdapter);
                            mChooseCityRv.getRecycledViewPool().clear();
                            mProvinceAdapter.setNewData(areaList);
                            break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    protected void queryData() {
        switch (mType) {
            case TYPE_DEFAULT:
                // Either branch hands its request to the presenter. The loaded data comes back to
                // this screen through showData.
                getPresenter().loadChildAreas(AppSession.getAreaQueryId());
                break;
            case TYPE_CATEFING:
                getPresenter().loadProvinces();
                break;
        }
    }

    private void sendEventBus(AreaBean.ProvinceBean.CityBean cityBean) {
        switch (mType) {
            case TYPE_DEFAULT:
                // The city name goes into brand and the phone area code goes into name. For
                // TYPE_CATEFING the name becomes the tag and the code becomes the title. An mType
                // matching neither case posts nothing but still closes.
                EventBus.getDefault().post(new OrderInfo().setQuantity(6).setBrand(cityBean.getCityName()).setName(cityBean.getPhoneAreaCode()));
                break;
            case TYPE_CATEFING:
                EventBus.getDefault().post(new TypedInfo(1).setTag(cityBean.getCityName()).setTitle(cityBean.getPhoneAreaCode()));
                break;
        }
        finishAnimation();
    }

    @Override
    public void showData(AreaBean areaBean) {
        mAreaBean = areaBean;
        mProvinceAdapter.setNewData(mAreaBean.getAreaList());
    }
}
