/*
 * Forwards custom analytics events unchanged to UMGameAgent, with nothing checked or transformed
 * here. Its overloads take a bare event id, an id plus a label, an id plus string attributes, or
 * attributes plus an integer value.
 */
package app.util;

import android.content.Context;

import com.umeng.analytics.game.UMGameAgent;

import java.util.Map;

public class Analytics2 {

    public static void onEvent(Context context, String eventId,
                               String label) {
        UMGameAgent.onEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId) {
        UMGameAgent.onEvent(context, eventId);
    }


    public static void onEvent(Context context, String eventId,
                               Map<String, String> map) {
        UMGameAgent.onEvent(context, eventId,map);
    }

    public static void onEventValue(Context context, String eventId,
                                    Map<String, String> map, int value) {
        UMGameAgent.onEventValue(context, eventId,map,value);
    }

}
