/*
 * Models the live preview schedule as a total plus a list of dates, where each date holds a list
 * of hour slots and each slot a list of LiveTrailerBean entries. The nested classes are static, so
 * they can be created without an enclosing response. No list is initialised, so any level may be
 * null when unset.
 */
package app.zalletix.a15998.model.javabean.liveShow;

import java.util.List;

/**
 * 直播预告
 */

public class LiveShowTrailerResponse {
    /**
     * Kept separate from the lists; nothing here checks that it matches their sizes.
     */
    private int total;

    private List<LiveShowDateBean> liveDateList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<LiveShowDateBean> getLiveDateList() {
        return liveDateList;
    }

    public void setLiveDateList(List<LiveShowDateBean> liveDateList) {
        this.liveDateList = liveDateList;
    }


    /**
     * 日期
     */
    public static class LiveShowDateBean {
        /**
         * 日期
         */
        private String liveDate;

        private List<LiveShowTimeBean> liveTimeList;

        public String getLiveDate() {
            return liveDate;
        }

        public void setLiveDate(String liveDate) {
            this.liveDate = liveDate;
        }

        public List<LiveShowTimeBean> getLiveTimeList() {
            return liveTimeList;
        }

        public void setLiveTimeList(List<LiveShowTimeBean> liveTimeList) {
            this.liveTimeList = liveTimeList;
        }

        /**
         * 小时
         */
        public static class LiveShowTimeBean {
            /**
             * 小时
             */
            private String liveTime;
            /**
             * 直播列表
             */
            private List<LiveTrailerBean> liveList;

            public List<LiveTrailerBean> getLiveList() {
                return liveList;
            }

            public void setLiveList(List<LiveTrailerBean> liveList) {
                this.liveList = liveList;
            }

            /**
             * Hour label as text, returned unchanged; it is not parsed or ordered here.
             */
            public String getLiveTime() {
                return liveTime;
            }

            public void setLiveTime(String liveTime) {
                this.liveTime = liveTime;
            }


        }
    }
}
