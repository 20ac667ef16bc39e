/*
 * Robolectric tests for sign-in results, Firebase token storage and push handling in the Unity
 * activity. Each test drives the activity through AppHarness and feeds onActivityResult with the
 * request codes the app uses: LoginManager's code for Facebook, 2 for Google and 3 for Account
 * Kit. It then checks the object|method|message lines that Unity receives. AccountKit's static
 * fields are reset by reflection before use. Push notifications are found afterwards by probing
 * PendingIntent request codes around the time the messaging service handled the message.
 */
package com.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.login.LoginManager;
import com.game.sdk.upush.SlideyFbNotificationBroadcast;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.util.DeviceUtils2;

@RunWith(RobolectricTestRunner.class)
public class SignInPushTest {
    /**
     * The message Unity receives below for each failed or unverified sign-in.
     */
    private static final List<String> NOT_VERIFIED = Collections.singletonList("||{\"verified\":false}");

    @Test
    public void facebookLoginResultsReachUnity() throws Exception {
        AppHarness h = AppHarness.launch();
        h.activity.slidey_facebookLogin();
        // Drops the messages from launch and from starting the login, so only result messages are
        // compared.
        h.newMessages();

        // the login screen signs in; the loading dialog's hidden colour cuts the success short: Unity hears an error
        assertEquals(Collections.singletonList(LoginManager.LOGIN_ACTIVITY + " -> " + Activity.RESULT_OK),
                h.answerScreens());
        assertEquals(NOT_VERIFIED, h.newMessages());
        // A cancelled Facebook login sends nothing to Unity. An error extra sends the not-verified
        // message and logs a FacebookException carrying the error text.
        h.activity.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals(0, h.newMessages().size());
        h.activity.onActivityResult(LoginManager.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(LoginManager.EXTRA_ERROR, "denied"));
        assertEquals(NOT_VERIFIED, h.newMessages());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        assertTrue(logs.get(logs.size() - 1).msg.endsWith("FacebookException: denied"));
        assertFalse(h.activity.slidey_firebaseIsLogin());
    }

    @Test
    public void googleLoginSignsInToFirebaseUntilSignOut() {
        AppHarness h = AppHarness.launch();
        // Signing out first makes the later isLogin checks start from a signed-out state.
        h.activity.slidey_firebaseSignOut();
        // the loading dialog's hidden colour throws before the sign-in screen starts
        assertThrows(RuntimeException.class, h.activity::slidey_googleLogin);
        h.newMessages();

        // Request code 2 carries the Google result. A cancel and an account without an idToken
        // each send the not-verified message and leave Firebase signed out.
        h.activity.onActivityResult(2, Activity.RESULT_CANCELED, null);
        h.activity.onActivityResult(2, Activity.RESULT_OK, google("{\"id\":\"42\"}"));
        AppHarness.idle();
        assertEquals(Arrays.asList(NOT_VERIFIED.get(0), NOT_VERIFIED.get(0)), h.newMessages());
        assertFalse(h.activity.slidey_firebaseIsLogin());

        // With an idToken, the Firebase sign-in completes once the looper idles.
        h.activity.onActivityResult(2, Activity.RESULT_OK, google("{\"id\":\"42\",\"idToken\":\"tok\"}"));
        AppHarness.idle();
        assertTrue(h.activity.slidey_firebaseIsLogin());
        // the success message needs the hidden provider name, so none is sent
        assertEquals(0, h.newMessages().size());
        h.activity.slidey_firebaseSignOut();
        assertFalse(h.activity.slidey_firebaseIsLogin());
    }

    /**
     * Builds a result intent whose account extra holds the JSON text of a Google account.
     */
    private static Intent google(String account) {
        return new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, account);
    }

    @Test
    public void accountKitTokenCheckSendsThePhoneNumber() throws Exception {
        // AccountKit keeps its token and account in static fields that outlive a single test.
        // Clearing both means the first token check finds no session and starts the login screen
        // with request code 3.
        for (String name : new String[]{"accessToken", "account"}) {
            Field f = AccountKit.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        AppHarness h = AppHarness.launch();
        h.newMessages();
        h.activity.slidey_accountKitTokenCheck("+4470");
        AppHarness.idle();
        assertEquals(3, shadowOf(h.activity).getNextStartedActivityForResult().requestCode);

        // Creating AccountKitActivity with this phone number is what makes +15551234 the number
        // reported after the successful result.
        Robolectric.buildActivity(AccountKitActivity.class,
                new Intent().putExtra(AccountKitActivity.EXTRA_PHONE_NUMBER, "+15551234")).create();
        // the app reads the result under its hidden key ""
        h.activity.onActivityResult(3, Activity.RESULT_OK, accountKit(null, false));
        AppHarness.idle();
        // Once signed in, a non-empty number is echoed back and an empty one reports the account's
        // number, which gives the three messages below in this order.
        h.activity.slidey_accountKitTokenCheck("+4470");
        h.activity.slidey_accountKitTokenCheck("");
        AppHarness.idle();
        assertEquals(Arrays.asList("||+15551234", "||+4470", "||+15551234"), h.newMessages());
        // signed in, but the account can't be read: the game still hears an error
        Field account = AccountKit.class.getDeclaredField("account");
        account.setAccessible(true);
        account.set(null, null);
        h.activity.slidey_accountKitTokenCheck("");
        AppHarness.idle();
        assertEquals(Collections.singletonList("||"), h.newMessages());

        // An argument error shows the invalid-phone-number toast. That error, a cancelled result
        // and a null intent each send Unity an empty message.
        h.activity.onActivityResult(3, Activity.RESULT_OK,
                accountKit(new AccountKitError(AccountKitError.Type.ARGUMENT_ERROR), false));
        assertEquals("Invalid phone number", ShadowToast.getTextOfLatestToast());
        h.activity.onActivityResult(3, Activity.RESULT_CANCELED, accountKit(null, true));
        h.activity.onActivityResult(3, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("||", "||", "||"), h.newMessages());
    }

    /**
     * Wraps an AccountKitLoginResult with the given error and cancelled flag in a result intent.
     */
    private static Intent accountKit(AccountKitError error, boolean cancelled) {
        return new Intent().putExtra("", new AccountKitLoginResult(error, cancelled));
    }

    @Test
    public void startSavesTheAdvertisingIdThenTheFirebaseToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String saved = null;
        // A background thread started with the application saves the advertising id. The test
        // polls up to 100 times at 20 ms, about 2 s, then checks the value matches the one in the
        // advertising-id preferences.
        for (int i = 0; i < 100 && saved == null; i++) {
            Thread.sleep(20);
            saved = DeviceUtils2.getString(app, "", null);
        }
        assertEquals(app.getSharedPreferences("adid_settings", 0).getString("adid_key", null), saved);

        AppHarness h = AppHarness.launch();
        // The token is read from Firebase's instance-id preferences and must match what the bridge
        // returns.
        String token = app.getSharedPreferences("com.google.firebase.iid", 0).getString("token", null);
        assertEquals(token, h.activity.slidey_getFirebaseToken());
        // the id and the token are kept under the same hidden key "", so slidey_idfa now reads the token
        assertEquals(token, h.activity.slidey_idfa());
    }

    @Test
    public void pushNotificationIntentsOpenTheMainActivity() throws Exception {
        AppHarness h = AppHarness.launch();
        Application app = h.activity.getApplication();
        // the notification is built but not posted: the notification service's name is hidden ""
        List<PendingIntent> typed = push(app, "x");
        // Handling the message logs an event that carries its type.
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.equals("onEvent [, x]")));
        // the type overwrites the open action (both keys are hidden ""), so opening this one does nothing
        assertEquals("x", shadowOf(typed.get(0)).getSavedIntent().getStringExtra(""));
        // a value with a space is read whole, beside the texts by language
        push(app, "daily bonus");
        assertTrue(ShadowLog.getLogsForTag("Umeng").stream().anyMatch(l -> l.msg.equals("onEvent [, daily bonus]")));

        // Without a type, two broadcast pending intents exist. Sending the second starts nothing,
        // and sending the first opens UnityPlayerActivity as a new task.
        List<PendingIntent> untyped = push(app, null);
        assertEquals(2, untyped.size());
        untyped.get(1).send();
        AppHarness.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        untyped.get(0).send();
        AppHarness.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(UnityPlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private static List<PendingIntent> push(Context app, String type) throws Exception {
        // Sleeps 5 ms so this call's timestamps cannot overlap the previous call's. It then feeds
        // the message to the messaging service and probes every millisecond from just before the
        // call to one past its end, cast to int, as a broadcast request code. FLAG_NO_CREATE makes
        // each probe find an existing PendingIntent without ever creating one.
        Thread.sleep(5);
        Intent message = new Intent().putExtra("extras", "{en=Hi}");
        if (type != null) message.putExtra("type", type);
        long from = System.currentTimeMillis();
        Robolectric.buildService(SlideyFbMessagingService.class, message).create().startCommand(0, 1);
        long to = System.currentTimeMillis() + 1;
        List<PendingIntent> found = new ArrayList<>();
        Intent probe = new Intent(app, SlideyFbNotificationBroadcast.class);
        for (long t = from; t <= to; t++) {
            PendingIntent pi = PendingIntent.getBroadcast(app, (int) t, probe, PendingIntent.FLAG_NO_CREATE);
            if (pi != null) found.add(pi);
        }
        return found;
    }

    @Test
    public void launchIntentWithPushMessageIsTakenOn() {
        AppHarness h = AppHarness.launch();
        Intent intent = new Intent().putExtra("", "hello");
        // The new intent replaces the activity's intent, and its message extra is logged as the
        // latest entry.
        h.activity.onNewIntent(intent);
        assertEquals(intent, h.activity.getIntent());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
        assertEquals("hello", logs.get(logs.size() - 1).msg);
    }
}
