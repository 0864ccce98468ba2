/*
 * Drives a ListView of first-level categories. The constructor installs an internal adapter and
 * makes this object the click listener. setData swaps the list and resets the highlight to the
 * first row. Each click stores the new position, redraws all rows so only that row is highlighted,
 * then calls the LeftItemListener. The adapter reads the shared data and selectedPosition fields
 * each time a row is bound, so both must be changed before notifyDataSetChanged.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.productList.GoodsClassBean;

import java.util.List;

/**
 * 左边一级分类列表: one row per first-level category, the chosen row highlighted; a click selects
 * the row and tells the listener its position.
 */
public class GoodsLeftIndicator implements AdapterView.OnItemClickListener {

    private Context context;
    private List<GoodsClassBean.FirstLevelList> data;
    /**
     * Row drawn in the selected colours; setData resets it to 0 even when the new list is empty.
     */
    private int selectedPosition;
    private LeftItemListener leftItemListener;
    private final LeftAdapter adapter = new LeftAdapter();

    public interface LeftItemListener {
        void onLeftItemClick(int position);
    }

    public GoodsLeftIndicator(Context context, ListView listView) {
        this.context = context;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void setLeftItemListener(LeftItemListener leftItemListener) {
        this.leftItemListener = leftItemListener;
    }

    public void setData(List<GoodsClassBean.FirstLevelList> data) {
        this.data = data;
        // A new list always starts with the first category selected, whatever was picked before.
        selectedPosition = 0;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (leftItemListener != null) {
            leftItemListener.onLeftItemClick(position);
        }
    }

    @SuppressWarnings("deprecation")
    private int getColor2(int color) {
        return context.getResources().getColor(color);
    }

    private class LeftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list counts as empty, so no rows are requested before setData.
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_left_indicator, parent, false);
            }
            TextView nameTv = (TextView) convertView.findViewById(R.id.item_goods_left_indicator_tv);
            nameTv.setText(data.get(position).getFirstLevelName());
            boolean selected = position == selectedPosition;
            // Selected row: main_color text on white; other rows: dark text on background_color.
            // Both are set on every bind because recycled rows keep the colours of their last use.
            nameTv.setTextColor(getColor2(selected ? R.color.main_color : R.color.dark_text_color));
            convertView.setBackgroundColor(getColor2(selected ? R.color.white : R.color.background_color));
            return convertView;
        }
    }
}
