// Stand-in for the ad SDK's interstitial (ads are not rebuilt). The splash only declares fields of
// this type.
package com.facebook.ads;

public class InterstitialAd {
}
