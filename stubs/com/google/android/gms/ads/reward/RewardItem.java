package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ad service's reward item, which the interface f.d names.
 */
public interface RewardItem {
}
