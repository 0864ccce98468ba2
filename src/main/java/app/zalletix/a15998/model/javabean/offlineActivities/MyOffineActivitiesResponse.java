/*
 * Wraps a list of OffLineActivityBean entries with a total count. The total is stored apart from
 * the list, so nothing here makes it match the list's size.
 */
package app.zalletix.a15998.model.javabean.offlineActivities;

import java.io.Serializable;
import java.util.List;

public class MyOffineActivitiesResponse implements Serializable {
    private List<OffLineActivityBean> customerActivityList;
    private int total;

    public List<OffLineActivityBean> getCustomerActivityList() {
        return customerActivityList;
    }

    public int getTotal() {
        return total;
    }
}
