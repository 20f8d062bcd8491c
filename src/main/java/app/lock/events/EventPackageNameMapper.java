package app.lock.events;

import android.app.usage.UsageEvents;

import kotlin.jvm.internal.Intrinsics;

public final class EventPackageNameMapper implements f.a.g.d_2 {
    public static final EventPackageNameMapper INSTANCE = new EventPackageNameMapper();

    @Override
    public final Object a(Object o) {
        UsageEvents.Event it = (UsageEvents.Event) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Reduces an event to the package that produced it; the class name is discarded.
        return it.getPackageName();
    }
}
