/*
 * Runs a phone-number login through AccountKit and reports the outcome to a PhoneLoginListener.
 * startLogin branches on whether AccountKit already holds an access token: without one it runs a
 * Dexter permission check and then launches AccountKitActivity with request code 3; with one it
 * uses the given hint or fetches the current account. The host activity must forward its results
 * to onActivityResult, which on success calls fetchCurrentAccount, whose callback feeds the
 * account's phone number into handlePhoneNumber. Results reach the listener through
 * onPhoneNumberReceived or onPhoneError, and each call is skipped while no listener is set.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import codec.StringDecoder;
import app.util.Analytics;
import app.util.UiHelper;

/**
 * Phone Login Manager
 * Handles phone number authentication via AccountKit
 */
public class PhoneLoginHandler {


    /**
     * Used both to start AccountKitActivity and to show toasts, so it should be the activity that
     * receives the result and forwards it to onActivityResult.
     */
    private Activity activity;
    /**
     * May be null. Every notification checks it first, so setListener should run before startLogin
     * or results are dropped.
     */
    private PhoneLoginListener listener;

    public PhoneLoginHandler(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PhoneLoginListener listener) {
        this.listener = listener;
    }

    /**
     * Start phone login flow - entry point
     * @param phoneHint Optional phone number
     */
    public void startLogin(String phoneHint) {
        // check if user already logged in AccountKit
        if (AccountKit.getCurrentAccessToken() == null) {
            // not logged in - check permissions and show AccountKit login
            Dexter.withActivity(activity)
                    .withPermission(StringDecoder.decode(new byte[]{}, ""))
                    .withListener(new PermissionListener() {
                        // All three Dexter outcomes launch the same activity, so the permission
                        // answer never stops the login from proceeding.
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            launchAccountKitActivity();
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                            launchAccountKitActivity();
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                            launchAccountKitActivity();
                        }
                    }).check();
        } else {
            // already logged in
            // check if we have phone hint
            if (TextUtils.isEmpty(phoneHint) || TextUtils.equals(phoneHint, StringDecoder.decode(new byte[]{}, ""))) {
                // no usable phone hint - fetch it from the current account
                fetchCurrentAccount();
            } else {
                // phone hint exists
                handlePhoneNumber(phoneHint);
            }
        }
    }

    /**
     * Launches AccountKit's phone flow. Any exception while building or starting the intent is
     * caught here, and the listener gets no call.
     */
    private void launchAccountKitActivity() {
        try {
            Intent intent = new Intent(activity, AccountKitActivity.class);
            // PHONE login with a TOKEN response type.
            AccountKitConfiguration.AccountKitConfigurationBuilder builder =
                    new AccountKitConfiguration.AccountKitConfigurationBuilder(
                            LoginType.PHONE,
                            AccountKitActivity.ResponseType.TOKEN);

            builder.setReceiveSMS(true);
            intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, builder.build());
            // Request code 3 must match the check in onActivityResult, or the result is never
            // handled.
            activity.startActivityForResult(intent, 3);
        } catch (Exception ignored) {
        }
    }

    /**
     * only handles user who have already logged in AccountKit
     */
    public void fetchCurrentAccount() {
        try {
            // Runs asynchronously, so results reach the listener after this method has returned.
            AccountKit.getCurrentAccount(new AccountKitCallback() {
                @Override
                public void onSuccess(Object o) {
                    handleAccount((Account) o);
                }

                public void handleAccount(Account account) {
                    PhoneNumber phoneNumber = account.getPhoneNumber();
                    // The phone number's string form is what the listener receives.
                    // handlePhoneNumber reports an empty string as an error.
                    String formattedPhoneNumber = phoneNumber.toString();

                    handlePhoneNumber(formattedPhoneNumber);
                }

                @Override
                public void onError(AccountKitError accountKitError) {
                    // Logs the failure, then forwards the message of the AccountKit error type.
                    Analytics.logVerbose(StringDecoder.decode(new byte[]{}, ""));
                    if (listener != null) {
                        listener.onPhoneError(accountKitError.getErrorType().getMessage());
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }

    /**
     * Passes the phone number to the listener, or reports an error if it is empty
     */
    public void handlePhoneNumber(String phoneNumber) {
        // TextUtils.isEmpty is true for both null and "". Either case logs, reports an error and
        // returns early, so onPhoneNumberReceived never fires for it.
        if (TextUtils.isEmpty(phoneNumber)) {
            Analytics.logError(StringDecoder.decode(new byte[]{}, ""));
            if (listener != null) {
                listener.onPhoneError(StringDecoder.decode(new byte[]{}, ""));
            }
            return;
        }

        if (listener != null) {
            listener.onPhoneNumberReceived(phoneNumber);
        }
    }

    /**
     * Handle activity result from AccountKit
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the host can forward every activity result here.
        if (requestCode == 3) {
            try {
                // A null data intent throws inside this try and reaches the catch below, which
                // reports the exception's message.
                AccountKitLoginResult loginResult = data.getParcelableExtra(StringDecoder.decode(new byte[]{}, ""));

                // A missing login result is reported as an error, with no toast.
                if (loginResult == null) {
                    if (listener != null) {
                        listener.onPhoneError(StringDecoder.decode(new byte[]{}, ""));
                    }
                    return;
                }

                // Errors are checked before cancellation. The error type's message is shown as a
                // toast and also passed to the listener.
                if (loginResult.getError() != null) {
                    String error = loginResult.getError().getErrorType().getMessage();
                    UiHelper.showToast(activity, error);
                    if (listener != null) {
                        listener.onPhoneError(error);
                    }
                } else if (loginResult.wasCancelled()) {
                    // A cancelled login shows a fixed message as a toast and reports it through
                    // onPhoneError.
                    String msg = StringDecoder.decode(new byte[]{}, "");
                    UiHelper.showToast(activity, msg);
                    if (listener != null) {
                        listener.onPhoneError(msg);
                    }
                } else {
                    // success - fetch account
                    fetchCurrentAccount();
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.onPhoneError(e.getMessage());
                }
            }
        }
    }
}
