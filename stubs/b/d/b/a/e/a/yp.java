// Stand-in for the Google Mobile Ads SDK: the listener that the settings client tells when
// initialization completes. It marks the manager initialized and reports the status to every
// queued listener.
package b.d.b.a.e.a;

import java.util.ArrayList;
import java.util.List;

import b.d.b.a.a.v.b_2;
import b.d.b.a.a.v.c;

public final class yp implements c {
    public final zp manager;

    public yp(zp manager) {
        this.manager = manager;
    }

    @Override
    public void a(b_2 status) {
        List<c> listeners;
        synchronized (manager.c) {
            manager.e = false;
            manager.f = true;
            manager.h = status;
            listeners = new ArrayList<>(manager.b_4);
            manager.b_4.clear();
        }
        for (c listener : listeners) {
            listener.a(status);
        }
    }
}
