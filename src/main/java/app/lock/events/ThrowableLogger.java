/*
 * Consumer for an Rx stream's error channel that writes the failure and its stack trace to the log
 * under the service tag.
 */
package app.lock.events;

import android.util.Log;

public final class ThrowableLogger implements io.reactivex.functions.Consumer {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    // Errors that end the stream are logged.
    @Override
    public final void accept(Object o) {
        Throwable th = (Throwable) o;
        Log.e("AppLockerService", "foreground app stream failed", th);
    }
}
