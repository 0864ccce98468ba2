/*
 * Builds one attribute row per SKU property, stacked vertically, and turns the user's picks into a
 * SKU id. Each row reports a pick through skuSelectListener. The view then reports the current id
 * to ISkuIdCallBack and recomputes stock for every value in the other rows, passing the counts
 * back through updateGroupItem. An id is found by joining each row's selected group with ";" and
 * comparing the result with the property group stored on each SKU entry. setData pairs those
 * entries with their item info by skuId.
 */
package app.zalletix.a15998.view.storeService.subscribe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import app.zalletix.a15998.model.javabean.productDetail.ProPpathIdMapBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuIdInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuItemInfoBean;
import app.zalletix.a15998.model.javabean.productDetail.ProSkuPropsBean;
import app.zalletix.a15998.model.javabean.productDetail.SkuViewStoreCountBean;
import app.zalletix.a15998.model.javabean.storeService.ServiceSkuInfoBean;
import app.zalletix.a15998.view.productDetail.ProSkuItemNewView;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;

/**
 * 商品属性选择view-云店预约sku选择用
 */

public class ServiceSubscribeSkuView extends LinearLayout implements ProSkuItemNewView.ISkuSelectListener {


    private Context mContext;
    /**
     * Read by setData, so it must be set first. When true, rows are told to ignore stock and
     * updateSkuClickable returns at once.
     */
    private boolean allClickAble;//所有规格属性可点击

    /**
     * Rows in the order they were added. A row's index here is its child index and the view index
     * used for stock updates.
     */
    private ArrayList<ProSkuItemNewView> proSkuItemViewList = new ArrayList<>();
    /**
     * Holds only the SKU entries that have both a path mapping and item info. Every setData
     * rebuilds it.
     */
    private ArrayList<ProSkuIdInfoBean> proSkuIdInfoList;
    private ProSkuPropsBean[] skuPropsList;

    private ISkuIdCallBack mCallBack;

    public ServiceSubscribeSkuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    public ServiceSubscribeSkuView(Context context) {
        this(context, null);
    }

    public ServiceSubscribeSkuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 所有规格属性可点击
     */
    public void setAllClickAble(boolean clickAble) {
        this.allClickAble = clickAble;
    }

    public void setSkuidCallback(ISkuIdCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setData(ServiceSkuInfoBean data) {
        skuPropsList = data.getSkuProps();
        proSkuIdInfoList = getProSkuIdInfo(data.getPpathIdMap(), data.getItemInfoList());
        proSkuItemViewList.clear();
        removeAllViews();
        // Old rows are already removed here, so empty property data leaves the view blank and adds
        // no layout listener.
        if (null == skuPropsList || skuPropsList.length <= 0) return;
        //布局渲染完成之后根据库存信息设置属性项是否可选中
        addOnLayoutChangeListener(new SkuLayoutChangeListener(skuPropsList.length));
        for (int i = 0; i < skuPropsList.length; i++) {
            ProSkuPropsBean model = skuPropsList[i];
            ProSkuItemNewView itemView = new ProSkuItemNewView(mContext);
            itemView.setSkuSelectListener(this);
            itemView.setOperatottpeType(1);
            itemView.setData(model);
            if (allClickAble) {
                itemView.setIgnoreStoreCount(true);
            }
            proSkuItemViewList.add(itemView);
            addView(itemView);
        }

        // Every value in every row gets the same fixed count, because stock is ignored in this
        // mode.
        if (allClickAble) {
            for (ProSkuItemNewView skuItemView : proSkuItemViewList) {
                for (int i = 0; i < skuItemView.getValueSize(); i++) {
                    skuItemView.updateGroupItem(i, 1000);
                }
            }
        }
    }

    private ArrayList<ProSkuIdInfoBean> getProSkuIdInfo(ProPpathIdMapBean[] ppathIdMapBeans, ProSkuItemInfoBean[] skuItemInfoBeans) {
        ArrayList<ProSkuIdInfoBean> proSkuIdList = new ArrayList<>();
        // Pairs each path entry with the first item info that has the same skuId. Path entries
        // with no match are dropped, and null or empty path data gives an empty list.
        if (null != ppathIdMapBeans && ppathIdMapBeans.length > 0) {
            for (int i = 0; i < ppathIdMapBeans.length; i++) {
                for (int j = 0; j < skuItemInfoBeans.length; j++) {
                    if (StringUtils2.isEqual(ppathIdMapBeans[i].getSkuId(), skuItemInfoBeans[j].getSkuId())) {
                        ProSkuIdInfoBean proSkuIdInfoBean = new ProSkuIdInfoBean();
                        proSkuIdInfoBean.setSkuId(ppathIdMapBeans[i].getSkuId());
                        proSkuIdInfoBean.setProSkuItemInfo(skuItemInfoBeans[j]);
                        proSkuIdInfoBean.setProPpathIdMap(ppathIdMapBeans[i]);
                        proSkuIdList.add(proSkuIdInfoBean);
                        break;
                    }
                }
            }
        }

        return proSkuIdList;
    }

    /**
     * 重置SkuId
     */
    private void refreshSkuId() {
        // Does nothing without a callback. It always sends an empty id first, so the listener is
        // cleared whenever a pick is incomplete. The real id is sent only once every row has a
        // selection.
        if (null != mCallBack) {
            mCallBack.skuIdBack("");
            boolean canStartTrade = true;
            for (ProSkuItemNewView itemView : proSkuItemViewList) {
                if (StringUtils2.isEmpty(itemView.getSelectSkuIdGroup())) {
                    canStartTrade = false;
                    break;
                }
            }

            if (canStartTrade) {
                mCallBack.skuIdBack(getSkuId());
            }

        }
    }

    /**
     * 获取SkuId
     */
    public String getSkuId() {
        boolean canStartTrade = true;
        // Example: if the rows return "1:10" and "2:20", the result is "1:10;2:20" after the
        // trailing separator is cut. This must equal a stored group exactly, including order.
        StringBuffer skuIdGroupBuffer = new StringBuffer();
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            if (StringUtils2.isEmpty(proSkuItemViewList.get(i).getSelectSkuIdGroup())) {
                canStartTrade = false;
                break;
            }
            skuIdGroupBuffer.append(proSkuItemViewList.get(i).getSelectSkuIdGroup() + ";");
        }

        // Stays "0" when a row lacks a pick, when there are no rows, or when nothing matches. If
        // several entries match, the last one wins because the loop does not stop early.
        String skuId = "0";
        if (canStartTrade && skuIdGroupBuffer.length() > 0) {
            skuIdGroupBuffer.deleteCharAt(skuIdGroupBuffer.length() - 1);
            String skuPropGroup = skuIdGroupBuffer.toString();
            for (ProSkuIdInfoBean skuIdInfoBean : proSkuIdInfoList) {
                if (skuIdInfoBean.getProPpathIdMap().getSkuPropsGroup().equals(skuPropGroup)) {
                    skuId = skuIdInfoBean.getSkuId();
                }
            }
        }
        return skuId;
    }


    /**
     * 获取会员价
     */
    public String getMemberPrice() {
        // With an incomplete pick, getSkuId returns "0", which is then looked up like any other
        // id. If nothing matches, the result is "0".
        String skuId = getSkuId();
        if (!StringUtils2.isEmpty(skuId) && proSkuIdInfoList != null && proSkuIdInfoList.size() > 0) {
            for (ProSkuIdInfoBean skuIdInfoBean : proSkuIdInfoList) {
                if (skuIdInfoBean.getSkuId().equals(skuId))
                    return skuIdInfoBean.getProSkuItemInfo().getMemberPrice();
            }
        }
        return "0";
    }

    /**
     * 获取商品型号说明
     */
    public String getSkuRemark(String skuId) {
        // Returns the value from the first entry with this id. An empty id, missing data or no
        // match gives an empty string. The two getters below use the same lookup.
        if (!StringUtils2.isEmpty(skuId) && proSkuIdInfoList != null && proSkuIdInfoList.size() > 0) {
            for (ProSkuIdInfoBean skuIdInfoBean : proSkuIdInfoList) {
                if (skuIdInfoBean.getSkuId().equals(skuId))
                    return skuIdInfoBean.getProSkuItemInfo().getRemark();
            }
        }
        return "";
    }

    /**
     * 获取商品型号名称
     */
    public String getSkuValueName(String skuId) {
        if (!StringUtils2.isEmpty(skuId) && proSkuIdInfoList != null && proSkuIdInfoList.size() > 0) {
            for (ProSkuIdInfoBean skuIdInfoBean : proSkuIdInfoList) {
                if (skuIdInfoBean.getSkuId().equals(skuId))
                    return skuIdInfoBean.getProSkuItemInfo().getValueName();
            }
        }
        return "";
    }

    /**
     * 获取商品图片
     */
    public String getSkuPicUrl(String skuId) {
        if (!StringUtils2.isEmpty(skuId) && proSkuIdInfoList != null && proSkuIdInfoList.size() > 0) {
            for (ProSkuIdInfoBean skuIdInfoBean : proSkuIdInfoList) {
                if (skuIdInfoBean.getSkuId().equals(skuId))
                    return skuIdInfoBean.getProSkuItemInfo().getPicUrl();
            }
        }
        return "";
    }

    /**
     * 判断-计算扩展属性项可点击状态
     */
    private void updateSkuClickable(String skuCategoryId) {
        if (allClickAble) return;
        SparseArray<ProSkuPropsBean> otherSkuInfoArray = new SparseArray<>();
        // Collects the rows whose category id differs from the given string, keyed by row index.
        // With the empty string passed at layout time, every row whose category id is not empty is
        // included.
        for (int i = 0; i < proSkuItemViewList.size(); i++) {
            ProSkuItemNewView otherSkuView = proSkuItemViewList.get(i);
            if (!skuCategoryId.equals(otherSkuView.getSkuCategoryId())) {
                otherSkuInfoArray.put(i, otherSkuView.getModel());
            }
        }

        ArrayList<SkuViewStoreCountBean> disableData = getSkuItemsCountInfo(otherSkuInfoArray);
        if (disableData.size() > 0) {

            for (SkuViewStoreCountBean skuViewStoreCountBean : disableData) {
                proSkuItemViewList.get(skuViewStoreCountBean.getViewIndex()).updateGroupItem(skuViewStoreCountBean.getPostion(), skuViewStoreCountBean.getStoreCount());
            }
        }
    }

    /**
     * 获取非已选规格组可用的库存数集合
     *
     * @return 库存信息
     */
    private ArrayList<SkuViewStoreCountBean> getSkuItemsCountInfo(SparseArray<ProSkuPropsBean> otherSkuInfoArray) {
        ArrayList<SkuViewStoreCountBean> storeCountInfoList = new ArrayList<>();

        // For each value in each collected row, builds a trial group from that value plus the
        // current picks of all other rows. It then sums the quantity of every SKU whose stored
        // group holds all of those items.
        for (int i = 0; i < otherSkuInfoArray.size(); i++) {
            int viewPostion = otherSkuInfoArray.keyAt(i);
            ProSkuPropsBean otherSkuInfo = otherSkuInfoArray.valueAt(i);
            String skuIdGroupBuffer = otherSkuInfo.getPropId() + "";
            ProSkuPropsBean.Value[] itemValues = otherSkuInfo.getValues();
            for (int j = 0; j < itemValues.length; j++) {
                String skuIdItem = skuIdGroupBuffer + ":" + itemValues[j].getValueId();
                String skuIdGroup = "";
                // Example: row 0 has picked "1:10", and row 1 has values 20 and 21. For value 21
                // the trial group is "1:10;2:21". The value's own row always adds an item, so the
                // group is never empty and the last ";" can always be cut.
                for (int k = 0; k < proSkuItemViewList.size(); k++) {

                    if (k == viewPostion) {
                        skuIdGroup += (skuIdItem + ";");
                    } else {
                        // A row with no pick adds nothing. Its property stays open, so matching
                        // entries with any value in that row are counted.
                        String selectSkuIdGroup = proSkuItemViewList.get(k).getSelectSkuIdGroup();
                        if (!StringUtils2.isEmpty(selectSkuIdGroup)) {
                            skuIdGroup += (selectSkuIdGroup + ";");
                        }
                    }
                }

                skuIdGroup = skuIdGroup.substring(0, skuIdGroup.length() - 1);
                // Stays zero when no entry matches or every match has zero quantity.
                int storeCount = 0;
                for (ProSkuIdInfoBean skuIdInfoBean : proSkuIdInfoList) {
                    String correctSkuPropGroup = skuIdInfoBean.getProPpathIdMap().getSkuPropsGroup();
                    if (isSkuPropGroupContains(correctSkuPropGroup, skuIdGroup)) {
                        storeCount += skuIdInfoBean.getProSkuItemInfo().getQuantity();
                    }
                }

                SkuViewStoreCountBean itemCount = new SkuViewStoreCountBean();
                itemCount.setPostion(j);
                itemCount.setStoreCount(storeCount);
                itemCount.setViewIndex(viewPostion);
                itemCount.setValue(itemValues[j]);
                storeCountInfoList.add(itemCount);
            }
        }

        return storeCountInfoList;
    }

    /**
     * 检测正确的组合中是否包含已选组合的每一项
     *
     * @param correctSkuPropGroup 正确的组合
     * @param checkSkuPropGroup   已选组合
     */
    private boolean isSkuPropGroupContains(String correctSkuPropGroup, String checkSkuPropGroup) {
        boolean isContains = false;
        // Order does not matter here, so "2:21;1:10" counts as contained in "1:10;2:21".
        String[] checkItemGroup = checkSkuPropGroup.split(";");
        for (int i = 0; i < checkItemGroup.length; i++) {
            // Whole-item matching: "1:1" does not match inside "1:10". An empty check string
            // yields false.
            if (!(";" + correctSkuPropGroup + ";").contains(";" + checkItemGroup[i] + ";")) {
                return false;
            } else {
                isContains = true;
            }
        }

        return isContains;
    }

    /**
     * sku选择回调接口
     */
    @Override
    public void skuSelectListener(int viewIndex, String skuGroupData, int position) {
        // The id is reported first. The counts are then recomputed from the selections as they
        // stand after this pick.
        refreshSkuId();
        updateSkuClickable(skuGroupData);
    }

    @Override
    public void selectSkuListener(int lastSelectViewPosition) {
    }

    /**
     * 服务预约sku选择列表layout变化监听-用于初始化设置disable的sku
     */
    private class SkuLayoutChangeListener implements OnLayoutChangeListener {

        private int layoutCount = 1;
        private int itemCount;

        public SkuLayoutChangeListener(int itemCount) {
            this.itemCount = itemCount;
        }

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {

            LogUtil.e("SkuStateOnLayoutChangeListener", layoutCount + "");
            // The first itemCount - 1 layout passes only advance the counter. Every pass after
            // that recomputes the counts with an empty category id. With two rows, the first pass
            // sets the counter to 2 and the second pass runs the update.
            if (layoutCount >= itemCount) {
                updateSkuClickable("");
            } else {
                layoutCount++;
            }
        }
    }

    /**
     * skuId回调
     */
    public interface ISkuIdCallBack {

        /**
         * On each pick this receives an empty string first. When every row is chosen, it is called
         * again with the resolved id, which is "0" if no entry matches.
         */
        void skuIdBack(String skuId);

    }
}
