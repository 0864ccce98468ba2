/*
 * Loads the customer's supplier list and shows it as an A-Z sectioned list with pinned letter
 * headers and a side index bar. On a successful response, suppliers become brand entries with a
 * sort letter; these are sorted and grouped into groupMap, whose keys run from 0 to n-1 in section
 * order. The adapter reads sections and rows only from groupMap. Touching the index bar shows the
 * letter in a hint and scrolls to that letter, and tapping a row opens the supplier's zone.
 */
package app.zalletix.a15998.view.productList.supplier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.api.EasySupportApi;
import app.zalletix.a15998.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.a15998.model.javabean.productList.GoodsSupplierBean;
import app.zalletix.a15998.model.javabean.productList.GroupBrandBean;
import app.zalletix.a15998.core.AppSession;
import app.zalletix.center.PageRouter;
import app.zalletix.utils.BrandSortComparator;

import com.sylarix.androidframe.Component.imageLoader.ImageLoader;
import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.customView.alphabeticalList.AlphabeticalBar;
import com.sylarix.androidframe.customView.alphabeticalList.PinyinUtils;
import com.sylarix.androidframe.utils.json.JsonUtil;
import com.sylarix.module.common.ApiRequestCallback;
import com.sylarix.module.common.JsonResponse;
import com.sylarix.module.common.LogUtil;
import com.sylarix.module.pinnedheaderlistview.PinnedHeaderListView;
import com.sylarix.module.pinnedheaderlistview.SectionedBaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class GoodsClassAllSupplierView {

    private final static String TAG = "GoodsClassAllSupplierView";
    /**
     * Maps a section index to its group. groupByLetter fills the keys densely from 0, so get(i)
     * works like list indexing.
     */
    private LinkedHashMap<Integer, GroupBrandBean> groupMap = new LinkedHashMap<>();
    /**
     * Flat list of header and brand entries that findPositionForLetter builds; only onSuccess
     * clears it.
     */
    private LinkedList<GoodsAllBrandBean> sortedBrands = new LinkedList<>();
    private BrandSortComparator sorter;//比较器
    private BrandAllAdapter adapter;
    private PinnedHeaderListView listView;
    private TextView hintView;
    private AlphabeticalBar indexBar;
    private AllSupplierActivity activity;

    public GoodsClassAllSupplierView(AllSupplierActivity activity, PinnedHeaderListView pinnedHeaderListView, AlphabeticalBar indexBar, TextView hintView) {

        this.activity = activity;
        this.indexBar = indexBar;
        this.hintView = hintView;
        this.listView = pinnedHeaderListView;
        this.loadCallback = createLoadCallback();
        // init runs right after this request is sent, and onSuccess relies on the adapter and
        // sorter that init creates.
        EasySupportApi.getInstance().getSupplierList(AppSession.getCustomerId() + "", "1", loadCallback);
        init();
    }

    private void init() {
        //选择品牌
        adapter = new BrandAllAdapter();
        // The adapter takes its sections and rows from groupMap, so groupByLetter only has to
        // notify it.
        listView.setAdapter(adapter);
        sorter = new BrandSortComparator();
        indexBar.setOnTouchingLetterChangedListener(new AlphabeticalBar.OnTouchingLetterChangedListener() {
            @Override
            public void onLetterChanged(String firstLetters) {
                // Each letter touched shows in the hint, and the hint is hidden again when
                // touching ends.
                hintView.setText(firstLetters);
                hintView.setVisibility(View.VISIBLE);
                //该字母首次出现的位置
                int position = findPositionForLetter(firstLetters);
                LogUtil.debug(TAG, "mSortList=" + position);
                // -1 means no entry has that letter, so the list stays where it is.
                if (position != -1) {
                    listView.setSelection(position);
                }
            }

            @Override
            public void onLetterChangeEnd() {
                hintView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 查找该字母首次出现的位置
     */
    private int findPositionForLetter(String firstLetters) {

        //把数据合在一起
        for (int i = 0; i < groupMap.size(); i++) {
            // Lays the groups out as list rows: first a header entry carrying the group letter,
            // then one entry per brand carrying that brand's letter.
            GoodsAllBrandBean sectionBrandBean = new GoodsAllBrandBean();
            sectionBrandBean.setSortLetters(groupMap.get(i).getFirstLetters());
            sortedBrands.add(sectionBrandBean);
            List<GoodsAllBrandBean> detailBrandList = (groupMap.get(i).getSortModels());
            for (int j = 0; j < detailBrandList.size(); j++) {
                GoodsAllBrandBean detailBrandBean = new GoodsAllBrandBean();
                detailBrandBean.setSortLetters(detailBrandList.get(j).getSortLetters());
                sortedBrands.add(detailBrandBean);
            }
        }
        LogUtil.debug(TAG, "mSortList--" + sortedBrands.size());

        int position = -1;
        for (int i = 0; i < sortedBrands.size(); i++) {
            // Concatenating with "" turns a null letter into "null", which matches no index
            // letter.
            if (firstLetters.equals("" + sortedBrands.get(i).getSortLetters())) {
                // The result is the index after the first match, and the first match is the
                // group's header entry. For example, group A with two brands and group B with one
                // give [A, A, A, B, B], so "B" matches index 3 and 4 is returned.
                position = i + 1;
                break;
            }
        }
        return position;
    }

    private class BrandAllAdapter extends SectionedBaseAdapter {
        private final List<GoodsSupplierBean.GoodsSubSupplier> suppliers = new ArrayList<>();

        public void clear() {
            suppliers.clear();
            notifyDataSetChanged();
        }

        public void addData(List<GoodsSupplierBean.GoodsSubSupplier> data) {
            // A null list adds nothing, but the adapter is still notified.
            if (data != null) {
                suppliers.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public Object getItem(int section, int position) {
            return null;
        }

        @Override
        public long getItemId(int section, int position) {
            return 0;
        }

        @Override
        public int getSectionCount() {
            return groupMap.size();
        }

        @Override
        public int getCountForSection(int section) {
            // The rows in a section are the brands of that letter group.
            return groupMap.get(section).getSortModels().size();
        }

        @Override
        public View getItemView(int section, int position, View convertView, ViewGroup parent) {
            GoodsAllBrandBean detailBrandBean = groupMap.get(section).getSortModels().get(position);
            // A recycled row is reused when one is given; otherwise the layout is inflated without
            // a parent.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                convertView = inflater.inflate(R.layout.item_brand_all_main, null);
            }
            //具体到品牌
            View linearLayout = ViewUtils.findView(convertView, R.id.item_brand_all_main_ll);
            // The listener reads the brand from the row's tag, which is reset below on every bind,
            // so a recycled row opens the brand it now shows.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoodsAllBrandBean brandBean = (GoodsAllBrandBean) v.getTag();
                    if (brandBean != null) {
                        // brandId holds the supplier id copied in buildBrandList, and it is paired
                        // with the current user's store id.
                        PageRouter.openSupplierZone(activity, brandBean.getBrandId(), AppSession.currentUser.getStoreId());
                    }
                }
            });
            ImageView brandLogo = (ImageView) ViewUtils.findView(convertView, R.id.item_brand_all_main_logo);
            ImageLoader.getInstance().display(detailBrandBean.getBrandLogo(), R.drawable.list_loading_goods2, brandLogo);
            StringUtils2.setTextOrEmpty((TextView) ViewUtils.findView(convertView, R.id.item_brand_all_main_title), detailBrandBean.getBrandName());

            linearLayout.setTag(detailBrandBean);
            return convertView;
        }

        @Override
        public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
            // The header text is the group's sort letter.
            String firstLetters = groupMap.get(section).getFirstLetters();
            if (convertView == null) {
                LayoutInflater layoutInflator = LayoutInflater.from(parent.getContext());
                convertView = layoutInflator.inflate(R.layout.item_brand_all_head, null);
            }
            //首字母头
            StringUtils2.setTextOrEmpty((TextView) ViewUtils.findView(convertView, R.id.item_brand_all_head_catalog), firstLetters);
            return convertView;
        }

    }

    private List<GoodsAllBrandBean> buildBrandList(List<GoodsSupplierBean.GoodsSubSupplier> supplierBeanList) {
        // Copies each supplier's name, logo and id into a brand entry, with the supplier id going
        // into brandId.
        List<GoodsAllBrandBean> torSort = new ArrayList<>();
        for (int i = 0; i < supplierBeanList.size(); i++) {
            GoodsAllBrandBean brand = new GoodsAllBrandBean();
            GoodsSupplierBean.GoodsSubSupplier subSupplier = supplierBeanList.get(i);
            String name = subSupplier.getSupplierName();
            brand.setBrandName(name);
            brand.setBrandLogo(subSupplier.getSupplierLogo());
            brand.setBrandId(subSupplier.getSupplierId());

            //汉字转换成拼音
            if (!StringUtils2.isBlankOrNull(name)) {
                // The sort letter is the upper-cased first pinyin letter when that is exactly one
                // of A-Z; any other result, or a blank or null name, gives "#". For example, "z"
                // becomes "Z" and "1" becomes "#".
                String pinyin = PinyinUtils.getFirstLetter(name).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (pinyin.matches("[A-Z]")) {
                    brand.setSortLetters(pinyin.toUpperCase());
                } else {
                    brand.setSortLetters("#");
                }
            } else {
                brand.setSortLetters("#");
            }
            torSort.add(brand);
        }
        // Sorting with the comparator sets the order in which each letter group is filled.
        Collections.sort(torSort, sorter);
        LogUtil.debug(TAG, "mSortList=" + torSort.size());
        return torSort;
    }

    private void groupByLetter(List<GoodsAllBrandBean> mSortList) {

        //按首字母重新组装好新Map并缓存
        List<String> Letters = new ArrayList<>();
        // Walks AlphabeticalBar.LETTERS in order and collects the brands with each letter into one
        // group. Letters with no brands get no section, so the keys stay consecutive; for example,
        // sort letters [A, A, C] give {0: A with 2, 1: C with 1}. Brands whose letter is not in
        // LETTERS join no group.
        int groupSort = 0;
        String[] keyArray = AlphabeticalBar.LETTERS;
        for (int i = 0; i < keyArray.length; i++) {
            String key = keyArray[i];
            List<GoodsAllBrandBean> childList = null;
            GroupBrandBean groupBean = null;
            for (int j = 0; j < mSortList.size(); j++) {
                GoodsAllBrandBean bean = mSortList.get(j);
                //组装好每一个字母对应的集合，并存入对应的Map
                if (key.equals("" + bean.getSortLetters())) {
                    // Only the first brand found for a letter creates that letter's group; later
                    // brands are just appended to it.
                    if (!Letters.contains(key)) {
                        childList = new ArrayList<>();
                        groupBean = new GroupBrandBean();
                        groupBean.setFirstLetters(key);
                    }
                    Letters.add(key);
                    if (childList != null) {
                        childList.add(bean);
                    }
                }
            }
            if (childList != null) {
                groupBean.setSortModels(childList);
                // Keys start from 0 on each call, so groupMap must be empty on entry, and
                // onSuccess clears it first.
                groupMap.put(groupSort, groupBean);
                groupSort++;
            }
        }
        LogUtil.debug(TAG, "brandMap  11==>" + groupMap.toString());
        // Redraws the sections from the new groups.
        adapter.notifyDataSetChanged();
    }

    /**
     * This is assigned in the constructor before the request is sent, because that request is
     * given this callback.
     */
    private ApiRequestCallback loadCallback;

    private ApiRequestCallback createLoadCallback() {
        return new ApiRequestCallback(this.activity, false, false) {

        @Override
        public void onSuccess(JsonResponse jsonResponse) throws Exception {
            activity.stopLoading();
            // Both caches are cleared so that a repeated response replaces the previous result
            // instead of adding to it.
            if (!sortedBrands.isEmpty()) {
                sortedBrands.clear();
            }
            if (!groupMap.isEmpty()) {
                groupMap.clear();
            }
            // The result is parsed with Gson, and a missing supplier list is treated as an empty
            // one.
            GoodsSupplierBean goodsSupplierBean = JsonUtil.getGson().fromJson(jsonResponse.getResult(), GoodsSupplierBean.class);
            List<GoodsSupplierBean.GoodsSubSupplier> goodsSubSupplierList = goodsSupplierBean.getSupplierList();
            if (goodsSubSupplierList == null) {
                goodsSubSupplierList = new ArrayList<>();
            }

            // The adapter's supplier list is emptied and then refilled with this response.
            if (adapter.getCount() > 0) {
                adapter.clear();
            }
            adapter.addData(goodsSubSupplierList);
            // Building, sorting and then grouping leaves groupMap complete before groupByLetter
            // notifies the adapter.
            List<GoodsAllBrandBean> brandBeen = buildBrandList(goodsSubSupplierList);
            groupByLetter(brandBeen);
        }

        @Override
        public void onFinish(int statusCode) {
        }
    };
    }

}
