/*
 * Static helpers that answer device and app queries for the game and start the intents it asks
 * for. Package, version and signature facts come from the package manager through App.instance,
 * and network facts come from the connectivity service. Toasts and sharing go to
 * AppConfig.currentActivity. Every intent goes through start, so a missing handler is only logged.
 * getSignatureHash relies on the messageDigest and hexDigits it inherits from IntentUtils.
 */
package com.game;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

import java.util.Locale;

import app.state.AppConfig;
import app.util.DeviceUtils;
import app.util.IntentUtils;
import app.util.UiHelper;

/** Device and app facts for the game, and the intents it asks for. Extends IntentUtils for its digest. */
public class AppUtils extends IntentUtils {

    /**
     * Looks up this app's own package; the flags select extra data, such as the signatures
     * getSignatureHash needs.
     */
    private static PackageInfo packageInfo(int flags) throws PackageManager.NameNotFoundException {
        return App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), flags);
    }

    /**
     * Gives 0 if the app's own package cannot be found.
     */
    public static int getVersionCode() {
        try {
            return packageInfo(0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The app's version name. */
    public static String getVersionName() {
        // Falls back to an empty string if the app's own package cannot be found.
        try {
            return packageInfo(0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isDebug() {
        // True when the installed build is marked debuggable in its manifest.
        return (App.instance.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static String getLocale() {
        // Only the language code of the default locale, for example "en" for en_US, with no
        // country.
        return Locale.getDefault().getLanguage();
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The analytics service's device id. */
    public static String getUmid() {
        return UMConfigure.getUMIDString(App.instance);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The channel the game reported. */
    public static String getChannel() {
        return App.sdkChannel;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The type name of the active network, "" when there is none. */
    public static String getNetworkType() {
        // getActiveNetworkInfo returns null when no connection is active, hence the fallback;
        // otherwise the name is, for example, "WIFI" or "MOBILE".
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /** Whether the device is rooted. */
    public static boolean isRooted() {
        return DeviceUtils.isDeviceRooted();
    }

    /** The OS version. */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isProxy() {
        // Checks only the http.proxyHost system property, and is true when that property is set
        // and non-empty.
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    /** Whether a VPN network is up. */
    public static boolean isVpnActive() {
        // Walks every network the system knows, not only the active one. getNetworkCapabilities
        // can return null for a network that has gone away, hence the check.
        ConnectivityManager cm = connectivity();
        for (Network network : cm.getAllNetworks()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                return true;
            }
        }
        return false;
    }

    /** Hex digest of the signing certificate, "" when the digest or the signature is unavailable. */
    public static String getSignatureHash() {
        // Without the inherited digest there is nothing to hash with.
        if (messageDigest == null) {
            return "";
        }
        try {
            // Only the first signing certificate is digested; a failed lookup or an empty
            // signatures array ends in the catch.
            byte[] digest = messageDigest.digest(packageInfo(PackageManager.GET_SIGNATURES).signatures[0].toByteArray());
            char[] hex = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each byte becomes two hex chars, high nibble first. The & 0xf undoes sign
                // extension: for byte 0xF0, >> 4 gives -1 as an int, and masking turns it into
                // index 15.
                hex[i * 2] = hexDigits[(digest[i] >> 4) & 0xf];
                hex[i * 2 + 1] = hexDigits[digest[i] & 0xf];
            }
            return new String(hex);
        } catch (Exception e) {
            return "";
        }
    }

    public static void showToast(String msg) {
        // Shown on the current activity, so AppConfig.currentActivity must already be set.
        UiHelper.showToast(AppConfig.currentActivity, msg);
    }

    public static void sendFeedbackEmail(Activity activity, String email, int subjectId, String text,
                                         String userId, String extra) {
        // ACTION_SENDTO with a mailto: URI offers the intent only to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(subjectId));
        // The body is the text, a blank line, then userId and extra on separate lines.
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + userId + "\n" + extra);
        start(activity, intent);
    }

    /** Copies the text to the clipboard; the label is shown as a toast. */
    public static void copyToClipboard(String label, String text) {
        // ShareUtils takes the text before the label, the reverse of this method's parameter
        // order.
        ShareUtils.copyToClipboard(App.instance, text, label);
    }

    /** Shares the text through the chooser, with no target app. */
    public static void shareText(String text) {
        ShareUtils.share(AppConfig.currentActivity, null, text);
    }

    /** Opens the package in the app store. */
    public static void openInStore(String packageName) {
        start(App.instance, IntentUtils.buildMarketIntent(App.instance, packageName, false));
    }

    /**
     * An update only opens the given URL.
     */
    public static void update(String url) {
        openUri(url);
    }

    public static void openUri(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is needed because the intent is started from the application context rather
        // than from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(App.instance, intent);
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            App.instance.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Launches the named app. */
    public static void launchApp(String packageName) {
        Intent intent = App.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package is not installed or has no launcher activity; nothing is started
        // then.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            start(App.instance, intent);
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void start(Context context, Intent intent) {
        // A missing handler is logged and ignored, so callers get no sign that nothing opened.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
