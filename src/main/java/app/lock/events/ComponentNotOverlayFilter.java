package app.lock.events;

import android.content.ComponentName;

import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Predicate over ComponentName. It uses the same test as EventNotOverlayFilter: g.w.e_2.b must
 * return false for the class name.
 */
public final class ComponentNotOverlayFilter implements f.a.g.e_2 {
    public static final ComponentNotOverlayFilter INSTANCE = new ComponentNotOverlayFilter();

    @Override
    public final boolean a(Object o) {
        ComponentName it = (ComponentName) o;
        Intrinsics.checkNotNullParameter(it, "it");
        String className = it.getClassName();
        Intrinsics.checkNotNullExpressionValue(className, "it.className");
        // Only the overlay's simple name is compared, not its package.
        String simpleName = FaceRecognitionOverlayActivity.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "FaceRecognitionOverlayActivity::class.java.simpleName");
        return !g.w.e_2.b(className, simpleName, false, 2);
    }
}
