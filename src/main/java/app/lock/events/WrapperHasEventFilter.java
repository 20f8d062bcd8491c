/*
 * Passes only wrappers that hold an event, removing empty ones before the event is unwrapped and
 * its fields are read.
 */
package app.lock.events;

import kotlin.jvm.internal.Intrinsics;

public final class WrapperHasEventFilter implements io.reactivex.functions.Predicate {
    public static final WrapperHasEventFilter INSTANCE = new WrapperHasEventFilter();

    @Override
    public final boolean test(Object o) {
        UsageEventWrapper it = (UsageEventWrapper) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.usageEvent != null;
    }
}
