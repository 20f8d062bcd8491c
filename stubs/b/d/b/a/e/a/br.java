// Stand-in for the Google Mobile Ads SDK: a flag with its default value.
package b.d.b.a.e.a;

public final class br<T> {
    public final T defaultValue;

    br(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
