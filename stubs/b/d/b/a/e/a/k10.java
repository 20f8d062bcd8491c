// Stand-in for the Google Mobile Ads SDK: the provider of mediation adapters, handed to the
// settings client. The stand-in has no adapters.
package b.d.b.a.e.a;

public final class k10 {
}
