/*
 * Read-only line of point history: a title, a creation time and a point amount, all as strings.
 * The amount needs parsing before any arithmetic.
 */
package app.zalletix.a15998.model.javabean.integral;

import java.io.Serializable;

public class IntegralDetailBean implements Serializable {
    private String created;
    private String pointNum;
    private String title;

    public String getCreated() {
        return created;
    }

    public String getPointNum() {
        return pointNum;
    }

    public String getTitle() {
        return title;
    }
}
