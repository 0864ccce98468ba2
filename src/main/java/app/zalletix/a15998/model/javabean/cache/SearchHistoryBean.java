/*
 * A LitePal row recording one search: who searched, the text, the time and the search type. The
 * rows can be queried per customer and per type.
 */
package app.zalletix.a15998.model.javabean.cache;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

public class SearchHistoryBean extends DataSupport implements Serializable {
    private String customerId;
    private String searchText;
    /**
     * The time is stored as text, so any ordering by this column compares the strings and not time
     * values.
     */
    private String searchTime;
    /**
     * The search type separates one kind of search history from another in the same table.
     */
    private String searchType;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
