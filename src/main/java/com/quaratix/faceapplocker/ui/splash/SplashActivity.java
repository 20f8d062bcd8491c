/*
 * Shows the splash layout with a version label. It then resolves a RepositoryViewModel through
 * Koin and turns the config flow built from its repository into LiveData, which a
 * SplashNavigationObserver watches for the life of the activity.
 */
package com.quaratix.faceapplocker.ui.splash;

import android.os.Bundle;
import android.widget.TextView;

import app.data.coroutines.GetConfigAppCoroutineKt;
import app.data.coroutines.LockRepository;
import app.lock.viewmodel.RepositoryViewModel;
import app.ui.splash.SplashNavigationObserver;

import com.quaratix.faceapplocker.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.FlowLiveDataConversions;

import kotlinx.coroutines.flow.Flow;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Resolved from Koin's root scope on the first getValue and then cached; SYNCHRONIZED lets
     * only one thread run the lookup.
     */
    public final kotlin.Lazy repositoryViewModelLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new SplashActivitySettingsProvider(this, null, null));
    public final kotlin.Lazy admobManagerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new SplashActivityBindingProvider(this, null, null));

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        TextView textView = this.findViewById(R.id.tvVersionName);
        textView.setText(getString(R.string.version_s, "1.1"));

        LockRepository repository = ((RepositoryViewModel) repositoryViewModelLazy.getValue()).repository;
        Flow configFlow = GetConfigAppCoroutineKt.configAppFlow(repository);

        SplashNavigationObserver observer = new SplashNavigationObserver(this);
        // asLiveData collects the flow while the LiveData has an active observer, and tying the
        // observer to this activity removes it when the activity is destroyed.
        FlowLiveDataConversions.asLiveData(configFlow).observe(this, observer);
    }
}
