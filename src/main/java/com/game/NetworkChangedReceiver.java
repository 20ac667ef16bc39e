/*
 * Broadcast receiver that registers itself for one decoded action when it is constructed. On each
 * broadcast it checks connectivity with IntentUtils, logs the result, and forwards it to Unity as
 * the text "true" or "false" through UnitySendMessage.
 */
package com.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import codec.StringDecoder;
import app.util.Analytics;
import app.util.IntentUtils;

import com.unity3d.player.UnityPlayer;

public class NetworkChangedReceiver extends BroadcastReceiver {

    public NetworkChangedReceiver(Context inContext) {
        IntentFilter filter = new IntentFilter();
        String action = StringDecoder.decode(new byte[]{}, "");
        filter.addAction(action);
        // Registration happens on construction, so each new instance adds one more registration on
        // the given context; nothing here unregisters it.
        inContext.registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{
            boolean isNetworkAvailable = IntentUtils.isNetworkConnected(context); // true or false
            System.out.println(StringDecoder.decode(new byte[]{}, "") + isNetworkAvailable);
            Analytics.logVerbose(StringDecoder.decode(new byte[]{}, "") + isNetworkAvailable);
            String valueStr = String.valueOf(isNetworkAvailable); // "true" or "false"
            UnityPlayer.UnitySendMessage(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""), valueStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
