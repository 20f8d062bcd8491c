/*
 * Process-wide settings kept in mutable static fields. InterstitialManager.loadAd reads appKey at
 * call time, so appKey must be set beforehand.
 */
package app.config;

import java.util.ArrayList;

public final class AdConfig {
    public static boolean enabled = true;
    public static String adUnitId = "";
    public static String appKey = "";

    public static int loadCount = 0;
    public static int retryLimit = 2;
    public static ArrayList<String> recentLabels = new ArrayList<>();
}
