package app.lock.events;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final Context context;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public f.a.a<String> stringSource;

    public ContextHolder(Context context) {
        // The context must be non-null.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
