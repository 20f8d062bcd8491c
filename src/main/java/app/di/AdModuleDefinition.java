package app.di;

import app.ads.AdmobManager;

import app.ads2.InterstitialManager;

import g.n.h_2;
import g.r.a.l_2;
import g.r.b.j_2;
import g.r.b.k_2;
import g.r.b.o;

public final class AdModuleDefinition extends k_2 implements l_2 {
    public static final AdModuleDefinition INSTANCE = new AdModuleDefinition();

    public AdModuleDefinition() {
        super(1);
    }

    @Override
    public Object k(Object receiver) {
        k.a.b.j.a module = (k.a.b.j.a) receiver;
        j_2.e(module, "$this$module");
        // Registers InterstitialManager and AdmobManager as single definitions
        InterstitialManagerDefinition interstitialDefinition = InterstitialManagerDefinition.INSTANCE;
        k.a.b.f.c interstitialOptions = module.a(false, false);
        k.a.b.l.a interstitialQualifier = module.c;
        h_2 emptyList = h_2.f;
        k.a.b.f.b_2 kind = k.a.b.f.b_2.Single;
        // Keyed by the InterstitialManager class, which is the key AdServiceDefinition resolves.
        k.a.b.f.a interstitialBean = new k.a.b.f.a<>(interstitialQualifier, o.a(InterstitialManager.class), null,
                interstitialDefinition, kind, emptyList, interstitialOptions, null, 128);
        f.a.i.a.d(module.f, interstitialBean);
        AdServiceDefinition adServiceDefinition = AdServiceDefinition.INSTANCE;
        k.a.b.f.c adServiceOptions = module.a(false, false);
        k.a.b.l.a adServiceQualifier = module.c;
        // Same kind, empty list and qualifier as above; only the class and factory differ.
        k.a.b.f.a adServiceBean = new k.a.b.f.a<>(adServiceQualifier, o.a(AdmobManager.class), null,
                adServiceDefinition, kind, emptyList, adServiceOptions, null, 128);
        f.a.i.a.d(module.f, adServiceBean);
        return g.l_2.a;
    }
}
