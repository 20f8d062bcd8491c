package app.di;

import app.ads2.InterstitialManager;

import g.r.a.p;
import g.r.b.j_2;
import g.r.b.k_2;

public final class InterstitialManagerDefinition extends k_2 implements p {
    public static final InterstitialManagerDefinition INSTANCE = new InterstitialManagerDefinition();

    public InterstitialManagerDefinition() {
        super(2);
    }

    @Override
    public Object j(Object receiver, Object argument) {
        k.a.b.n.a scope = (k.a.b.n.a) receiver;
        k.a.b.k.a parameters = (k.a.b.k.a) argument;
        j_2.e(scope, "$this$single");
        j_2.e(parameters, "it");
        return new InterstitialManager();
    }
}
