package app.lock.events;

import android.app.usage.UsageEvents;

import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate over UsageEvents.Event. It passes an event only when StringsKt.contains returns false for the
 * event's class name and the overlay's simple name.
 */
public final class EventNotOverlayFilter implements io.reactivex.functions.Predicate {
    public static final EventNotOverlayFilter INSTANCE = new EventNotOverlayFilter();

    @Override
    public final boolean test(Object o) {
        UsageEvents.Event it = (UsageEvents.Event) o;
        Intrinsics.checkNotNullParameter(it, "it");
        String className = it.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "it.className");
        // Only the simple name is passed, never the overlay's package.
        String simpleName = FaceRecognitionOverlayActivity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "FaceRecognitionOverlayActivity::class.java.simpleName");
        return !kotlin.text.StringsKt.contains(className, simpleName, false);
    }
}
