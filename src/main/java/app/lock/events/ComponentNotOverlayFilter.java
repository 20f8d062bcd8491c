/*
 * Rejects a ComponentName whose class name contains the overlay activity's simple name, which
 * keeps the overlay itself out of the component stream.
 */
package app.lock.events;

import android.content.ComponentName;

import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate over ComponentName. It uses the same test as EventNotOverlayFilter: StringsKt.contains must
 * return false for the class name.
 */
public final class ComponentNotOverlayFilter implements io.reactivex.functions.Predicate {
    public static final ComponentNotOverlayFilter INSTANCE = new ComponentNotOverlayFilter();

    @Override
    public final boolean test(Object o) {
        ComponentName it = (ComponentName) o;
        Intrinsics.checkNotNullParameter(it, "it");
        String className = it.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "it.className");
        String simpleName = FaceRecognitionOverlayActivity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "FaceRecognitionOverlayActivity::class.java.simpleName");
        // The match is a case-sensitive substring test: a class name ending in
        // FaceRecognitionOverlayActivity fails, while the same word in other letter case passes.
        return !kotlin.text.StringsKt.contains(className, simpleName, false);
    }
}
