// Stand-in for the Google Mobile Ads SDK: an interstitial ad. No ad is served here, so every
// load fails as no fill and no interstitial is ever handed out.
package b.d.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import b.d.b.a.a.e_2;
import b.d.b.a.a.k_2;
import b.d.b.a.a.l_2;
import b.d.b.a.e.a.wa0;

public abstract class a {
    /** Loads an interstitial for the unit; the result reaches the callback on the main thread. */
    public static void a(Context context, String adUnitId, e_2 request, b_2 callback) {
        wa0.a.post(() -> callback.a(new l_2("No fill for ad unit " + adUnitId)));
    }

    /** Sets the callbacks for the shown ad. */
    public abstract void b(k_2 callback);

    /** Shows the ad over the activity. */
    public abstract void d(Activity activity);
}
