package app.login;

public interface LoginListener {
    /**
     * Called when login succeeds
     * @param provider The login provider
     * @param accountId The account ID from the provider
     */
    void onLoginSuccess(String provider, String accountId);


    void onLoginError(String provider, String errorMessage);
}
