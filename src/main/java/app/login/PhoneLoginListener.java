package app.login;

/**
 * Listener for phone login events
 */
public interface PhoneLoginListener {
    /**
     * Called when phone number is successfully obtained
     */
    void onPhoneNumberReceived(String phoneNumber);

    /**
     * Called when phone login fails
     */
    void onPhoneError(String errorMessage);
}
