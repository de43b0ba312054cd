/*
 * Stand-in for Google Mobile Ads' reward: a plain stand-in that lets the project's ad code run.
 * The project reads none of its members.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
