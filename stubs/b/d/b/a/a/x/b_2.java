// Stand-in for the Google Mobile Ads SDK: the callback of an interstitial load: a(error) when it
// fails, b(ad) with the loaded interstitial.
package b.d.b.a.a.x;

import b.d.b.a.a.l_2;

public abstract class b_2 {
    public abstract void a(l_2 adError);

    public abstract void b(Object loadedAd);
}
