package app.config;

import java.util.ArrayList;

public final class AdConfig {
    /**
     * Always null; every setting is a static field, so read them through the class.
     */
    public static final AdConfig INSTANCE = null;

    public static boolean enabled = true;
    public static String adUnitId = "";
    public static String appKey = "";

    public static int loadCount = 0;
    public static int retryLimit = 2;
    public static ArrayList<String> recentLabels = new ArrayList<>();
}
