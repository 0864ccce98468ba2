/*
 * A selectable area tree: AreaBean holds provinces, each province holds cities, and RegionBean is
 * nested inside CityBean. Inside this file the names ProvinceBean and CityBean mean these nested
 * classes, not the top-level beans of the same package.
 */
package app.zalletix.a15998.model.javabean.customer;

import java.io.Serializable;
import java.util.List;

public class AreaBean implements Serializable {
    private List<ProvinceBean> areaList;

    public List<ProvinceBean> getAreaList() {
        return areaList;
    }

    /**
     * Other code reaches this class as AreaBean.ProvinceBean, or through an import, to keep it
     * apart from the top-level ProvinceBean.
     */
    public static class ProvinceBean implements Serializable {
        /**
         * This check is the only flag with a setter, so a screen can mark a province as chosen.
         * The cities and regions only expose their flags for reading.
         */
        private boolean check;
        private List<CityBean> cityList;
        private String provinceName;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public List<CityBean> getCityList() {
            return cityList;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public static class CityBean implements Serializable {
            private String cityName;
            /**
             * The phone area code is carried with each city as text.
             */
            private String phoneAreaCode;
            private boolean check;

            public String getCityName() {
                return cityName;
            }

            public String getPhoneAreaCode() {
                return phoneAreaCode;
            }

            public boolean isCheck() {
                return check;
            }

            /**
             * Nothing in CityBean holds a list of this type.
             */
            public static class RegionBean implements Serializable {
                private String regionName;
                private boolean check;

                public String getRegionName() {
                    return regionName;
                }

                public boolean isCheck() {
                    return check;
                }

            }

        }

    }
}
