/*
 * Supplies SplashActivity's lazy RepositoryViewModel by resolving that class from the Koin
 * instance reached through the owner component.
 */
package com.quaratix.faceapplocker.ui.splash;

import android.content.ComponentCallbacks;

import app.lock.viewmodel.RepositoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * The qualifier and parameters are ignored. invoke() looks up RepositoryViewModel.class for the owner
 * on every call.
 */
public final class SplashActivitySettingsProvider extends Lambda implements Function0 {
    public final ComponentCallbacks owner;

    @Override
    public final Object invoke() {
        // Root-scope lookup with no qualifier or parameters; whether each call yields the same
        // instance depends on how RepositoryViewModel is declared in Koin.
        return org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(owner).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(RepositoryViewModel.class), null, null);
    }

    public SplashActivitySettingsProvider(ComponentCallbacks owner, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}
