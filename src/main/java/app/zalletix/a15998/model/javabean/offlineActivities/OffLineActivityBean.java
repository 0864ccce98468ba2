/*
 * Tests and screens read one offline activity from a Serializable holder of its fields. Nothing in
 * the class writes those fields after construction; they are left to whatever builds or
 * deserializes the object. Callers read them through the getters and compare getStatus() with the
 * status constants.
 */
package app.zalletix.a15998.model.javabean.offlineActivities;

import java.io.Serializable;
import java.util.List;

/**
 * Getters only, with no setters, so an instance built here keeps every field at its Java default:
 * null strings and lists, zero ints, false for codeStatus.
 */
public class OffLineActivityBean implements Serializable {
    // 10 and 9 as the list of my events reads them (已取消, 已过期); no caller gives the paused value.
    public static final int STATUS_CANCEL = 10;
    public static final int STATUS_END = 9;
    /**
     * A third status value beside the two read above; it is distinct from both, so a status check
     * can tell the three apart.
     */
    public static final int STATUS_PAUSE = 11;
    private String activityDetailId;
    private String activityDetailUrl;
    private String activityId;
    private int activityNum;
    private String activityNumTips;
    private String activityShowDetailUrl;
    private String activityTime;
    private String address;
    private String barCodeUrl;
    private String code;
    /**
     * Read through getCodeStatus() rather than the usual isCodeStatus() form, so any tool that
     * maps boolean getters by name finds it under that method.
     */
    private boolean codeStatus;
    private String codeStatusName;
    private String contacts;
    /**
     * Untyped elements, so a reader has to cast each entry itself.
     */
    private List<Object> customerList;
    /**
     * Distance and the two coordinates below are kept as text, not numbers, so any arithmetic on
     * them needs a parse first.
     */
    private String distance;
    private int enrollNum;
    private String enrollTips;
    private String lat;
    private String lng;
    /**
     * An int kept beside its display text paymentText; the getters hand both back as stored, and
     * nothing here keeps them in step.
     */
    private int payment;
    private String paymentText;
    private String picUrl;
    private String qrCodeUrl;
    private String shareUrl;
    private String startTime;
    /**
     * Compared with STATUS_CANCEL, STATUS_END and STATUS_PAUSE; statusTips carries the text to
     * show with it.
     */
    private int status;
    private String statusTips;
    private String summary;
    private String tabList;
    private String telephone;
    private String title;

    public String getActivityDetailId() {
        return activityDetailId;
    }

    public String getActivityDetailUrl() {
        return activityDetailUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public String getActivityNumTips() {
        return activityNumTips;
    }

    public String getActivityShowDetailUrl() {
        return activityShowDetailUrl;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public String getAddress() {
        return address;
    }

    public String getBarCodeUrl() {
        return barCodeUrl;
    }

    public String getCode() {
        return code;
    }

    public boolean getCodeStatus() {
        return codeStatus;
    }

    public String getCodeStatusName() {
        return codeStatusName;
    }

    public String getContacts() {
        return contacts;
    }

    public List<Object> getCustomerList() {
        return customerList;
    }

    public String getDistance() {
        return distance;
    }

    public int getEnrollNum() {
        return enrollNum;
    }

    public String getEnrollTips() {
        return enrollTips;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getPayment() {
        return payment;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusTips() {
        return statusTips;
    }

    public String getSummary() {
        return summary;
    }

    public String getTabList() {
        return tabList;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTitle() {
        return title;
    }
}
