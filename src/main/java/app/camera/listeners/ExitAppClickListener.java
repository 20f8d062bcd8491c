/*
 * A shared dialog button listener that ends the whole process at once, for any button pressed,
 * instead of finishing an activity.
 */
package app.camera.listeners;

import android.content.DialogInterface;

public final class ExitAppClickListener implements DialogInterface.OnClickListener {
    public static final ExitAppClickListener INSTANCE = new ExitAppClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
