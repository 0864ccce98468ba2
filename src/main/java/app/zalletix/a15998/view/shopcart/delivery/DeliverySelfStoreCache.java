/*
 * Serializable value holding a chosen self-pickup store's name and id; both are set once in the
 * constructor and there are no setters to change them.
 */
package app.zalletix.a15998.view.shopcart.delivery;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class DeliverySelfStoreCache implements Serializable{

    /**
     * Fixed serial version so stored or passed copies stay readable as long as the fields do not
     * change.
     */
    private static final long serialVersionUID = 6599311311569775693L;
    private String mSelfStoreName;
    private String mSelfStoreId;

    public DeliverySelfStoreCache(@NonNull String selfStoreName, @NonNull String selfStoreId) {
        mSelfStoreName = selfStoreName;
        mSelfStoreId = selfStoreId;
    }

    public String getSelfStoreName() {
        return mSelfStoreName;
    }

    public String getSelfStoreId() {
        return mSelfStoreId;
    }
}
