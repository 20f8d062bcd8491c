// Stand-in for the Google Mobile Ads SDK: the Handler of the main thread.
package b.d.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class wa0 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
