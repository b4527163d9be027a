// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd: only the
// type the app declares a field of; no interstitial is ever loaded or shown.
package com.google.android.gms.ads.interstitial

/**
 * Unlike the real class, it has no load or show methods.
 */
abstract class InterstitialAd
