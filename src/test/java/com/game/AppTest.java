/*
 * Robolectric tests that launch the app with AppHarness and call the activity's slidey_ bridge
 * methods directly. They check return values, the intents those methods start, toasts, vibration,
 * window flags, and the lines written under the statistics, Facebook and Unity-message log tags.
 * Launch itself writes log entries, so log checks count or slice entries from the point the test
 * began rather than from the start. Work the app does on its own threads is awaited either by
 * joining those threads or by polling with short sleeps before asserting.
 */
package com.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Vibrator;
import android.view.WindowManager;

import com.game.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import splash.SplashManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Returns the message of each ShadowLog entry under the tag, oldest first. ShadowLog keeps
     * every entry of the test, so callers compare sizes or counts taken before and after an
     * action.
     */
    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) out.add(item.msg);
        return out;
    }

    /**
     * Counts the "onEvent []" lines, an event logged with an empty argument list, that the
     * statistics tag gains while run executes. It takes the frequency before and after, so 4
     * before and 5 after gives 1.
     */
    private static int launchEvents(Runnable run) {
        int before = Collections.frequency(logs("Umeng"), "onEvent []");
        run.run();
        return Collections.frequency(logs("Umeng"), "onEvent []") - before;
    }

    // pref keys are hidden (""): the ad id that App saves on its own thread lands under the same key
    private static void joinAppThreads() throws InterruptedException {
        // Joins every live thread whose class name starts with "com.game.App$", meaning any inner
        // or anonymous class of App. Its preference write then finishes before the test stores or
        // reads a value under the same key.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getClass().getName().startsWith("com.game.App$")) t.join();
        }
    }

    @Test
    public void deviceAndAppInfo() throws Exception {
        UnityPlayerActivity a = AppHarness.launch().activity;
        assertEquals("1.0", a.slidey_ver());
        assertEquals("", a.slidey_pg());
        assertFalse(a.slidey_debug());
        assertNull(a.slidey_aid());
        assertTrue(a.slidey_umid().matches("[0-9a-f]{32}"));
        assertEquals(a.slidey_umid(), a.slidey_umid());
        assertEquals("", a.slidey_imsi());
        // These values come from Robolectric's emulated device rather than real hardware.
        assertEquals("robolectric", a.slidey_dev_fac());
        assertEquals("robolectric", a.slidey_dev_model());
        assertEquals("15", a.slidey_os_ver());
        // hidden root tag "" is contained in any Build.TAGS; hidden digest name: no hash
        assertTrue(a.slidey_isRoot());
        assertEquals("", a.slidey_hash());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's default active network is given the type name WIFI by reflection. Clearing
        // it afterwards shows the method returns an empty string when no network is active.
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "WIFI");
        assertEquals("WIFI", a.slidey_network());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("", a.slidey_network());

        assertFalse(a.slidey_isProxy());
        // A system property is global to the JVM, so the finally block clears it even if the
        // assertion fails; otherwise later tests would see a proxy.
        System.setProperty("http.proxyHost", "proxy.example");
        try {
            assertTrue(a.slidey_isProxy());
        } finally {
            System.clearProperty("http.proxyHost");
        }
        assertFalse(a.slidey_isVPN());
        // Registers a network with id 9 and no NetworkInfo whose capabilities include
        // TRANSPORT_VPN. slidey_isVPN turns true only once such a network exists.
        Network vpn = ShadowNetwork.newInstance(9);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).addNetwork(vpn, null);
        shadowOf(cm).setNetworkCapabilities(vpn, caps);
        assertTrue(a.slidey_isVPN());
    }

    @Test
    public void networkAvailabilityAndItsReceiver() {
        AppHarness h = AppHarness.launch();
        // connectivity service name hidden: getSystemService("") is null, so never available
        assertFalse(h.activity.slidey_isNetworkAvailable());
        // Drops the messages sent during launch, so the check below sees only what the receiver
        // sends.
        h.newMessages();
        h.activity.networkChangedReceiver.onReceive(h.activity, new Intent());
        // The receiver reports availability to Unity as one object|method|message line whose
        // message is false.
        assertEquals(Arrays.asList("||false"), h.newMessages());
    }

    @Test
    public void referrerAndChannelAreKept() throws Exception {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // The App thread is joined first, so its write under the shared key is done before the
        // referrer is stored and cannot replace it afterwards.
        joinAppThreads();
        // The install-referrer broadcast goes through the Application and is delivered when the
        // looper idles. The stored referrer extra is then returned by slidey_getAdWords until it
        // is cleared.
        App.instance.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_x"));
        AppHarness.idle();
        assertEquals("utm_x", a.slidey_getAdWords());
        a.slidey_clearAdWords();
        assertEquals("", a.slidey_getAdWords());
        // The idle lets any work posted by slidey_sendUID run before the channel is read back.
        a.slidey_sendUID("ch1");
        AppHarness.idle();
        assertEquals("ch1", a.slidey_channel());
    }

    @Test
    public void feedbackStoreWebAndAppIntents() {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // Signing in first puts u7 into the feedback body, which must contain u7 and end with the
        // extra text.
        a.slidey_onProfileSignIn("u7");
        a.slidey_feedback("extra1");
        Intent mail = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + a.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(a.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).matches("(?s).*u7.*extra1"));

        // Each URL must start ACTION_VIEW on exactly that URL with FLAG_ACTIVITY_NEW_TASK set. The
        // one ending in apk goes through slidey_updateApp, and the other through
        // slidey_openWebPage.
        for (String url : new String[]{"https://a.example/", "https://b.example/apk"}) {
            Intent view = started(() -> {
                if (url.endsWith("apk")) a.slidey_updateApp(url); else a.slidey_openWebPage(url);
            });
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
            assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }

        // market action and uri parts are hidden: the uri is the package, for another one with this app's id and user
        assertMarket(started(a::slidey_openAppInGooglePlay), a.getPackageName());
        assertMarket(started(a::slidey_rateStar), a.getPackageName());
        assertMarket(started(() -> a.slidey_openAppInGooglePlayByPg("com.other")), "com.othergame_freeu7");

        // Under Robolectric the app's own package counts as installed and an unknown package does
        // not.
        assertTrue(a.slidey_checkAppInstalled(a.getPackageName()));
        assertFalse(a.slidey_checkAppInstalled("com.not.installed"));
        Intent open = started(() -> a.slidey_openApp(a.getPackageName()));
        assertEquals(Intent.ACTION_MAIN, open.getAction());
        assertEquals(AppActivity.class.getName(), open.getComponent().getClassName());
    }

    /**
     * Runs the call, then returns the next activity intent recorded for the Application, or null
     * if nothing was started.
     */
    private static Intent started(Runnable call) {
        call.run();
        return shadowOf(App.instance).getNextStartedActivity();
    }

    private static void assertMarket(Intent market, String data) {
        assertEquals(data, market.getDataString());
        // Compares the whole flags word rather than testing single bits, so any extra or missing
        // flag fails.
        assertEquals(0x14200000, market.getFlags());
    }

    @Test
    public void copyAndToast() {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // clipboard service name hidden: nothing is copied, so no toast of the label
        a.slidey_copy("copied", "text");
        assertEquals(0, ShadowToast.shownToastCount());
        // The toast shows exactly the text that was passed in.
        a.slidey_toast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareIsDoneOnlyOnAResumeAfterTheDelay() {
        AppHarness h = AppHarness.launch();
        h.activity.slidey_share("look");
        // Sharing starts the system chooser at once, but the success message to Unity waits for a
        // later resume.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(h.activity).getNextStartedActivity().getAction());
        h.newMessages();
        // At 3499 ms of main-looper time the wait is one millisecond short, so this resume must
        // not report success. One more millisecond reaches 3500 ms, and the next resume sends
        // ||true. A third resume sends nothing, so success is reported only once.
        ShadowLooper.idleMainLooper(3499, MILLISECONDS);
        h.controller.pause().resume();
        assertFalse(h.newMessages().contains("||true"));
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        h.controller.pause().resume();
        assertTrue(h.newMessages().contains("||true"));
        h.controller.pause().resume();
        assertFalse(h.newMessages().contains("||true"));
    }

    @Test
    public void levelEventAndFacebookStatistics() {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // Both log sizes are taken after launch, so the slices below hold only these calls, in
        // call order.
        int umeng = logs("Umeng").size();
        int fb = logs("Facebook").size();
        a.slidey_startLevel("L1");
        a.slidey_finishLevel("L1");
        a.slidey_failLevel("L2");
        a.slidey_onProfileSignIn("u1");
        a.slidey_setPlayerLevel(7);
        a.slidey_onEvent("e1");
        a.slidey_onEventParam("e2", "p");
        a.slidey_onEvent("e3", Collections.singletonMap("k", "v"));
        a.slidey_onEventValue("e4", 3);
        // The sign-in logs the hash code of the user id, not the id itself. slidey_onEventValue
        // logs null between the event name and the value.
        assertEquals(Arrays.asList("startLevel [L1]", "finishLevel [L1]", "failLevel [L2]",
                "onProfileSignIn [" + "u1".hashCode() + "]", "setPlayerLevel [7]", "onEvent [e1]", "onEvent [e2, p]",
                "onEvent [e3, {k=v}]", "onEventValue [e4, null, 3]"), logs("Umeng").subList(umeng, umeng + 9));
        a.slidey_onFBEvent("fb");
        a.slidey_onFBEvent("fb", 1.5);
        a.slidey_onFBEvent("fb", "{\"k\":\"v\"}");
        a.slidey_onFBEvent("fb", 1.5, "{\"k\":\"v\"}");
        // The JSON parameter string is logged as a parsed map, {k=v}, with or without a numeric
        // value.
        assertEquals(Arrays.asList("logEvent fb", "logEvent fb 1.5", "logEvent fb {k=v}", "logEvent fb 1.5 {k=v}"),
                logs("Facebook").subList(fb, fb + 4));
    }

    @Test
    public void launchStatisticsCountFirstLaunchAndFirstResumeOnce() throws Exception {
        AppHarness h = AppHarness.launch();
        // The App threads and the looper are drained first, so launch's own startup work is
        // finished before counting begins.
        joinAppThreads();
        AppHarness.idle();
        // the mark's key is hidden and shared with the saved ids, whose text reads as "not marked yet"
        assertEquals(1, launchEvents(() -> h.controller.pause().resume()));
        // Resuming the same activity again logs no launch event, while each new launch logs one.
        assertEquals(0, launchEvents(() -> h.controller.pause().resume()));
        assertEquals(1, launchEvents(AppHarness::launch));
        assertEquals(1, launchEvents(AppHarness::launch));
    }

    @Test
    public void encryptionRoundTripsAndRejectsTamperingAndWrongSuffix() {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // Even with an empty key the output differs from the plaintext and decrypts back to it.
        String plain = a.slidey_encryptedString("u", "secret", "");
        assertNotEquals("secret", plain);
        assertEquals("secret", a.slidey_decryptedString("u", plain, ""));
        String sealed = a.slidey_encryptedString("u", "secret", "k1");
        assertEquals("secret", a.slidey_decryptedString("u", sealed, "k1"));
        // Decrypting with a different key yields an empty string rather than an exception.
        assertEquals("", a.slidey_decryptedString("u", sealed, "k2"));
        char[] c = sealed.toCharArray();
        // Swapping the character at index 20 between A and B tampers with the sealed text.
        // Decryption then returns empty, and the last statistics entry is an error report.
        c[20] = c[20] == 'A' ? 'B' : 'A';
        assertEquals("", a.slidey_decryptedString("u", new String(c), "k1"));
        assertTrue(logs("Umeng").get(logs("Umeng").size() - 1).startsWith("reportError"));
        // Empty input also decrypts to an empty string.
        assertEquals("", a.slidey_decryptedString("u", "", "k1"));
    }

    @Test
    public void vibrateAndCancel() throws Exception {
        UnityPlayerActivity a = AppHarness.launch().activity;
        ShadowVibrator v = shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE));
        a.slidey_vibrate(100, 3);
        // Vibration starts away from the test thread, so the pattern is polled every 10 ms for up
        // to 200 tries, about 2 s.
        for (int i = 0; i < 200 && v.getPattern() == null; i++) Thread.sleep(10);
        // Asking for 100 ms three times gives a zero start delay followed by on, off, on, off, on,
        // each lasting 100 ms.
        assertArrayEquals(new long[]{0, 100, 100, 100, 100, 100}, v.getPattern());
        assertTrue(v.isVibrating());
        a.slidey_virateCancel();
        assertFalse(v.isVibrating());
    }

    @Test
    public void splashShownFromStartUntilHidden() {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // Launch shows the splash: a SplashManager instance exists and the window is fullscreen.
        // Hiding the splash and idling the looper clears both.
        assertNotNull(SplashManager.getInstance());
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        a.slidey_hideSplashPage();
        AppHarness.idle();
        assertNull(SplashManager.getInstance());
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Test
    public void offerwallsReachTheirLoadingDialog() {
        UnityPlayerActivity a = AppHarness.launch().activity;
        // the loading dialog's colour is hidden: Color.parseColor("") cuts each show short
        assertThrows(StringIndexOutOfBoundsException.class, a::slidey_openIronsource);
        assertThrows(StringIndexOutOfBoundsException.class, a::slidey_openFyber);
        assertThrows(StringIndexOutOfBoundsException.class, a::slidey_openTayjor);
    }
}
