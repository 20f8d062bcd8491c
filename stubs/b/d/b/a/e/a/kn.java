// Stand-in for the Google Mobile Ads SDK: the holder of its flag values.
package b.d.b.a.e.a;

import java.util.HashMap;
import java.util.Map;

public final class kn {
    public static final kn a = new kn();

    public final Flags d = new Flags();

    public static final class Flags {
        final Map<br<?>, Object> values = new HashMap<>();

        /** The flag's value; jr.a(Context) must have set it. */
        @SuppressWarnings("unchecked")
        public synchronized <T> T a(br<T> flag) {
            return (T) values.get(flag);
        }
    }
}
