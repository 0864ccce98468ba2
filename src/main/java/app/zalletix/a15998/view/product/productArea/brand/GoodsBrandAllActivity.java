/*
 * Shows every brand, optionally limited to a class id from the launching intent, as a list grouped
 * under letter headers with a side letter bar for jumping. initData, which also runs on pull-down
 * refresh, starts the load. Its callback parses the brand list, gives each brand a sort letter and
 * sorts it in filledData, then groups it into brandMap in initSectionMap. The adapter reads
 * brandMap by consecutive integer keys. Touching a letter looks up its flattened position in
 * getSelectItemNum, and tapping a brand opens the brand prefecture screen with that brand's id.
 */
package app.zalletix.a15998.view.product.productArea.brand;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.a15998.model.javabean.productList.GroupBrandBean;
import app.zalletix.utils.BrandSortComparator;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.number.NumberUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;
import com.sylarix.androidframe.customView.alphabeticalList.PinyinUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.base.BaseAbsActivity;
import com.sylarix.module.base.BaseActivity;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;
import com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter;
import com.sylarix.module.pulltorefresh.PullToRefreshBase;
import com.sylarix.module.pulltorefresh.PullToRefreshPinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 全部品牌列表
 */
public class GoodsBrandAllActivity extends BaseAbsActivity<PullToRefreshPinnedHeaderListView> implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2 {

    private TextView titleTv;

    private PinnedHeaderListView pinnedListView;
    private BrandAllAdapter adapter;

    /**
     * Keys are section indexes 0, 1, 2… in bar letter order. The adapter looks sections up by
     * these keys, so they must stay contiguous from zero.
     */
    private LinkedHashMap<Integer, GroupBrandBean> brandMap = new LinkedHashMap<Integer, GroupBrandBean>();
    private AlphabeticalBar sideBar;
    private TextView dialog;//悬浮title
    private BrandSortComparator pinyinComparator;//排序规则

    /**
     * Both are read from intent extras in initView, before initTitle and the first load use them,
     * and either may be null.
     */
    private String brandClassId, brandName;

    /**
     * 将分组中所有的数据，添加到新的list中
     */
    private LinkedList<GoodsAllBrandBean> sourceDateList = new LinkedList<GoodsAllBrandBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_goods_brand_all, R.layout.title_default);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start and end are reported under the same page name so the statistics service can pair
        // them into one visit.
        StatService.onPageStart(this, "品牌列表");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "品牌列表");
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        brandClassId = intent.getStringExtra("BrandClassId");
        brandName = intent.getStringExtra("BrandName");
        initTitle();
        initCurrentLv();

    }

    private void initCurrentLv() {
        // The refreshable view is the pinned-header list inside the base class's pull-to-refresh
        // wrapper, and the adapter is attached to that list, not to the wrapper.
        pinnedListView = pullToRefreshAdapterViewBase.getRefreshableView();
        getPullToRefreshAdapterViewBase().setOnRefreshListener(this);
        adapter = new BrandAllAdapter();
        pinnedListView.setAdapter(adapter);
        setFooterText("");
        setFooterViewBgColor(R.color.white);

        // 按首字母排序的比较器
        pinyinComparator = new BrandSortComparator();

        sideBar = (AlphabeticalBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new AlphabeticalBar.OnTouchingLetterChangedListener() {

            // Called with the letter under the finger as it moves across the side bar.
            @Override
            public void onLetterChanged(String s)
            {
                // 该字母首次出现的位置
                dialog.setText(s);
                dialog.setVisibility(View.VISIBLE);
                int position = getSelectItemNum(s);
                LogUtil.debug(BaseActivity.TAG, "mSortList=" + position);
                // -1 means no section starts with this letter, so the list keeps its current
                // scroll position.
                if (position != -1) {
                    pinnedListView.setSelection(position);
                }

            }

            @Override
            public void onLetterChangeEnd() {
                // Hides the floating letter once the touch on the bar ends.
                dialog.setVisibility(View.GONE);
            }
        });

    }


    private void initTitle() {
        findViewById(R.id.ibt_back).setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.tv_title);
        // With no brand name passed, a fixed all-brands title is shown instead.
        if (StringUtils2.isEmpty(brandName)) {
            titleTv.setText("全部品牌");
        } else {
            StringUtils2.setText(titleTv, brandName);
        }
    }

    @Override
    public void onPullDownToRefresh(com.sylarix.module.pulltorefresh.PullToRefreshBase refreshView) {
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // An absent or empty class id is sent as "0".
        String classId = StringUtils2.isEmpty(brandClassId) ? "0" : brandClassId;
        EasySupportApi.getInstance().getAllBrandList(AppSession.getCustomerId() + "", classId, callback);
    }

    /**
     * onFinish also completes the refresh, so a load that fails before onSuccess still stops the
     * pull-to-refresh indicator.
     */
    private ApiRequestCallback callback = new ApiRequestCallback(this, false, false) {

        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            // Old data is dropped first, because initSectionMap only adds to brandMap and
            // getSelectItemNum only appends to sourceDateList.
            if (!sourceDateList.isEmpty()) {
                sourceDateList.clear();
            }
            if (!brandMap.isEmpty()){
                brandMap.clear();
            }
            String brandListStr = response.getResultString("brandList");
            List<GoodsAllBrandBean> brandList = JsonUtil.getInstance().listFromJson(brandListStr, GoodsAllBrandBean.class);
            // filledData returns sorted copies, and initSectionMap groups them and notifies the
            // adapter.
            initSectionMap(filledData(brandList));
            getPullToRefreshAdapterViewBase().onRefreshComplete();
        }

        @Override
        public void onFinish(int finishState) {
            getPullToRefreshAdapterViewBase().onRefreshComplete();
        }

    };

    /**
     * Rows come from BrandAllAdapter, so the base class's row hook returns nothing.
     */
    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected void viewHandler() {
        setFooterVisible(View.GONE);
    }

    @Override
    protected void onDataPrepare(boolean isRefresh) {

    }

    /**
     * Reads brandMap directly: each section is the map entry at that index, and its rows are that
     * section's sorted brands.
     */
    class BrandAllAdapter extends SectionedBaseAdapter {

        /**
         * Row clicks read the bean from the view tag, so item and id lookups are not needed.
         */
        @Override
        public Object getItem(int paramInt1, int paramInt2) {
            return null;
        }

        @Override
        public long getItemId(int paramInt1, int paramInt2) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return brandMap.size();
        }

        @Override
        public int getCountForSection(int section) {
            // section must be a key present in brandMap, which holds for 0 up to size minus one as
            // initSectionMap builds it.
            return brandMap.get(section).getSortModels().size();
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            GoodsAllBrandBean data = brandMap.get(section).getSortModels().get(position);
            if (convertView == null) {
                LayoutInflater lif = LayoutInflater.from(parent.getContext());
                convertView = lif.inflate(R.layout.item_brand_all_main, null);
            }
            View itemView = ViewUtils.get(convertView, R.id.item_brand_all_main_ll);
            // A new listener is set on each bind. It reads the bean from the tag, so a recycled
            // row opens the brand it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    GoodsAllBrandBean bean = (GoodsAllBrandBean) view.getTag();
                    if (bean != null) {
                        Intent intent = new Intent(GoodsBrandAllActivity.this, BrandPrefectureRcyActivity.class);
                        // Passes a brand marker, the brand id and the current user's store id, the
                        // last two converted to int.
                        intent.putExtra("isBrand", "brand");
                        intent.putExtra("CURRENT_BRAND_ID", NumberUtils.toInt(bean.getBrandId()));
                        intent.putExtra("CURRENT_BRAND_STOREID", NumberUtils.toInt(AppSession.currentUser.getStoreId()));
                        startActivity(intent, false);
                    }
                }
            });
            ImageView logoIv = (ImageView) ViewUtils.get(convertView, R.id.item_brand_all_main_logo);
            ImageLoader.getInstance().loadImage(data.getBrandLogo(), R.drawable.list_loading_goods2, logoIv);
            TextView brandNameTv = (TextView) ViewUtils.get(convertView, R.id.item_brand_all_main_title);
            StringUtils2.setText(brandNameTv, data.getBrandName());
            // Set after binding so the listener above finds this row's bean.
            itemView.setTag(data);
            return convertView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            // The header text is the section's letter, for example "A" or "#".
            String index = brandMap.get(section).getFirstLetters();

            if (convertView == null) {
                LayoutInflater lif = LayoutInflater.from(parent.getContext());
                convertView = lif.inflate(R.layout.item_brand_all_head, null);
            }

            TextView catalog = (TextView) ViewUtils.get(convertView, R.id.item_brand_all_head_catalog);
            StringUtils2.setText(catalog, index);
            return convertView;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                // Only the back button is routed here; any other id falls through the switch.
                finishAnimation();
                break;
        }
    }

    /**
     * 返回字母在列表中首次出现的位置，未找到时返回 -1
     */
    private int getSelectItemNum(String filterName) {

        // Builds a flat list with one entry per header followed by one per brand, in the order the
        // list displays them.
        for (int i = 0; i < brandMap.size(); i++) {
            GoodsAllBrandBean parentBean = new GoodsAllBrandBean();
            parentBean.setSortLetters(brandMap.get(i).getFirstLetters());
            sourceDateList.add(parentBean);
            List<GoodsAllBrandBean> cNameList = brandMap.get(i).getSortModels();
            for (int j = 0; j < cNameList.size(); j++) {
                GoodsAllBrandBean cBean = new GoodsAllBrandBean();
                cBean.setSortLetters(cNameList.get(j).getSortLetters());
                sourceDateList.add(cBean);
            }
        }
        LogUtil.debug(TAG, "mSortList--" + sourceDateList.size());
        // Returns the first matching index plus one. For sections A with two brands and B with
        // one, the flat list is A, A, A, B, B, so "B" matches index 3 and 4 is returned. Entries
        // appended by earlier calls come after the first copy, so the first match does not change.
        for (int index = 0; index < sourceDateList.size(); index++) {
            if (filterName.equals(sourceDateList.get(index).getSortLetters() + "")) {
                return index + 1;
            }
        }

        return -1;
    }


    /**
     * 为ListView填充数据
     */
    private List<GoodsAllBrandBean> filledData(List<GoodsAllBrandBean> date) {


        // New beans are built rather than reusing the parsed ones, and they carry only the name,
        // logo, id and the computed sort letter.
        List<GoodsAllBrandBean> mSortList = new ArrayList<GoodsAllBrandBean>();

        for (int i = 0; i < date.size(); i++) {
            GoodsAllBrandBean destC = new GoodsAllBrandBean();
            GoodsAllBrandBean sourceC = date.get(i);

            String mBrandName = sourceC.getBrandName();
            destC.setBrandName(mBrandName);
            destC.setBrandLogo(sourceC.getBrandLogo());
            destC.setBrandId(sourceC.getBrandId());

            // Example: if getFirstLetter returns "b", it becomes "B" and matches. A digit, a
            // symbol or a multi-character result falls to "#", as does an empty name.
            if (!StringUtils2.isEmpty(mBrandName)) {
                // 汉字转换成拼音
                String pinyin = PinyinUtils.getFirstLetter(mBrandName);
                String sortString = pinyin.toUpperCase();

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    destC.setSortLetters(sortString.toUpperCase());
                } else {
                    destC.setSortLetters("#");
                }
            } else {
                destC.setSortLetters("#");
            }

            // Copies are added unsorted. The sort below by BrandSortComparator then fixes the
            // order of brands within each letter section, since initSectionMap keeps the order in
            // which it meets them.
            mSortList.add(destC);
        }

        // 根据a-z进行排序源数据
        Collections.sort(mSortList, pinyinComparator);
        LogUtil.debug(TAG, "mSortList=" + mSortList.size());
        return mSortList;

    }


    /**
     * 按字母表顺序把数据分组存入 brandMap
     */
    private void initSectionMap(List<GoodsAllBrandBean> date) {
        /**
         * 记录已经建立分组的首字母
         */
        List<String> firstLettersList = new ArrayList<String>();
        // Next free section key. It rises only when a letter gets a section, so the keys stay
        // contiguous.
        int itemnNum = 0;


        // Walking the bar's letters in order fixes the section order. A sort letter absent from
        // LETTERS never gets a section or rows.
        for (int j = 0; j < AlphabeticalBar.LETTERS.length; j++) {
            GroupBrandBean section = null;
            String charaString = AlphabeticalBar.LETTERS[j];
            List<GoodsAllBrandBean> list = null;
            for (int i = 0; i < date.size(); i++) {
                GoodsAllBrandBean mBean = date.get(i);
                if (charaString.equals(mBean.getSortLetters() + "")) {
                    // The first match of this letter opens a new list and section. Later matches
                    // find the letter already recorded and only append to that list.
                    if (!firstLettersList.contains(charaString)) {
                        list = new ArrayList<GoodsAllBrandBean>();
                        section = new GroupBrandBean();
                        section.setFirstLetters(charaString);
                    }
                    // Added on every match, so the list holds repeats. This changes only its size,
                    // not the result of the contains check.
                    firstLettersList.add(charaString);
                    if (list != null) {
                        list.add(mBean);
                    }
                }
            }
            // A letter with no brands leaves list null and is skipped. Example: sort letters A, A,
            // C give key 0 for A with two brands and key 1 for C with one, provided A comes before
            // C in LETTERS.
            if (list != null) {
                section.setSortModels(list);
                brandMap.put(itemnNum, section);
                itemnNum++;
            }
        }

        LogUtil.debug(TAG, "brandMap=" + brandMap.toString());
        // Called once brandMap is complete, so the adapter redraws all sections together.
        adapter.notifyDataSetChanged();

    }

}
