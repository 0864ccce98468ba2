/*
 * Supplies the IM library with a peer-to-peer conversation body whose contact is a new inner
 * contact built on each call. That contact's user id is "dg_" plus the current guider id, and its
 * app key, avatar and display name are null.
 */
package app.zalletix.a15998.sdk.IM;

import app.zalletix.a15998.core.AppSession;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWP2PConversationBody;

public class CustomYWP2PConversationBody extends YWP2PConversationBody {
    @Override
    public IYWContact getContact() {
        return new CustomIYWContact();
    }

    public class CustomIYWContact implements IYWContact {
        @Override
        public String getUserId() {
            // Reads the session on every call, so the id follows whichever user is current.
            return "dg_" + AppSession.currentUser.getGuiderId();
        }

        @Override
        public String getAppKey() {

            return null;
        }

        @Override
        public String getAvatarPath() {
            return null;
        }

        @Override
        public String getShowName() {
            return null;
        }
    }
}
