package com.quaratix.faceapplocker.ui.splash;

import android.content.ComponentCallbacks;

import app.ads.AdmobManager;

import g.r.a.a;
import g.r.b.k_2;
import g.r.b.o;

/**
 * The qualifier and parameters are ignored. c() looks up AdmobManager.class for the owner on every
 * call.
 */
public final class SplashActivityBindingProvider extends k_2 implements a {
    public final ComponentCallbacks owner;

    @Override
    public final Object c() {
        return f.a.i.a.F(owner).a.a().a(o.a(AdmobManager.class), null, null);
    }

    public SplashActivityBindingProvider(ComponentCallbacks owner, k.a.b.l.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
