/*
 * Drives a two-level category list for take-away goods: first-level categories are the groups and
 * second-level ones are the children. The selected group and child indexes are kept in fields. The
 * row views read those fields to choose between plain, selected and selected-with-children
 * layouts, and to draw dividers around the selection. Group and child clicks update the selection
 * and report it through OnClassSelectedListener, which loads goods for a first- or second-level
 * category and receives the third-level list to show. Data arrives through setData, and no group
 * shows children unless some first-level entry has its third-level flag set.
 */
package app.zalletix.a15998.view.product.productMenu.takeAwayProduce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.center.BorderHelper;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean.FirstLevelList;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean.SecondLevelList;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean.ThirdLevelList;

import com.sylarix.androidframe.common.ViewUtils;
import com.sylarix.androidframe.common.display.DensityUtils;
import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.module.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeAwayGoodsClassAdapter extends BaseExpandableListAdapter
        implements ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener {
    private List<FirstLevelList> firstLevelLists = new ArrayList<>();
    private Context context;
    /**
     * Indexes of the selected child and group. childSelected is -1 when no child of the selected
     * group is chosen.
     */
    private int childSelected = 0;
    private int groupSelected = 0;
    private OnClassSelectedListener onClassSelectedListener;
    /**
     * True when any first-level entry reports isShowThree. setData only ever sets it, so it stays
     * true once set. While it is false, every group reports zero children.
     */
    private boolean isHasThirdLevel = false;

    public void setOnClassSelectedListener(OnClassSelectedListener onClassSelectedListener) {
        this.onClassSelectedListener = onClassSelectedListener;
    }

    public TakeAwayGoodsClassAdapter(Context context) {
        this.context = context;
    }

    public void setData(GoodsClassBean goodsClassBean, boolean isClear) {
        if (goodsClassBean != null) {
            // When isClear is false, the new categories are appended after the current ones.
            if (isClear) {
                firstLevelLists.clear();
            }
            firstLevelLists.addAll(goodsClassBean.getFirstLevelList());
            // Scans the whole list, including any earlier entries kept when isClear is false.
            for (FirstLevelList bean : firstLevelLists) {
                if (bean.isShowThree()) {
                    isHasThirdLevel = true;
                    break;
                }
            }
            onGroupExpanded(0);
            notifyDataSetChanged();

        } else {
            onGroupExpanded(0);
            notifyDataSetChanged();
        }

    }

    public boolean isHasThirdLevel() {
        return isHasThirdLevel;
    }

    @Override
    public int getGroupCount() {
        return firstLevelLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Children are hidden for every group unless isHasThirdLevel is set, so those groups are
        // selected like leaf categories.
        return isHasThirdLevel ? firstLevelLists.get(groupPosition).getChildrenCount() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstLevelLists.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return firstLevelLists.get(groupPosition).getSecondLevelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are parsed from the category id strings, so those strings must be numeric. With
        // stable ids, the list can keep its expansion state across notifyDataSetChanged.
        return Long.parseLong(firstLevelLists.get(groupPosition).getFirstLevelId());
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return Long.parseLong(
                (firstLevelLists.get(groupPosition).getSecondLevelList().get(childPosition)
                        .getSecondLevelId()));
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_take_away_goods_class, null);
        }
        FirstLevelList firstClass = (FirstLevelList) getGroup(groupPosition);
        RelativeLayout firstClassRl =
                (RelativeLayout) ViewUtils.findView(convertView, R.id.take_away_goods_first_class_rl);
        RelativeLayout selectedOnlyFirstClassRl =
                (RelativeLayout) ViewUtils.findView(convertView, R.id.take_away_goods_selected_only_first_class_rl);
        RelativeLayout selectedFirstClassRl =
                (RelativeLayout) ViewUtils.findView(convertView, R.id.take_away_goods_selected_first_class_rl);
        // The selected group hides its plain layout and uses one of two selected layouts, chosen
        // by whether it shows children.
        if (groupPosition == groupSelected) {
            firstClassRl.setVisibility(View.GONE);
            int childNum = getChildrenCount(groupPosition);
            if (childNum > 0) {
                selectedFirstClassRl.setVisibility(View.VISIBLE);
                selectedOnlyFirstClassRl.setVisibility(View.GONE);
                StringUtils2.setText(
                        (TextView) ViewUtils.findView(convertView, R.id.take_away_goods_selected_first_class_name_tv),
                        firstClass.getFirstLevelName());
                View selectedBorderView =
                        ViewUtils.findView(convertView, R.id.take_away_goods_selected_border_view);
                // The line under the header is 2 pixels high while the first child is selected and
                // 1 pixel otherwise. The height is set on the layout params in pixels.
                if (childSelected == 0) {
                    selectedBorderView.getLayoutParams().height = 2;
                } else {
                    selectedBorderView.getLayoutParams().height = 1;
                }
            } else {
                selectedFirstClassRl.setVisibility(View.GONE);
                selectedOnlyFirstClassRl.setVisibility(View.VISIBLE);
                StringUtils2.setText((TextView) ViewUtils
                                .findView(convertView, R.id.take_away_goods_selected_only_first_class_name_tv),
                        firstClass.getFirstLevelName());
                View selectedOnlyMarkView = ViewUtils
                        .findView(convertView, R.id.take_away_goods_selected_only_first_class_mark_view);
                BorderHelper.getInstance().applyMainColorBorder(selectedOnlyMarkView);
            }


        } else {
            firstClassRl.setVisibility(View.VISIBLE);
            selectedFirstClassRl.setVisibility(View.GONE);
            selectedOnlyFirstClassRl.setVisibility(View.GONE);
            StringUtils2.setText((TextView) ViewUtils.findView(convertView, R.id.take_away_goods_first_class_name_tv),
                    firstClass.getFirstLevelName());

        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_take_away_goods_second_class, null);

        }
        SecondLevelList secondLevel = (SecondLevelList) getChild(groupPosition, childPosition);
        RelativeLayout secondClassRl =
                (RelativeLayout) ViewUtils.findView(convertView, R.id.take_away_goods_second_class_rl);
        RelativeLayout selectedSecondClassRl =
                (RelativeLayout) ViewUtils.findView(convertView, R.id.take_away_goods_selected_second_class_rl);
        // A child is drawn as selected only when both its group and its index match the selection.
        if (groupPosition == groupSelected && (childPosition == childSelected)) {
            selectedSecondClassRl.setVisibility(View.VISIBLE);
            secondClassRl.setVisibility(View.GONE);
            StringUtils2.setText(
                    (TextView) ViewUtils.findView(convertView, R.id.take_away_goods_selected_second_class_name_tv),
                    secondLevel.getSecondLevelName());
            View selectedSecondBorderView =
                    ViewUtils.findView(convertView, R.id.take_away_goods_selected_second_border_view);
            // The selected child gets no bottom line if it is the last one.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                selectedSecondBorderView.setVisibility(View.GONE);
            } else {
                selectedSecondBorderView.setVisibility(View.VISIBLE);
            }

            View selectedSecondMarkView = ViewUtils
                    .findView(convertView, R.id.take_away_goods_selected_second_class_mark_view);
            BorderHelper.getInstance().applyMainColorBorder(selectedSecondMarkView);
        } else {

            secondClassRl.setVisibility(View.VISIBLE);
            selectedSecondClassRl.setVisibility(View.GONE);
            StringUtils2.setText((TextView) ViewUtils.findView(convertView, R.id.take_away_goods_second_class_name_tv),
                    secondLevel.getSecondLevelName());

            View secondBorderView = ViewUtils.findView(convertView, R.id.take_away_goods_second_border_view);
            if (childSelected != -1 && childPosition == childSelected - 1) {
                secondBorderView.setVisibility(View.VISIBLE);
                secondBorderView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (childPosition == getChildrenCount(groupPosition) - 1) {
                secondBorderView.setVisibility(View.GONE);
            } else {
                secondBorderView.setVisibility(View.VISIBLE);
                secondBorderView.getLayoutParams().width = DensityUtils.dip2px(context, 50.0F);

            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // An expanded group consumes the click by returning true, so it doesn't collapse; tapping
        // a different expanded group reselects it along with its first child. A collapsed group is
        // selected, and returning false lets the list expand it.
        boolean isExpanded = parent.isGroupExpanded(groupPosition);
        LogUtil.debug("GoodsScreenAdapter", "onGroupClick=" + groupPosition + ";=" + isExpanded);
        if (isExpanded) {
            if (groupPosition != groupSelected) {
                setGroupSelected(groupPosition, false);
                notifyDataSetChanged();
            }
            return true;
        }
        setGroupSelected(groupPosition, isExpanded);
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        LogUtil.debug("GoodsScreenAdapter",
                "onChildClick=" + groupPosition + ";=" + childPosition + ";is=" + isChildSelectable(groupPosition,
                        childPosition));
        // Moving to another group resets childSelected to -1, so setChildSelected doesn't skip an
        // index that happened to match in the old group. For example, going from child 1 of group
        // 0 to child 1 of group 2 still loads the new child.
        if (groupPosition != groupSelected) {
            groupSelected = groupPosition;
            childSelected = -1;
        }
        setChildSelected(childPosition);
        return false;
    }

    /**
     * Clears the child selection first. A group without children triggers onLoadFirstClassGoods,
     * while a group with children selects its first child when isExpanded is false. This method
     * doesn't call notifyDataSetChanged itself.
     */
    public void setGroupSelected(int groupPosition, boolean isExpanded) {
        groupSelected = groupPosition;
        int childNum = getChildrenCount(groupSelected);
        FirstLevelList firstLevelList = (FirstLevelList) getGroup(groupSelected);
        String firstId = firstLevelList.getFirstLevelId();
        childSelected = -1;
        if (childNum == 0) {
            if (onClassSelectedListener != null) {
                onClassSelectedListener.onLoadFirstClassGoods(firstLevelList, firstId);
            }
        } else {
            // 点击未展开的一级分类时，默认选中其第一个二级分类
            if (!isExpanded) {
                if (onClassSelectedListener != null) {
                    // Relies on the second-level list having an entry at index 0 whenever the
                    // group reports children.
                    SecondLevelList secondLevelList = firstLevelList.getSecondLevelList().get(0);
                    if (secondLevelList != null) {
                        // childSelected is -1 at this point, so setChildSelected(0) goes ahead,
                        // reports the child and redraws the list.
                        setChildSelected(0);
                        String secondId = secondLevelList.getSecondLevelId();
                        onClassSelectedListener.onLoadSecondClassGoods(firstId, secondId);
                        onClassSelectedListener
                                .showThirdClass(firstId, secondId, secondLevelList.getThirdLevelList());
                    }
                }
            }

        }

    }

    /**
     * Passing the current index does nothing, so there is no goods reload or redraw. The index
     * must be valid for the selected group's second-level list.
     */
    public void setChildSelected(int childSelected) {
        if (this.childSelected != childSelected) {
            this.childSelected = childSelected;
            FirstLevelList firstLevelList = (FirstLevelList) getGroup(groupSelected);
            String firstId = firstLevelList.getFirstLevelId();
            SecondLevelList secondLevelList = firstLevelList.getSecondLevelList().get(childSelected);
            if (onClassSelectedListener != null) {
                if (secondLevelList != null) {
                    String secondId = secondLevelList.getSecondLevelId();
                    onClassSelectedListener.onLoadSecondClassGoods(firstId, secondId);
                    onClassSelectedListener.showThirdClass(firstId, secondId, secondLevelList.getThirdLevelList());
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * onLoadFirstClassGoods serves groups with no children. The other two methods are called
     * together each time a second-level category is chosen.
     */
    public interface OnClassSelectedListener {
        void onLoadFirstClassGoods(FirstLevelList firstLevelList, String firstId);
        void onLoadSecondClassGoods(String firstId, String secondId);
        void showThirdClass(String firstId, String secondId,List<ThirdLevelList> list);
    }


}
