/*
 * Chat contact handed to the IM SDK through IYWContact. Setters fill it, and the SDK-facing
 * getters return the id, the avatar and the display name; the app key comes from AppSession and is
 * not stored per contact.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.AppSession;

import com.alibaba.mobileim.contact.IYWContact;
import com.sylarix.androidframe.common.text.StringUtils2;

/**
 * 聊天联系人：会员自己、导购或客服
 */
public class ContactInfo implements IYWContact {
    /**
     * Serves as the IM user id returned by getUserId; the display name falls back to it.
     */
    private String id;
    private String nickName;
    private String avatarPath;
    private String password;
    private String address;
    private String businessName;
    private String guiderAlias;
    private String mDistance;
    private String mMobile;
    private String mStoreId;

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getUserId() {
        return id;
    }

    @Override
    public String getAppKey() {
        // Every contact reports the same app-wide key, so a change to AppSession.imAppKey affects
        // all of them at once.
        return AppSession.imAppKey;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * 显示名称：昵称，没有昵称时用账号
     */
    @Override
    public String getShowName() {
        // Example: a null or empty nickName with id "u1" gives "u1", and nickName "nick" gives
        // "nick".
        return StringUtils2.isEmpty(nickName) ? id : nickName;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    @Override
    public String getAvatarPath() {
        return avatarPath;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getGuiderAlias() {
        return guiderAlias;
    }

    public void setGuiderAlias(String guiderAlias) {
        this.guiderAlias = guiderAlias;
    }

    public void setmDistance(String mDistance) {
        this.mDistance = mDistance;
    }

    public void setmMobile(String mMobile) {
        this.mMobile = mMobile;
    }

    public String getmStoreId() {
        return mStoreId;
    }

    public void setmStoreId(String mStoreId) {
        this.mStoreId = mStoreId;
    }
}
