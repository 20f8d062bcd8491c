/*
 * Predicate that passes a usage event only when its class name is non-null, so later steps that
 * read that name get a value.
 */
package app.lock.events;

import android.app.usage.UsageEvents;

import kotlin.jvm.internal.Intrinsics;

public final class ClassNameNotNullFilter implements io.reactivex.functions.Predicate {
    public static final ClassNameNotNullFilter INSTANCE = new ClassNameNotNullFilter();

    @Override
    public final boolean test(Object o) {
        UsageEvents.Event it = (UsageEvents.Event) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getClassName() != null;
    }
}
