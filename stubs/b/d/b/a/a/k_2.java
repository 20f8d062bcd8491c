// Stand-in for the Google Mobile Ads SDK: callbacks of a full-screen ad: a() dismissed,
// b(error) failed to show, c() shown.
package b.d.b.a.a;

public abstract class k_2 {
    public abstract void a();

    public abstract void b(a adError);

    public abstract void c();
}
