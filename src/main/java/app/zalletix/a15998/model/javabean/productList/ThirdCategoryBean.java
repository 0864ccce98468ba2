/*
 * Read-only pair of a third-level category id and name, both null until filled from outside.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;

public class ThirdCategoryBean implements Serializable {
    private String thirdLevelId;
    private String thirdLevelName;

    public String getThirdLevelId() {
        return thirdLevelId;
    }

    public String getThirdLevelName() {
        return thirdLevelName;
    }
}
