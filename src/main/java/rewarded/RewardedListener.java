/*
 * One placement's user callbacks, reached through NativeManager.listenerOf; onAdStarted comes from
 * NativeManager.show, and onAdFinished right after onAdClosed.
 */
package rewarded;

public interface RewardedListener {
    void onAdLoaded(RewardedProviderBase providerBase);

    void onAdStarted(RewardedProviderBase providerBase);

    void onAdFailed(RewardedProviderBase providerBase, int adErrorCode, String adError);

    void onAdOpened(RewardedProviderBase providerBase);

    void onAdRewarded(RewardedProviderBase providerBase);

    void onAdClosed(RewardedProviderBase providerBase);

    void onAdFinished(RewardedProviderBase providerBase);
}
