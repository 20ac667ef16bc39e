/*
 * Receives every rewarded provider's events through NativeManager.listeners; unlike
 * RewardedListener it also gets load starts and clicks.
 */
package rewarded;

public interface ProviderEventListener {
    void onLoadStart(RewardedProviderBase ad);

    void onLoaded(RewardedProviderBase ad);

    void onLoadFailed(RewardedProviderBase ad, int errorCode, String error);

    void onShown(RewardedProviderBase ad);

    void onClicked(RewardedProviderBase ad);

    void onClosed(RewardedProviderBase ad);

    void onRewarded(RewardedProviderBase ad);
}
