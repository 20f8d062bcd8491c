package app.di;

public final class AdModule {
    /**
     * Built once at class load from AdModuleDefinition's registrations.
     */
    public static final k.a.b.j.a module = f.a.i.a.U(false, false, AdModuleDefinition.INSTANCE, 3);
}
