package com.quaratix.faceapplocker.ui.splash;

import android.content.ComponentCallbacks;

import app.lock.viewmodel.RepositoryViewModel;

import g.r.a.a;
import g.r.b.k_2;
import g.r.b.o;

/**
 * The qualifier and parameters are ignored. c() looks up RepositoryViewModel.class for the owner
 * on every call.
 */
public final class SplashActivitySettingsProvider extends k_2 implements a {
    public final ComponentCallbacks owner;

    @Override
    public final Object c() {
        return f.a.i.a.F(owner).a.a().a(o.a(RepositoryViewModel.class), null, null);
    }

    public SplashActivitySettingsProvider(ComponentCallbacks owner, k.a.b.l.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }
}
