// Stand-in for the Google Mobile Ads SDK: the settings manager. It starts initialization through
// its settings client, queues the listeners waiting for it in b_4, and keeps the request
// configuration in g.
package b.d.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import b.d.b.a.a.o;
import b.d.b.a.a.v.b_2;
import b.d.b.a.a.v.c;

public final class zp {
    private static final zp INSTANCE = new zp();

    /** Guards the state below. */
    public final Object c = new Object();
    /** Listeners waiting for initialization to complete. */
    public final List<c> b_4 = new ArrayList<>();
    /** True while initialization runs. */
    public boolean e;
    /** True once initialization has completed. */
    public boolean f;
    public Client d;
    public o g = new o(-1, -1, null, new ArrayList<>());
    /** The status that initialization reported. */
    public b_2 h;

    public static zp a() {
        return INSTANCE;
    }

    /** The stand-in's version. */
    public String b() {
        return "1";
    }

    public b_2 c() {
        return h;
    }

    /** Creates the settings client on first use. */
    public void d(Context context) {
        if (d == null) {
            d = new Client(context.getApplicationContext());
        }
    }

    public static final class Client {
        public final Context context;
        public c initListener;
        public k10 adapterProvider;
        public String appId;
        public b.d.b.a.c.b_2<?> wrapped;

        Client(Context context) {
            this.context = context;
        }

        public void s2(c listener) {
            this.initListener = listener;
        }

        public void Z1(k10 provider) {
            this.adapterProvider = provider;
        }

        /** Initializes; the registered listener hears of it on the main thread. */
        public void b() {
            c listener = initListener;
            wa0.a.post(() -> listener.a(new b_2("Initialization complete; no mediation adapters")));
        }

        public void W1(String appId, b.d.b.a.c.b_2<?> wrapped) {
            this.appId = appId;
            this.wrapped = wrapped;
        }
    }
}
