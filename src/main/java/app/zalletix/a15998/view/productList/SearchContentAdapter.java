/*
 * Backs a list of search history entries held by reference: setData, clear and getData all work on
 * the caller's list, and every change ends with notifyDataSetChanged so the rows are rebuilt. Row
 * clicks are not handled here; each row carries its position as a tag and forwards the click to
 * one shared listener.
 */
package app.zalletix.a15998.view.productList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;

import java.util.List;

/**
 * 搜索历史列表: one item_search_history row per entry; a row click goes to the given listener with
 * the row position under R.id.tag_position.
 */
public class SearchContentAdapter extends BaseAdapter {

    private Context context;
    private List<SearchHistoryBean> data;
    private View.OnClickListener onClickListener;

    public SearchContentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SearchHistoryBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<SearchHistoryBean> getData() {
        return data;
    }

    public void clear() {
        if (data != null) {
            // Empties the list passed to setData itself, so the caller's list is emptied too.
            data.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        TextView tvHistory = (TextView) convertView.findViewById(R.id.tv_history);
        tvHistory.setText(data.get(position).getSearchText());
        // The tag is reset on every bind because recycled rows keep their old tag; a click
        // listener can read R.id.tag_position to learn which entry was clicked.
        convertView.setTag(R.id.tag_position, position);
        convertView.setOnClickListener(onClickListener);
        return convertView;
    }
}
