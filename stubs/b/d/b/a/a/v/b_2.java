// Stand-in for the Google Mobile Ads SDK: the status that initialization reports.
package b.d.b.a.a.v;

public class b_2 {
    public final String description;

    public b_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
