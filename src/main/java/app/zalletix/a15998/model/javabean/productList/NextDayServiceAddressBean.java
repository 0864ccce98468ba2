/*
 * Describes next-day service locations as a tree: a list of cities, each naming its province and
 * holding a list of regions with a code and name. Walking it goes city by city, then region by
 * region, and every level is read-only and null until filled from outside.
 */
package app.zalletix.a15998.model.javabean.productList;

import java.io.Serializable;
import java.util.List;

public class NextDayServiceAddressBean implements Serializable {
    private List<CityAddress> cityList;

    public List<CityAddress> getCityList() {
        return cityList;
    }

    public static class CityAddress implements Serializable {
        private String cityCode;
        private String cityName;
        private String provinceCode;
        private String provinceName;
        /**
         * Each RegionDate holds just a region code and name; the list is null when the source sent
         * none for a city.
         */
        private List<RegionDate> regionList;

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<RegionDate> getRegionList() {
            return regionList;
        }

        public static class RegionDate implements Serializable {
            private String regionCode;
            private String regionName;

            public String getRegionCode() {
                return regionCode;
            }

            public String getRegionName() {
                return regionName;
            }

        }

    }
}
