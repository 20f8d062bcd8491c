// Stand-in for the Google Mobile Ads SDK: reports the manager's status to one listener.
package b.d.b.a.e.a;

import b.d.b.a.a.v.c;

public final class wp implements Runnable {
    public final zp manager;
    public final c listener;

    public wp(zp manager, c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
