/*
 * Holds one guide's profile together with shop, store, business and chat-summary text as plain
 * strings, and lets the whole record travel between Android components as a Parcelable. Values
 * come in through the setters or the Parcel constructor, and go out through the getters or
 * writeToParcel. Only getGuiderId converts anything: it turns its stored string into an int with
 * NumberUtils.toInt. The Parcel constructor and writeToParcel must handle all 24 fields in the
 * same order, because a Parcel carries values in sequence with no field names.
 */
package app.zalletix.a15998.model.javabean.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylarix.androidframe.common.number.NumberUtils;

/**
 * Every field except guiderId starts as an empty string. A bean built with the no-argument
 * constructor therefore returns empty text from its getters until something is set, while guiderId
 * starts as null.
 */
public class GuideBean implements Parcelable {
    private String guiderShopLogo = "";
    private String guiderShopID = "";
    private String guiderShopName = "";
    private String guiderCode = "";
    private String guiderShopNotice = "";
    private String guiderShopBack = "";
    private String guiderStoreId = "";
    private String guiderAlias = "";
    private String storeId = "";
    private String storeName = "";
    private String mobile = "";
    /**
     * Distance is kept as text and nothing in this class parses it, so callers that need a number
     * must convert it themselves.
     */
    private String distance = "";
    private String latestContent = "";
    /**
     * The unread count is also text, not a number, and is passed through unchanged by the Parcel
     * methods.
     */
    private String unreadCount = "";
    private String userId = "";

    public GuideBean(){}

    /**
     * Reads 24 strings in exactly the order writeToParcel writes them; one read out of place would
     * shift every later value into the wrong field. The empty-string initializers run before this
     * body and are then overwritten, so a field that was written as null comes back null, not
     * empty.
     */
    protected GuideBean(Parcel in) {
        guiderId = in.readString();
        guiderShopLogo = in.readString();
        guiderShopID = in.readString();
        guiderShopName = in.readString();
        guiderCode = in.readString();
        guiderShopNotice = in.readString();
        guiderShopBack = in.readString();
        storeId = in.readString();
        storeName = in.readString();
        guiderNotice = in.readString();
        guiderLogo = in.readString();
        guiderNick = in.readString();
        guiderBack = in.readString();
        businessId = in.readString();
        businessName = in.readString();
        businessLogo = in.readString();
        businessCode = in.readString();
        guiderStoreId = in.readString();
        guiderAlias = in.readString();
        mobile = in.readString();
        distance = in.readString();
        latestContent = in.readString();
        unreadCount = in.readString();
        userId = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds the bean from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<GuideBean> CREATOR = new Creator<GuideBean>() {
        @Override
        public GuideBean createFromParcel(Parcel in) {
            return new GuideBean(in);
        }

        @Override
        public GuideBean[] newArray(int size) {
            return new GuideBean[size];
        }
    };

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDistance() {
        return distance;
    }

    public String getGuiderStoreId() {
        return guiderStoreId;
    }

    public void setGuiderStoreId(String guiderStoreId) {
        this.guiderStoreId = guiderStoreId;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;

    }

    public String getGuiderNotice() {
        return guiderNotice;
    }

    public void setGuiderNotice(String guiderNotice) {
        this.guiderNotice = guiderNotice;
    }

    public String getGuiderLogo() {
        return guiderLogo;
    }

    public void setGuiderLogo(String guiderLogo) {
        this.guiderLogo = guiderLogo;
    }

    public String getGuiderNick() {
        return guiderNick;
    }

    public void setGuiderNick(String guiderNick) {
        this.guiderNick = guiderNick;
    }

    /**
     * These fields are declared below the methods but still receive their empty-string values
     * before any constructor body runs, just like the fields at the top of the class.
     */
    private String guiderNotice = "";
    private String guiderLogo = "";
    private String guiderNick = "";
    private String guiderBack = "";
    private String businessId = "";
    private String businessName = "";
    private String businessLogo = "";
    private String businessCode = "";
    /**
     * Unlike every other field, guiderId has no initializer and so starts as null; it is stored as
     * text but exposed as an int.
     */
    private String guiderId;

    public String getGuiderBack() {
        return guiderBack;
    }

    public void setGuiderBack(String guiderBack) {
        this.guiderBack = guiderBack;
    }

    /**
     * Converts the stored text through NumberUtils.toInt on each call. The setter takes a String
     * while this getter returns an int, so what is set is not the type that is read back. What a
     * null or non-numeric id turns into is decided by NumberUtils.
     */
    public int getGuiderId() {
        return NumberUtils.toInt(guiderId);
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public void setGuiderId(String guiderId) {
        this.guiderId = guiderId;
    }

    public String getGuiderShopLogo() {
        return guiderShopLogo;
    }

    public void setGuiderShopLogo(String guiderShopLogo) {
        this.guiderShopLogo = guiderShopLogo;
    }

    public String getGuiderShopID() {
        return guiderShopID;
    }

    public void setGuiderShopID(String guiderShopID) {
        this.guiderShopID = guiderShopID;
    }

    public String getGuiderShopName() {
        return guiderShopName;
    }

    public void setGuiderShopName(String guiderShopName) {
        this.guiderShopName = guiderShopName;
    }

    public String getGuiderCode() {
        return guiderCode;
    }

    public void setGuiderCode(String guiderCode) {
        this.guiderCode = guiderCode;
    }

    public String getGuiderShopNotice() {
        return guiderShopNotice;
    }

    public void setGuiderShopNotice(String guiderShopNotice) {
        this.guiderShopNotice = guiderShopNotice;
    }

    public String getGuiderShopBack() {
        return guiderShopBack;
    }

    public void setGuiderShopBack(String guiderShopBack) {
        this.guiderShopBack = guiderShopBack;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }


    public String getLatestContent() {
        return latestContent;
    }

    public void setLatestContent(String latestContent) {
        this.latestContent = latestContent;
    }

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Lists 20 of the 24 fields. businessId, businessName, businessLogo and businessCode are
        // left out, so they never appear in this text.
        return "GuideBean{" +
                "guiderBack='" + guiderBack + '\'' +
                ", guiderId='" + guiderId + '\'' +
                ", guiderShopLogo='" + guiderShopLogo + '\'' +
                ", guiderShopID='" + guiderShopID + '\'' +
                ", guiderShopName='" + guiderShopName + '\'' +
                ", guiderCode='" + guiderCode + '\'' +
                ", guiderShopNotice='" + guiderShopNotice + '\'' +
                ", guiderShopBack='" + guiderShopBack + '\'' +
                ", guiderStoreId='" + guiderStoreId + '\'' +
                ", guiderAlias='" + guiderAlias + '\'' +
                ", storeId='" + storeId + '\'' +
                ", storeName='" + storeName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", distance='" + distance + '\'' +
                ", latestContent='" + latestContent + '\'' +
                ", unreadCount='" + unreadCount + '\'' +
                ", userId='" + userId + '\'' +
                ", guiderNotice='" + guiderNotice + '\'' +
                ", guiderLogo='" + guiderLogo + '\'' +
                ", guiderNick='" + guiderNick + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors, which matches the fact
        // that only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format. Keep it identical to the reads in the Parcel
        // constructor, and add any new field to both places at the same position.
        dest.writeString(guiderId);
        dest.writeString(guiderShopLogo);
        dest.writeString(guiderShopID);
        dest.writeString(guiderShopName);
        dest.writeString(guiderCode);
        dest.writeString(guiderShopNotice);
        dest.writeString(guiderShopBack);
        dest.writeString(storeId);
        dest.writeString(storeName);
        dest.writeString(guiderNotice);
        dest.writeString(guiderLogo);
        dest.writeString(guiderNick);
        dest.writeString(guiderBack);
        dest.writeString(businessId);
        dest.writeString(businessName);
        dest.writeString(businessLogo);
        dest.writeString(businessCode);
        dest.writeString(guiderStoreId);
        dest.writeString(guiderAlias);
        dest.writeString(mobile);
        dest.writeString(distance);
        dest.writeString(latestContent);
        dest.writeString(unreadCount);
        dest.writeString(userId);
    }
}
