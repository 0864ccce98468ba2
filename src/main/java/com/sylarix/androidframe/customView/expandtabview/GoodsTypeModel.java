/*
 * Read-only holder: the fields have getters only, so code outside these classes fills them. Each
 * entry pairs an id with a display name, and subGoodsTypes holds the nested second level.
 */
package com.sylarix.androidframe.customView.expandtabview;

import java.util.ArrayList;

/**
 * A first-level goods category with its second-level categories, as the server sends them.
 */
public class GoodsTypeModel {
    private String id;
    private String name;
    private ArrayList<SubGoodsTypeModel> subGoodsTypes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SubGoodsTypeModel> getSubGoodsTypes() {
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
