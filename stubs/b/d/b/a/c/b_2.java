// Stand-in for the Google Mobile Ads SDK: a wrapper that carries an object across its calls.
package b.d.b.a.c;

public final class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
