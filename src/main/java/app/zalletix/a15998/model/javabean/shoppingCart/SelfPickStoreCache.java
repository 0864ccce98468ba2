package app.zalletix.a15998.model.javabean.shoppingCart;

import java.io.Serializable;

/**
 * Setters return this, so a cache entry can be built in one chain.
 */
public class SelfPickStoreCache implements Serializable {

    private String selfPickStoreName;
    private String selfPickStoreId;

    public String getSelfPickStoreName() {
        return selfPickStoreName;
    }

    public SelfPickStoreCache setSelfPickStoreName(String selfPickStoreName) {
        this.selfPickStoreName = selfPickStoreName;
        return this;
    }

    public String getSelfPickStoreId() {
        return selfPickStoreId;
    }

    public SelfPickStoreCache setSelfPickStoreId(String selfPickStoreId) {
        this.selfPickStoreId = selfPickStoreId;
        return this;
    }
}
