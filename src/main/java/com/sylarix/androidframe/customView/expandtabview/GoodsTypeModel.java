package com.sylarix.androidframe.customView.expandtabview;

import java.util.List;

/**
 * A first-level goods category with its second-level categories, as the server sends them.
 */
public class GoodsTypeModel {
    private String id;
    private String name;
    private List<SubGoodsTypeModel> subGoodsTypes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SubGoodsTypeModel> getSubGoodsTypes() {
        return subGoodsTypes;
    }

    /** A second-level goods category. */
    public static class SubGoodsTypeModel {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
