/*
 * Connects a rewarded placement to ActivityLifecycleHelper's rewarded ad through
 * RewardedProviderBase. The constructor replaces the placement id and registers the listener, so
 * SDK events reach this instance from the moment it is created. getUnitId resolves the unit
 * through AdConfig2.configMap by placementKey. loadVideo reports loaded when an ad is ready, and
 * otherwise reports loading if the base class allows. showVideo shows only a ready ad. Listener
 * callbacks post to MAIN_HANDLER and map SDK events onto the report methods.
 */
package app.adapters;

import android.app.Activity;

import app.adconfig.AdConfig2;

import mediation.ActivityLifecycleHelper;

import items.RewardItem;

import listeners.RewardedListener;

import errors.AdError;

import codec.StringDecoder;
import logging.AdLog;
import rewarded.RewardedProviderBase;

public class RewardedAdapter extends RewardedProviderBase {

    private final String TAG = StringDecoder.decode(new byte[]{}, "");

    public RewardedAdapter(Activity context, String placement) {
        super(context, placement);
        // The log records the placement passed in, before setPlacementId replaces it.
        AdLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, "") + placement);
        setPlacementId(StringDecoder.decode(new byte[]{}, ""));
        // Registering in the constructor means each new instance attaches its own listener to the
        // helper.
        ActivityLifecycleHelper.registerRewarded(rewardedListener);
    }

    @Override
    public String getUnitId() {
        AdLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + placementKey + StringDecoder.decode(new byte[]{}, "") + AdConfig2.configMap.get(placementKey));
        // Returns null when placementKey has no entry in configMap.
        return AdConfig2.configMap.get(placementKey);
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, "");
    }

    /* Show if the ad already loaded*/
    @Override
    public void showVideo() {
        AdLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + ActivityLifecycleHelper.isRewardedReady());
        // When no ad is ready, showVideo only logs; unlike the interstitial show, it starts no
        // load.
        if ( ActivityLifecycleHelper.isRewardedReady() ) {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + adUnitId);
            ActivityLifecycleHelper.showRewarded(adUnitId);
        }
        else {
            AdLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }
    @Override
    public boolean isVideoReady() {
        return ActivityLifecycleHelper.isRewardedReady();
    }

    @Override
    public void loadVideo() {
        // A ready ad is reported as loaded without checking isEnabled or loadSuspended.
        if ( isVideoReady() ) {
            AdLog.v(TAG, getName() + StringDecoder.decode(new byte[]{}, ""));
            reportLoaded();
            return;
        }
        // Only when the provider is enabled and loading is not suspended does it call the base
        // loadVideo and report loading.
        if ( isEnabled() && !loadSuspended) {
            super.loadVideo();
            ActivityLifecycleHelper.isRewardedReady();
            reportLoading();
        }
    }

    private RewardedListener rewardedListener = new RewardedListener() {

        @Override
        public void onRewardedLoaded() {

        }

        @Override
        public void onRewardedShowFailed() {

        }

        @Override
        public void onRewardedVideoAdOpened() {
            AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            // Posting moves reportOpened onto MAIN_HANDLER's thread.
            MAIN_HANDLER.post(()-> notifyOpened());
        }

        private void notifyOpened(){
            RewardedAdapter.this.reportOpened();
        }

        @Override
        public void onRewardedVideoAdClosed() {
            AdLog.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));

            MAIN_HANDLER.post(() -> notifyClosed());
        }

        private void notifyClosed(){
            // Closing reports closed and then loading, in that order.
            RewardedAdapter.this.reportClosed();
            RewardedAdapter.this.reportLoading();
        }

        @Override
        public void onRewardedVerified(boolean rewarded) {
            MAIN_HANDLER.post(()->notifyVerified(rewarded));
        }

        private void notifyVerified(boolean rewarded){
            // A true result reports loaded; a false result is only logged.
            if ( rewarded ) {
                AdLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
                RewardedAdapter.this.reportLoaded();
            } else {
                AdLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            }
        }

        @Override
        public void onRewardedEarned(RewardItem rewardItem) {
            AdLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(()-> notifyEarned());
        }

        private void notifyEarned(){
            // The earned callback is the one that reports the reward.
            RewardedAdapter.this.reportRewarded();
        }

        @Override
        public void onRewardedError(AdError adError) {
            AdLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(()->notifyError());
        }

        private void notifyError(){
            // Errors always reach the base class as code 0 with an empty message, whatever the
            // AdError held.
            RewardedAdapter.this.reportLoadFailed(0, "");
        }

        @Override
        public void onRewardedGranted(RewardItem rewardItem) {
            AdLog.e(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            MAIN_HANDLER.post(()-> notifyReward());
        }

        private void notifyReward(){
            // A granted reward is reported through reportClicked.
            RewardedAdapter.this.reportClicked();
        }

    };

}
