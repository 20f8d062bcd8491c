// Stand-in for the Google Mobile Ads SDK: the base banner view. It keeps its unit id, size and
// request; no ad is served, so loading leaves it empty.
package b.d.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class j_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;
    public e_2 adRequest;

    protected j_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    public void a(e_2 adRequest) {
        this.adRequest = adRequest;
    }
}
