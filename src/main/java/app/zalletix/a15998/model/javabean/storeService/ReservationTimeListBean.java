/*
 * Holds the time slots offered for a booking as a list of inner ReservationTimeBean entries, and
 * can fill itself with sample slots via createTest. Each slot carries a period type, a time, a
 * member price, a bookable flag and an optional reason.
 */
package app.zalletix.a15998.model.javabean.storeService;

import java.util.ArrayList;

public class ReservationTimeListBean {
    private ArrayList<ReservationTimeBean> reservationTimeList;

    public ArrayList<ReservationTimeBean> getReservationTimeList() {
        return reservationTimeList;
    }

    public void setReservationTimeList(ArrayList<ReservationTimeBean> reservationTimeList) {
        this.reservationTimeList = reservationTimeList;
    }

    /**
     * Replaces any existing list with 17 identical slots, each built by
     * ReservationTimeBean.createTest, and returns this for chaining.
     */
    public ReservationTimeListBean createTest(){
        reservationTimeList=new ArrayList<>();
        for (int i = 0; i <17 ; i++) {
            reservationTimeList.add(new ReservationTimeBean().createTest());

        }
        return this;
    }

    /**
     * Non-static inner class, so each slot is bound to an enclosing list bean instance.
     */
    public  class ReservationTimeBean{
        private int timeType;//时间类型，0:上午，1:下午
        private String time;//时间
        private String memberPrice;//根据会员优惠后的价钱
        private int isReservation;//是否可预约,0:否，1:是
        private String reason;//原因

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public int getIsReservation() {
            return isReservation;
        }

        public void setIsReservation(int isReservation) {
            this.isReservation = isReservation;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        /**
         * Sets the sample slot to timeType 1 (afternoon) at "08:00", with price "100", marked
         * bookable. reason stays null.
         */
        public ReservationTimeBean createTest(){
            timeType=1;
            time="08:00";
            memberPrice="100";
            isReservation=1;
            return this;
        }
    }
}
