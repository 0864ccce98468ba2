/*
 * Wraps a list of RegionItem entries; toString prints the list through ArrayList's own formatting,
 * which calls each item's toString.
 */
package app.zalletix.a15998.model.javabean.scan;

import java.util.ArrayList;

public class RegionListBean {
    private ArrayList<RegionItem> regionList;

    public ArrayList<RegionItem> getRegionList() {
        return regionList;
    }

    public void setRegionList(ArrayList<RegionItem> regionList) {
        this.regionList = regionList;
    }

    @Override
    public String toString() {
        return "RegionListBean{" +
                "regionList=" + regionList +
                '}';
    }
}
