package app.di;

import app.ads.AdmobManager;

import app.ads2.InterstitialManager;

import g.r.a.p;
import g.r.b.j_2;
import g.r.b.k_2;
import g.r.b.o;

public final class AdServiceDefinition extends k_2 implements p {
    public static final AdServiceDefinition INSTANCE = new AdServiceDefinition();

    public AdServiceDefinition() {
        super(2);
    }

    @Override
    public Object j(Object receiver, Object argument) {
        k.a.b.n.a scope = (k.a.b.n.a) receiver;
        k.a.b.k.a parameters = (k.a.b.k.a) argument;
        j_2.e(scope, "$this$single");
        j_2.e(parameters, "it");
        // Resolves the shared InterstitialManager from the scope
        return new AdmobManager((InterstitialManager) scope.a(o.a(InterstitialManager.class), null, null));
    }
}
