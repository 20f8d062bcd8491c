/*
 * Runs the wrapped Runnable each time the dialog it is attached to is dismissed; a null action
 * fails at that point.
 */
package app.camera.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Runnable action;

    public DismissListener(Runnable action) {
        this.action = action;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        action.run();
    }
}
