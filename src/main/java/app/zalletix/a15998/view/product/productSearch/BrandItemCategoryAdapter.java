/*
 * Adapts a list of goods categories for an expandable list: each category is a group, its
 * sub-types are the children, and both are shown by name. Counts and labels are read directly from
 * the list given to the constructor. getGroupView uses getChildrenCount to choose the arrow icon
 * and getGroup for the label. Both view methods inflate a new layout on every call instead of
 * reusing convertView.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15998.R;

import com.sylarix.androidframe.customView.expandtabview.GoodsTypeModel;

import java.util.ArrayList;
import java.util.List;

public class BrandItemCategoryAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<GoodsTypeModel> lst = null;

    public BrandItemCategoryAdapter(Context context, List<GoodsTypeModel> lst) {
        this.mContext = context;
        this.lst = lst;
    }

    @Override
    public int getGroupCount() {
        // A null list gives zero groups.
        return lst == null ? 0 : lst.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<GoodsTypeModel.SubGoodsTypeModel> childlst = null;
        GoodsTypeModel item = lst.get(groupPosition);
        // A null category, or one with no sub-type list, counts as having zero children.
        if (item != null) {
            childlst = item.getSubGoodsTypes();
            return childlst == null ? 0 : childlst.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        GoodsTypeModel item = lst.get(groupPosition);
        return item != null ? item.getName() : null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lst.get(groupPosition).getSubGoodsTypes().get(childPosition).getName();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are simply their positions.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_brand_category_parent, null);
        int num = getChildrenCount(groupPosition);
        ImageView icGo = (ImageView) item.findViewById(R.id.ic_parent_go);
        // Only groups that have children show an arrow: up when expanded, down when collapsed.
        // Resource 0 clears the icon for groups without children.
        if (num > 0) {
            if (isExpanded) {
                icGo.setImageResource(R.drawable.ic_arrow_up);
            } else {
                icGo.setImageResource(R.drawable.ic_arrow_down);
            }
        } else {
            icGo.setImageResource(0);
        }

        TextView tvName = (TextView) item.findViewById(R.id.tv_parent_name);
        // The label is the category name returned by getGroup.
        tvName.setText(getGroup(groupPosition).toString());
        return item;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        RelativeLayout item = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.item_brand_category_child, null);
        TextView name = (TextView) item.findViewById(R.id.tv_child_name);
        // The child label is the sub-type name returned by getChild.
        name.setText(getChild(groupPosition, childPosition).toString());
        View line = item.findViewById(R.id.line);
        return item;
    }
}
