package app.lock.events;

import com.quaratix.faceapplocker.core.service.AppLockerService;

public final class ThrowableLogger implements io.reactivex.functions.Consumer {
    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    // Errors from the stream are ignored.
    @Override
    public final void accept(Object o) {
        // Despite the class name, nothing is logged; the throwable is only cast.
        Throwable th = (Throwable) o;
        AppLockerService placeholder = AppLockerService.instance;
    }
}
