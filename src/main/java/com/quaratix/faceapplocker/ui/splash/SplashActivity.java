package com.quaratix.faceapplocker.ui.splash;

import android.os.Bundle;
import android.widget.TextView;

import app.data.coroutines.GetConfigAppCoroutine;
import app.data.coroutines.LockRepository;
import app.lock.viewmodel.RepositoryViewModel;
import app.ui.splash.SplashNavigationObserver;

import com.quaratix.faceapplocker.R;

import e.b.c.j_2;
import e.o.h_2;

import h.a.z1.d_2;

public final class SplashActivity extends j_2 {
    /**
     * Despite its name, this field's provider looks up RepositoryViewModel.class; the repository
     * is read from it below.
     */
    public final g.c settingsLazy = f.a.i.a.P(g.d_2.SYNCHRONIZED, new SplashActivitySettingsProvider(this, null, null));
    public final g.c bindingLazy = f.a.i.a.P(g.d_2.SYNCHRONIZED, new SplashActivityBindingProvider(this, null, null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        TextView textView = this.findViewById(R.id.tvVersionName);
        // The version label uses the literal "1.1", not a value read from the package.
        textView.setText(getString(R.string.version_s, "1.1"));

        LockRepository repository = ((RepositoryViewModel) settingsLazy.getValue()).repository;
        GetConfigAppCoroutine getConfigCoroutine = new GetConfigAppCoroutine(repository, null);
        d_2 configFlow = new d_2<>(getConfigCoroutine);

        SplashNavigationObserver observable = new SplashNavigationObserver(this);
        // Navigation is driven by SplashNavigationObserver, which is registered with this
        // activity.
        h_2.a(configFlow, null, 0L, 3).d(this, observable);
    }
}
