// Stand-in for the Google Mobile Ads SDK: the status of a session whose initialization does not
// run.
package b.d.b.a.e.a;

import b.d.b.a.a.v.b_2;

public final class xp extends b_2 {
    public xp(zp manager) {
        super("Initialization unavailable (version " + manager.b() + "); ad requests can be made at any time");
    }
}
