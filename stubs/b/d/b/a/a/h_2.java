// Stand-in for the Google Mobile Ads SDK: the banner view.
package b.d.b.a.a;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
