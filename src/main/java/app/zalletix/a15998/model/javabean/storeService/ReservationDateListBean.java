/*
 * Holds a list of dates for a store service booking, along with flags and tip text shown with it,
 * and can fill itself with a sample calendar through createTest. The outer bean owns an ArrayList
 * of inner ReservationDateBean entries. Each entry has its own isReservation flag next to the
 * outer one. Because ReservationDateBean is a non-static inner class, every entry is bound to an
 * enclosing ReservationDateListBean instance.
 */
package app.zalletix.a15998.model.javabean.storeService;

import com.sylarix.androidframe.common.number.NumberUtils;

import java.util.ArrayList;

public class ReservationDateListBean {
    /**
     * Kept as the raw string. Only the getter converts it, so the setter takes a String while the
     * getter returns an int.
     */
    private String isNeedServicePersion;//是否需要选择服务人 0，不需要 1，需要
    private int isReservation;//是否可选,0:否，1:是
    private String validityTips;//有效期描述
    private String businessHours;//营业时间描述
    private ArrayList<ReservationDateBean> reservationDateList;

    /**
     * Runs the stored string through NumberUtils.parseInt on every call. The field itself keeps
     * its string form.
     */
    public int getIsNeedServicePersion() {
        return NumberUtils.parseInt(isNeedServicePersion);
    }

    public void setIsNeedServicePersion(String isNeedServicePersion) {
        this.isNeedServicePersion = isNeedServicePersion;
    }

    public int getIsReservation() {
        return isReservation;
    }

    public void setIsReservation(int isReservation) {
        this.isReservation = isReservation;
    }

    public String getValidityTips() {
        return validityTips;
    }

    public void setValidityTips(String validityTips) {
        this.validityTips = validityTips;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
    }

    public ArrayList<ReservationDateBean> getReservationDateList() {
        return reservationDateList;
    }

    public void setReservationDateList(ArrayList<ReservationDateBean> reservationDateList) {
        this.reservationDateList = reservationDateList;
    }

    /**
     * Replaces any existing list with 64 sample entries, in order: one from ctreateTest (shortDate
     * 11-29), one for 11-30, then 31 December days and 31 January days. validityTips and
     * businessHours are left as they were. Returns this, so the call can be chained right after
     * the constructor.
     */
    public  ReservationDateListBean createTest(){
        isNeedServicePersion="";
        isReservation=1;
        reservationDateList=new ArrayList<>();
        ReservationDateBean today=new ReservationDateBean().ctreateTest();
        reservationDateList.add(today);
        // Only the date fields are set here, so this entry keeps the int default of 0 for
        // isReservation.
        ReservationDateBean  tomorrow=new  ReservationDateBean();
        tomorrow.setDateTitle("");
        tomorrow.setDate("");
        tomorrow.setShortDate("11-30");
        reservationDateList.add(tomorrow);
        // i runs from 1 to 31, and days below 10 get a leading zero in shortDate. For example, i=5
        // gives "12-05" and i=12 gives "12-12", while date holds the bare number, "5" or "12".
        for (int i = 1; i <32; i++) {
            ReservationDateBean  reservationDateBean=new  ReservationDateBean();
            if (i<10){
                reservationDateBean.setDate(i+"");
                reservationDateBean.setShortDate("12-0"+i);
                reservationDateBean.setDateTitle("");

            }else{
                reservationDateBean.setDate(i+"");
                reservationDateBean.setShortDate("12-"+i);
                reservationDateBean.setDateTitle("");
            }
            // Odd days get 1 and even days get 0, so the sample days alternate between bookable
            // and not.
            reservationDateBean.setIsReservation(i%2);
            reservationDateList.add(reservationDateBean);
        }

        // Same pattern for January: "01-01" to "01-31", with the same odd/even flag.
        for (int i = 1; i <32; i++) {
            ReservationDateBean  reservationDateBean=new  ReservationDateBean();
            if (i<10){
                reservationDateBean.setDate(i+"");
                reservationDateBean.setShortDate("01-0"+i);
                reservationDateBean.setDateTitle("");

            }else{
                reservationDateBean.setDate(i+"");
                reservationDateBean.setShortDate("01-"+i);
                reservationDateBean.setDateTitle("");
            }
            reservationDateBean.setIsReservation(i%2);
            reservationDateList.add(reservationDateBean);
        }

        return this;
    }

    /**
     * This is a non-static inner class. Creating it anywhere other than an instance method of the
     * outer bean needs an outer instance, as in outer.new ReservationDateBean().
     */
    public class ReservationDateBean{
        private String date;//日期（时间戳，yyyy-MM-dd hh:mm:ss）
        private String shortDate;//短日期
        private int isReservation;//是否可预约
        private String dateTitle;//日期（日），如今天，明天，后天

        public String getDateTitle() {
            return dateTitle;
        }

        public void setDateTitle(String dateTitle) {
            this.dateTitle = dateTitle;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getShortDate() {
            return shortDate;
        }

        public void setShortDate(String shortDate) {
            this.shortDate = shortDate;
        }

        public int getIsReservation() {
            return isReservation;
        }

        public void setIsReservation(int isReservation) {
            this.isReservation = isReservation;
        }

        /**
         * Fills this entry as the sample first day and returns it, so the caller can build and add
         * it in one expression.
         */
        public ReservationDateBean ctreateTest(){
            isReservation=1;
            date="";
            dateTitle="";
            shortDate="11-29";
            return this;
        }

    }
}
