// Stand-in for Facebook Audience Network's set-up: the call is logged under the tag "Facebook".
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
        Log.i(FacebookSdk.TAG, "AudienceNetworkAds.initialize");
    }
}
