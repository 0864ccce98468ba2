/*
 * Wraps a list of ExchageRecordBean entries with a total count that is stored apart from, and not
 * checked against, the list size.
 */
package app.zalletix.a15998.model.javabean.integral;

import java.io.Serializable;
import java.util.List;

public class ExchangeRecordList implements Serializable {
    private List<ExchageRecordBean> pointExchageList;
    private int total;

    public List<ExchageRecordBean> getPointExchageList() {
        return pointExchageList;
    }

    public int getTotal() {
        return total;
    }
}
