/*
 * The factory lambda Koin calls to build the AdmobManager single. It takes the scope and the
 * definition parameters, and builds the manager around the InterstitialManager the scope returns.
 */
package app.di;

import app.ads.AdmobManager;

import app.ads2.InterstitialManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AdServiceDefinition extends Lambda implements Function2 {
    public static final AdServiceDefinition INSTANCE = new AdServiceDefinition();

    public AdServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.DefinitionParameters parameters = (org.koin.core.parameter.DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters are only null-checked; no value from them reaches the new AdmobManager.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolves the shared InterstitialManager from the scope
        return new AdmobManager((InterstitialManager) scope.get(Reflection.getOrCreateKotlinClass(InterstitialManager.class), null, null));
    }
}
