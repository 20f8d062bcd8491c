// Stand-in for the Google Mobile Ads SDK: the AdMob network adapter. Its class only keys the
// network extras of an ad request.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
