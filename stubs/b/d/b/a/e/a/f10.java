// Stand-in for the Google Mobile Ads SDK: the start-up of mediation adapters. It keeps the app
// context and the app id it is started with.
package b.d.b.a.e.a;

import android.content.Context;

public final class f10 {
    public static f10 a;

    public Context context;
    public String appId;

    public void a(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
    }
}
