package backend;

/**
 * Backend stand-in: one customer's login, with the token pair it was handed.
 */
public final class Session {

    public final int customerId;
    public final String userToken;
    public final String userSecret;
    public final String refreshToken;

    Session(int customerId, String userToken, String userSecret, String refreshToken) {
        this.customerId = customerId;
        this.userToken = userToken;
        this.userSecret = userSecret;
        this.refreshToken = refreshToken;
    }
}
