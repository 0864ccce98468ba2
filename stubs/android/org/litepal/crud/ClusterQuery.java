/*
 * Stand-in for LitePal 1.x: crud.ClusterQuery, the query started by DataSupport.where(..):
 * order(..) then find(Class) reads the matching rows back as objects.
 */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    final String[] mConditions;
    String mOrderBy;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    /** SQL ORDER BY text, e.g. "id desc". */
    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public synchronized <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy, null);
    }
}
