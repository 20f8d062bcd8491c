/*
 * Receives the status passed to its a method and logs it at info level under the
 * InterstitialManager's logTag, prefixed with "initializationOnStatus: ". It keeps the manager
 * only to read that tag.
 */
package app.ads2;

import android.util.Log;

import b.d.b.a.a.v.c;

import kotlin.jvm.internal.Intrinsics;

public final class AdInitCallback implements c {
    public final InterstitialManager manager;

    public AdInitCallback(InterstitialManager interstitialManager) {
        this.manager = interstitialManager;
    }

    @Override
    public final void a(b.d.b.a.a.v.b_2 status) {
        InterstitialManager manager = this.manager;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        Log.i(manager.logTag, Intrinsics.stringPlus("initializationOnStatus: ", status));
    }
}
