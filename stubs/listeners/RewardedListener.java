package listeners;

import errors.AdError;
import items.RewardItem;

/** Stand-in for the mediation SDK's rewarded video listener. */
public interface RewardedListener {
    void onRewardedLoaded();

    void onRewardedShowFailed();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void onRewardedVerified(boolean rewarded);

    void onRewardedEarned(RewardItem rewardItem);

    void onRewardedError(AdError adError);

    void onRewardedGranted(RewardItem rewardItem);
}
