// Stand-in for the Google Mobile Ads SDK: the listener told when initialization completes.
package b.d.b.a.a.v;

public interface c {
    void a(b_2 status);
}
