/*
 * Reports one ad event to up to three sinks: a Unity message carrying the event as JSON, an
 * analytics event keyed by ad type plus entry point, and, for two specific entry points, an event
 * through the Facebook helper. The ContentItem fields are reused to carry the network, type, id,
 * action and entry point.
 */
package app.ads;

import android.os.Bundle;

import com.game.App;
import com.unity3d.player.UnityPlayer;

import app.model.ContentItem;
import app.util.Analytics2;
import app.util.FacebookEventHelper;
import codec.StringDecoder;

public class AdEventLogger {
    public static void logAdEvent(String adNetwork, String adType, String adId, String action, String entryPoint) {
        ContentItem item = new ContentItem();
        item.setName(action);
        item.setType(adType);
        item.setId(adId);
        item.setSummary(adNetwork);
        item.setDetail(entryPoint);
        // Serialized with the app's shared Gson; this JSON string is the Unity message payload.
        String params = App.getGson().toJson(item);
        UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), params);
        Analytics2.onEvent(App.instance, adType + StringDecoder.decode(new byte[]{}, "") + entryPoint, adNetwork);
        // A null entry point still reaches Unity and analytics but skips the per-entry-point
        // event.
        if (entryPoint != null) {
            Bundle bundle = new Bundle();
            byte eventKind = -1;
            // A two-stage string switch: the hash picks a candidate and equals confirms it.
            // eventKind stays -1 when neither matches, so a string that merely shares a hash falls
            // to the default.
            switch (entryPoint.hashCode()) {
                case 94750088:
                    if (entryPoint.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        eventKind = (byte) 0;
                        break;
                    }
                    break;
                case 120623625:
                    if (entryPoint.equals(StringDecoder.decode(new byte[]{}, ""))) {
                        eventKind = (byte) 1;
                        break;
                    }
                    break;
            }
            // Both matched kinds put the ad type into a bundle and log one event; any other entry
            // point logs nothing more.
            switch (eventKind) {
                case 0:
                    bundle.putString(StringDecoder.decode(new byte[]{}, ""), adType);
                    FacebookEventHelper.logEventWithBundle(App.instance, StringDecoder.decode(new byte[]{}, ""), bundle);
                    return;
                case 1:
                    bundle.putString(StringDecoder.decode(new byte[]{}, ""), adType);
                    FacebookEventHelper.logEventWithBundle(App.instance, StringDecoder.decode(new byte[]{}, ""), bundle);
                    return;
                default:
                    return;
            }
        }
    }
}
