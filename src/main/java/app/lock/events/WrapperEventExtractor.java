/*
 * Unwraps a UsageEventWrapper to its event; placed after WrapperHasEventFilter, it never yields
 * null, which RxJava map rejects.
 */
package app.lock.events;

import kotlin.jvm.internal.Intrinsics;

public final class WrapperEventExtractor implements io.reactivex.functions.Function {
    public static final WrapperEventExtractor INSTANCE = new WrapperEventExtractor();

    @Override
    public final Object apply(Object o) {
        UsageEventWrapper it = (UsageEventWrapper) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.usageEvent;
    }
}
