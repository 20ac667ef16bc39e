package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads reward of a rewarded video. */
public class RewardItem {
}
