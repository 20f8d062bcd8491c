/*
 * Fills a Koin module with two singleton definitions: InterstitialManager, built by
 * InterstitialManagerDefinition, and AdmobManager, built by AdServiceDefinition, which looks up
 * the InterstitialManager from the scope. Both definitions are placed in the root scope with no
 * name qualifier.
 */
package app.di;

import app.ads.AdmobManager;

import app.ads2.InterstitialManager;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AdModuleDefinition extends Lambda implements Function1 {
    public static final AdModuleDefinition INSTANCE = new AdModuleDefinition();

    public AdModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        org.koin.core.module.Module module = (org.koin.core.module.Module) receiver;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Registers InterstitialManager and AdmobManager as single definitions
        InterstitialManagerDefinition interstitialDefinition = InterstitialManagerDefinition.INSTANCE;
        org.koin.core.definition.Options interstitialOptions = module.makeOptions(false, false);
        org.koin.core.qualifier.Qualifier interstitialQualifier = module.getRootScope();
        EmptyList emptyList = EmptyList.INSTANCE;
        // Both beans share one Single kind, so each class is created once and the AdmobManager
        // receives the same InterstitialManager as every other injection point.
        org.koin.core.definition.Kind kind = org.koin.core.definition.Kind.Single;
        // A null qualifier and an empty list of extra types mean the bean is found only by asking
        // for InterstitialManager itself.
        org.koin.core.definition.BeanDefinition interstitialBean = new org.koin.core.definition.BeanDefinition<>(interstitialQualifier, Reflection.getOrCreateKotlinClass(InterstitialManager.class), null,
                interstitialDefinition, kind, emptyList, interstitialOptions, new org.koin.core.definition.Properties());
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), interstitialBean);
        AdServiceDefinition adServiceDefinition = AdServiceDefinition.INSTANCE;
        org.koin.core.definition.Options adServiceOptions = module.makeOptions(false, false);
        org.koin.core.qualifier.Qualifier adServiceQualifier = module.getRootScope();
        org.koin.core.definition.BeanDefinition adServiceBean = new org.koin.core.definition.BeanDefinition<>(adServiceQualifier, Reflection.getOrCreateKotlinClass(AdmobManager.class), null,
                adServiceDefinition, kind, emptyList, adServiceOptions, new org.koin.core.definition.Properties());
        // AdmobManager's factory resolves InterstitialManager when it runs, so dropping the
        // earlier registration would make that lookup fail.
        org.koin.core.module.ModuleKt.addDefinition(module.getDefinitions(), adServiceBean);
        // Unit is returned because the module builder expects a result from this Function1.
        return kotlin.Unit.INSTANCE;
    }
}
