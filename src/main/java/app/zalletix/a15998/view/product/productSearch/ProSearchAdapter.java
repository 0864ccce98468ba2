/*
 * Fills one search-history row per SearchHistoryBean, inflating item_search_history and putting
 * the entry's search text into its tv_history view.
 */
package app.zalletix.a15998.view.product.productSearch;

import android.widget.TextView;

import app.zalletix.a15998.R;
import app.zalletix.a15998.model.javabean.cache.SearchHistoryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.text.StringUtils2;

public class ProSearchAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    public ProSearchAdapter() {
        // Every row uses this single layout, so the adapter has no view-type switching.
        super(R.layout.item_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        StringUtils2.setText((TextView) helper.getView(R.id.tv_history), item.getSearchText());
    }
}
