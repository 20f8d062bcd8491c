// Stand-in for the Google Mobile Ads SDK: the error of an ad load.
package b.d.b.a.a;

public final class l_2 extends a {
    public l_2(String message) {
        super(message);
    }
}
