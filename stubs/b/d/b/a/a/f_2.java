// Stand-in for the Google Mobile Ads SDK: a banner size in dp.
package b.d.b.a.a;

public final class f_2 {
    /** The size used when no size can be worked out. */
    public static final f_2 i = new f_2(0, 0);

    public final int width;
    public final int height;
    /** Set when the size is an adaptive size anchored to the screen edge. */
    public boolean n;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
