/*
 * Holds the Koin module produced by applying AdModuleDefinition to a fresh module.
 */
package app.di;

public final class AdModule {
    public static final org.koin.core.module.Module module = org.koin.dsl.ModuleKt.module(false, false, AdModuleDefinition.INSTANCE);
}
