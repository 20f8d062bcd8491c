// Stand-in for the Google Mobile Ads SDK: an ad request, built with its nested builder a.
package b.d.b.a.a;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    /** Network extras keyed by the adapter class they are meant for. */
    public final Map<Class<?>, Bundle> networkExtras;

    public e_2(a builder) {
        this.networkExtras = new HashMap<>(builder.networkExtras);
    }

    public static final class a {
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

        public a a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }
    }
}
