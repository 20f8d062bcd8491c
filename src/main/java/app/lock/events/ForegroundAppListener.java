/*
 * Receives each foreground package name and, when that package is in the service's shared locked
 * list, launches the face overlay over it.
 */
package app.lock.events;

import android.app.Service;
import android.content.Intent;
import android.util.Log;

import com.quaratix.faceapplocker.core.service.AppLockerService;
import com.quaratix.faceapplocker.ui.faceoverlay.FaceRecognitionOverlayActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ForegroundAppListener implements io.reactivex.functions.Consumer {
    public final AppLockerService service;

    public ForegroundAppListener(AppLockerService service) {
        this.service = service;
    }

    @Override
    public final void accept(Object o) {
        Service service = this.service;
        String foregroundAppPackage = (String) o;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullExpressionValue(foregroundAppPackage, "foregroundAppPackage");
        Log.e("Hallo", Intrinsics.stringPlus("onAppForeground ", foregroundAppPackage));
        // The list is static and refilled by LockedAppsObserver, so a change to the locked apps
        // takes effect here without restarting the service.
        if (AppLockerService.lockedPackages.contains(foregroundAppPackage)) {
            Intent intent = new Intent(service.getApplicationContext(), FaceRecognitionOverlayActivity.class);
            intent.addCategory("android.intent.category.HOME");
            // The package name travels as the intent action.
            intent.setAction(foregroundAppPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // NEW_TASK is required to start an activity from a Service context; together with
            // CLEAR_TASK, the overlay's task is emptied first.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        }
    }
}
