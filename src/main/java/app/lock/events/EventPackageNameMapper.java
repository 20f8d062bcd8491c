/*
 * Maps each usage event to the package name it reports, turning an event stream into a stream of
 * package strings.
 */
package app.lock.events;

import android.app.usage.UsageEvents;

import kotlin.jvm.internal.Intrinsics;

public final class EventPackageNameMapper implements io.reactivex.functions.Function {
    public static final EventPackageNameMapper INSTANCE = new EventPackageNameMapper();

    @Override
    public final Object apply(Object o) {
        UsageEvents.Event it = (UsageEvents.Event) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPackageName();
    }
}
