/*
 * Builds an Intent that opens a store page, and can refuse to do so when the device is offline.
 * isNetworkConnected first requires an available active network, then looks for any connected
 * network. buildMarketIntent puts the target together from the given package, a shortened form of
 * this app's package and App.userId. It appends that to marketUriPrefix and pins the intent to
 * marketPackageName's activity when that app can handle it. A MessageDigest is prepared once when
 * the class loads.
 */
package app.util;

import codec.StringDecoder;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.game.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class IntentUtils {
    private static String marketPackageName = StringDecoder.c(
            new byte[]{},
            "");
    public static String marketUriPrefix = StringDecoder.c(
            new byte[]{},
            "");
    private static final String defaultSuffix = StringDecoder.c(
            new byte[]{},
            "");
    protected static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    /**
     * Stays null if the requested algorithm is not available, because the exception is only
     * printed.
     */
    protected static MessageDigest messageDigest = null;

    static {
        try {
            messageDigest = MessageDigest.getInstance(StringDecoder.c(
                    new byte[]{},
                    ""));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                StringDecoder.c(
                        new byte[]{},
                        ""));
        if (cm == null) {
            return false;
        }
        NetworkInfo cmActiveInfo = cm.getActiveNetworkInfo();
        if (cmActiveInfo == null) {
            return false;
        }
        if (!cmActiveInfo.isAvailable()) {
            return false;
        }
        // getAllNetworks exists from API 21, so below that the older getAllNetworkInfo array is
        // scanned instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = cm.getAllNetworks();
            for (Network network : networks) {
                NetworkInfo info = cm.getNetworkInfo(network);
                // VPN entries are skipped, so a VPN alone does not count as connected. Any other
                // network type in the CONNECTED state does.
                if (info != null && info.getType() != ConnectivityManager.TYPE_VPN) {
                    if (info.getState().equals(NetworkInfo.State.CONNECTED)) {
                        return true;
                    }
                }
            }
        } else {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo == null) {
                return false;
            }
            for (NetworkInfo netItem : allNetworkInfo) {
                if (netItem.isConnected()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns null only when checkNetwork is true and no connection is found. Otherwise an Intent
     * always comes back, pinned to a component or not.
     */
    public static Intent buildMarketIntent(Context context, String packageName, boolean checkNetwork) {
        if (checkNetwork && !isNetworkConnected(context)) {
            return null;
        }
        String appId = context.getPackageName();
        // Drops the first four characters, then dots become underscores. For example,
        // com.example.game gives example.game and then example_game. A name of four characters or
        // fewer is only underscored, so a.bc becomes a_bc.
        if (appId.length() > 4) {
            appId = appId.substring(4, appId.length());
        }
        appId = appId.replace('.', '_');
        StringBuilder marketPackageNameBuilder = new StringBuilder();
        // An empty packageName, or one equal to this app's own package, targets this app's own
        // page with no extra parts.
        if (!TextUtils.isEmpty(packageName) && !TextUtils.equals(packageName, context.getPackageName())) {
            marketPackageNameBuilder.append(packageName);
            marketPackageNameBuilder.append(StringDecoder.c(
                    new byte[]{},
                    ""));
            marketPackageNameBuilder.append(appId);

            // The user id part is appended only when App.userId is non-empty.
            String userId = App.userId;
            if (!TextUtils.isEmpty(userId)) {
                marketPackageNameBuilder.append(StringDecoder.c(
                        new byte[]{},
                        ""));
                marketPackageNameBuilder.append(userId);
            }
        } else {
            marketPackageNameBuilder.append(context.getPackageName());
        }

        Intent intent = new Intent(StringDecoder.c(
                new byte[]{},
                ""), Uri.parse(marketUriPrefix + marketPackageNameBuilder.toString()));
        // FLAG_ACTIVITY_NEW_TASK is needed when the context passed in is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolves = packageManager.queryIntentActivities(intent, 0);
        // Prefer the market app's own activity when it can handle the intent
        for (ResolveInfo cur : resolves) {
            // If no resolved activity belongs to marketPackageName, the intent stays implicit and
            // the system picks a handler.
            if (TextUtils.equals(cur.activityInfo.applicationInfo.packageName, marketPackageName)) {
                intent.setComponent(new ComponentName(cur.activityInfo.applicationInfo.packageName,
                        cur.activityInfo.name));
                break;
            }
        }
        return intent;
    }
}
