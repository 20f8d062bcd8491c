// Stand-in for the Google Mobile Ads SDK: its flags.
package b.d.b.a.e.a;

import android.content.Context;

public final class jr {
    /** Whether initialization runs in this session. */
    public static final br<Boolean> c3 = new br<>(true);

    /** Puts each flag at its default value, unless a value is already set. */
    public static void a(Context context) {
        kn.a.d.values.putIfAbsent(c3, c3.defaultValue);
    }
}
