/*
 * The factory lambda Koin calls to build the InterstitialManager single; the scope and parameters
 * are only null-checked.
 */
package app.di;

import app.ads2.InterstitialManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterstitialManagerDefinition extends Lambda implements Function2 {
    public static final InterstitialManagerDefinition INSTANCE = new InterstitialManagerDefinition();

    public InterstitialManagerDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The manager starts with no context, activity or adRequest, so callers must assign them
        // before loadAd or showAd.
        return new InterstitialManager();
    }
}
