/*
 * Holds the IM identities for the logged-in session: one customer contact and one guider contact,
 * both filled from AppSession by the two refresh methods, plus a contact list. All callers share
 * the one instance, so they also share these ContactInfo objects. Refresh methods change those
 * objects in place, so references fetched earlier see the new values. When no one is logged in, a
 * refresh does nothing and the previous values stay.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.AppSession;

import com.sylarix.androidframe.common.text.StringUtils2;
import com.sylarix.androidframe.common.text.crypto.DigestUtil;

import java.util.ArrayList;
import java.util.List;

public class ContactManager {

    /**
     * The JVM initialises this holder class only once, on the first getInstance call, so the
     * instance is created lazily and only once.
     */
    private static class InstanceHolder{
        private static ContactManager instance = new ContactManager();
    }

    public static ContactManager getInstance(){
        return InstanceHolder.instance;
    }

    private ContactInfo customerInfo = new ContactInfo();
    private ContactInfo guiderInfo = new ContactInfo();
    private List<ContactInfo> contactList = new ArrayList<>();

    /**
     * For customer id 42 this sets id "ldy_42" and a password that is the upper-cased digest of
     * "LDY_42". The avatar falls back to the session default when the customer logo is empty.
     */
    public void refreshCustomerInfo(){
        if (AppSession.isLogin()) {
            customerInfo.setId("ldy_" + AppSession.getCustomerId());
            customerInfo.setNickName(AppSession.currentUser.getUserNick());
            if (!StringUtils2.isEmpty(AppSession.currentUser.getCustomerLogo())) {
                customerInfo.setAvatarPath(AppSession.currentUser.getCustomerLogo());
            } else {
                customerInfo.setAvatarPath(AppSession.defaultCustomerAvatar);
            }
            String password=DigestUtil.digest("LDY_" + AppSession.getCustomerId()).toUpperCase();
            customerInfo.setPassword(password);
        }
    }

    public ContactInfo getCustomerInfo() {
        return customerInfo;
    }

    public ContactInfo getGuiderInfo(){
        return guiderInfo;
    }

    public List<ContactInfo> getContactList(){
        return  contactList;
    }

    /**
     * Builds the same "dg_" form that refreshGuiderInfo writes, so "7" gives "dg_7".
     */
    public String toGuiderUserId(String guiderId){
        return "dg_" + guiderId;
    }

    /**
     * Unlike the customer refresh, this sets no password on guiderInfo.
     */
    public void refreshGuiderInfo() {
        if (AppSession.isLogin()) {
            guiderInfo.setId("dg_" + AppSession.currentUser.getGuiderId());
            if (!StringUtils2.isEmpty(AppSession.currentUser.getGuiderLogo())) {
                guiderInfo.setAvatarPath(AppSession.currentUser.getGuiderLogo());
            } else {
                guiderInfo.setAvatarPath(AppSession.defaultGuiderAvatar);
            }
            guiderInfo.setNickName(AppSession.currentUser.getGuiderNick());
        }
    }
}
