/*
 * Signs a user in with Google or Facebook and exchanges the provider token for a Firebase
 * credential. The constructor builds the Google client with the given client ID and registers a
 * Facebook callback on a per-instance CallbackManager. loginWithGoogle starts the Google sign-in
 * screen with request code 2, while loginWithFacebook hands off to the Facebook LoginManager. The
 * host activity must forward every result to onActivityResult, which routes code 2 to the Google
 * path and anything else to the CallbackManager. Once a token is in hand, both paths call
 * signInWithCredential. Its completion goes through notifySuccessByProvider or notifyError, which
 * stop once the activity is finishing or destroyed; otherwise they close the loading dialog and
 * call the LoginListener.
 */
package app.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.Arrays;

import codec.StringDecoder;
import app.util.Analytics;
import app.util.DeviceUtils2;
import app.util.UiHelper;

/**
 * SocialLoginManager - Handles Google and Facebook authentication
 * Does NOT depend on UI views - only requires Activity context
 */
public class SocialLoginManager {
    /**
     * Provider labels passed to the listener. notifySuccessByProvider picks between them. They are
     * static, so all instances share them.
     */
    private static String googleProvider = StringDecoder.decode(new byte[]{}, "");
    private static String facebookProvider = StringDecoder.decode(new byte[]{}, "");

    private Activity activity;
    private LoginListener listener;
    /**
     * The registered Facebook callback fires only when Facebook results are passed to this manager
     * through onActivityResult.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();
    private FirebaseAuth auth;
    private GoogleSignInClient googleSignInClient;
    /**
     * Holds the latest loading dialog. Each login path replaces it, and dismissDialog closes only
     * the current one, and only if it is showing.
     */
    private Dialog progressDialog = null;

    public SocialLoginManager(Activity activity, String googleClientId) {
        this.activity = activity;
        this.auth = FirebaseAuth.getInstance();

        // Setup Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleClientId)
                .requestEmail()
                .build();
        // Requesting an ID token with googleClientId is what lets handleGoogleAccount build a
        // Firebase credential from account.getIdToken.
        googleSignInClient = GoogleSignIn.getClient(activity, gso);

        // Setup Facebook Login
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback() {
            @Override
            public void onSuccess(Object result) {
                handleLoginResult((LoginResult) result);
            }

            public void handleLoginResult(LoginResult loginResult) {
                // Exceptions thrown while starting the token exchange are reported as a Facebook
                // error. Failures of the asynchronous sign-in are reported by
                // handleFacebookToken's own listener.
                try {
                    handleFacebookToken(loginResult.getAccessToken());
                } catch (Exception ex) {
                    notifyError(facebookProvider, StringDecoder.decode(new byte[]{}, ""));
                }
            }

            // A cancelled Facebook login makes no listener call and leaves any dialog as it is.
            @Override
            public void onCancel() {
                // User cancelled login
            }

            @Override
            public void onError(FacebookException error) {
                // The error text is a fixed prefix followed by the exception's string form.
                notifyError(facebookProvider, StringDecoder.decode(new byte[]{}, "") + error);
            }
        });
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    public void loginWithFacebook() {
        loginType = StringDecoder.decode(new byte[]{}, "");
        // Requests two read permissions. The result comes back through onActivityResult into the
        // callback registered in the constructor.
        LoginManager.getInstance().logInWithReadPermissions(activity,
                Arrays.asList(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "")));
    }


    public void loginWithGoogle() {
        loginType = StringDecoder.decode(new byte[]{}, "");
        // Created before leaving for the sign-in screen. notifySuccess or notifyError later
        // dismisses it.
        progressDialog = UiHelper.createLoadingDialog(activity);
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // Code 2 must match both the Google branch in onActivityResult and the Google case in
        // notifySuccessByProvider.
        activity.startActivityForResult(signInIntent, 2);
    }

    private void dismissDialog() {
        // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older versions check
        // only isFinishing. This avoids dismissing a dialog whose activity is going away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } else {
            if (!activity.isFinishing()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }


    public void notifySuccess(String provider, String accountId) {
        // Uses the same lifecycle guard as dismissDialog. If the activity is closing, both the
        // dismissal and the listener call are skipped and the success is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else if (activity.isFinishing()) {
            return;
        }
        dismissDialog();
        if (listener != null) {
            listener.onLoginSuccess(provider, accountId);
        }
    }

    /**
     * The Facebook user id is saved under a key before Firebase sign-in starts, so it stays stored
     * even if sign-in fails.
     */
    private void handleFacebookToken(AccessToken accessToken) {
        Analytics.logVerbose(StringDecoder.decode(new byte[]{}, "") + accessToken);
        progressDialog = UiHelper.createLoadingDialog(activity);
        AuthCredential credential = FacebookAuthProvider.getCredential(accessToken.getToken());
        DeviceUtils2.saveString(activity, StringDecoder.decode(new byte[]{}, ""), accessToken.getUserId());

        auth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Code 3 maps to facebookProvider. The id reported is Facebook's user
                            // id from the access token, not a Firebase id.
                            notifySuccessByProvider(3, accessToken.getUserId());
                        } else {
                            notifyError(facebookProvider, StringDecoder.decode(new byte[]{}, ""));
                        }
                    }
                });
    }

    private void handleGoogleAccount(GoogleSignInAccount account) {
        // Only the ID token is supplied, and the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
        if (credential != null) {
            auth.signInWithCredential(credential)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Code 2 maps to googleProvider, and the reported id is the Google
                                // account id.
                                notifySuccessByProvider(2, account.getId());
                            } else {
                                notifyError(googleProvider, StringDecoder.decode(new byte[]{}, ""));
                            }
                        }
                    });
        } else {
            notifyError(googleProvider, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * If the activity is finishing or destroyed, the error is dropped without dismissing the
     * dialog or calling the listener.
     */
    private void notifyError(String provider, String errorMessage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        } else if (activity.isFinishing()) {
            return;
        }
        dismissDialog();
        if (listener != null) {
            listener.onLoginError(provider, errorMessage);
        }
    }

    /**
     * Maps a request code to a provider label. For example, 2 gives googleProvider and 3 gives
     * facebookProvider. Any other value keeps the initial value and still reports success.
     */
    private void notifySuccessByProvider(int requestCode, String accountId) {
        String provider = "";
        switch (requestCode) {
            case 2:
                provider = googleProvider;
                break;
            case 3:
                provider = facebookProvider;
                break;
        }
        notifySuccess(provider, accountId);
    }

    private String loginType = StringDecoder.decode(new byte[]{}, "");


    // Handles the results of the Google and Facebook sign-in activities
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            // This call does not throw. A failed sign-in surfaces when getResult throws
            // ApiException below, which is reported as a Google error.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleGoogleAccount(account);
            } catch (Exception e) {
                notifyError(googleProvider, StringDecoder.decode(new byte[]{}, ""));
            }
        } else {
            // Every other code, including a failed or cancelled Facebook login, goes to the
            // CallbackManager, which dispatches to the registered Facebook callback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

}
