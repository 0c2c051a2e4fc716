/*
 * Stand-in for the AdsMogo ad SDK, which no package registry serves: the interstitial ad, only
 * named as a field's type here.
 */
package com.adsmogo.interstitial;

public class AdsMogoInterstitial {
}
