/*
 * Shows the next-day cities as an expandable list with their regions as children. It reads a city
 * list and a region map that the activity owns and fills, and looks up each city's regions by its
 * city name. Group and child ids are just positions and are reported as unstable. Row views are
 * reused through holders kept in each view's tag.
 */
package app.zalletix.a15998.view.product.productArea.nextDayService;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.shop.R;
import app.zalletix.a15998.model.javabean.productList.NextDayServiceAddressBean;
import app.zalletix.a15998.model.javabean.productList.TempAddress;

import java.util.List;
import java.util.Map;

public class NextDaySerAddressSelectAdapter extends BaseExpandableListAdapter {

    private List<TempAddress> mCityAddressList;
    /**
     * Every city name in the list needs an entry here, because the child methods call size() and
     * get() on the looked-up list with no null check.
     */
    private Map<String, List<NextDayServiceAddressBean.CityAddress.RegionDate>> mAddressArrayMap;//map的key是City,value是City下的区域

    public NextDaySerAddressSelectAdapter(List<TempAddress> cityAddressList, Map<String, List<NextDayServiceAddressBean.CityAddress.RegionDate>> mAddressArrayMap) {
        this.mCityAddressList = cityAddressList;
        this.mAddressArrayMap = mAddressArrayMap;
    }

    @Override
    public int getGroupCount() {
        // A null list shows no groups; an empty one does the same through size().
        return mCityAddressList == null ? 0 : mCityAddressList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mAddressArrayMap.get(mCityAddressList.get(groupPosition).getCityName()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the city's region list, not its TempAddress.
        return mAddressArrayMap.get(mCityAddressList.get(groupPosition).getCityName());
    }

    @Override
    public Object getChild(int pGroupPosition, int childPosition) {
        return mAddressArrayMap.get(mCityAddressList.get(pGroupPosition).getCityName()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int pGroupPosition, int childPosition) {
        // The child id is only the child position, so children in different groups share ids;
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            // Inflates without a parent, so the view is not attached here; the list attaches it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_next_day_address_group, null);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // For a municipality the province name is shown, matching how the activity displays those
        // addresses.
        if (NextDaySerAddressSelectActivity.MUNICIPALITIES.contains(mCityAddressList.get(groupPosition).getProvinceName())) {
            groupViewHolder.titleView.setText(mCityAddressList.get(groupPosition).getProvinceName());
        } else {
            groupViewHolder.titleView.setText(mCityAddressList.get(groupPosition).getCityName());
        }
        // The arrow icon follows the expanded state each time the row is bound.
        groupViewHolder.switchView
                .setImageDrawable(ContextCompat.getDrawable(parent.getContext(), isExpanded ? R.drawable.ic_drop_up : R.drawable.ic_drop_down));
        return convertView;
    }

    @Override
    public View getChildView(final int pGroupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_next_day_address_child, null);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.titleView.setText(mAddressArrayMap.get(mCityAddressList.get(pGroupPosition).getCityName()).get(childPosition).getRegionName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the activity's child-click listener to fire.
        return true;
    }

    private static class GroupViewHolder {
        private TextView titleView;
        private ImageView switchView;

        GroupViewHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.item_next_day_ser_address_select_group_title_tv);
            switchView = (ImageView) itemView.findViewById(R.id.item_next_day_ser_address_select_group_iv_switch);
        }
    }

    private static class ChildViewHolder {
        private TextView titleView;

        ChildViewHolder(View itemView) {
            titleView = (TextView) itemView.findViewById(R.id.item_next_day_ser_address_select_child_title_tv);
        }
    }
}
