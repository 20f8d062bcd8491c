// Stand-in for the Google Mobile Ads SDK: its log.
package b.d.b.a.b.k;

import android.util.Log;

public final class d_2 {
    private static final String TAG = "Ads";

    public static void r2(String message) {
        Log.i(TAG, message);
    }

    public static void J2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
