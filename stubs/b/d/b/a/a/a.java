// Stand-in for the Google Mobile Ads SDK: an ad error.
package b.d.b.a.a;

public class a {
    public final String message;

    public a(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
