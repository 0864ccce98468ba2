/*
 * Read-only pair of an int express id and its name; the id reads 0 and the name null until filled
 * from outside.
 */
package app.zalletix.a15998.model.javabean.order;

import java.io.Serializable;

public class ExpressListBean implements Serializable {
    private int expressId;
    private String expressName;

    public int getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }
}
