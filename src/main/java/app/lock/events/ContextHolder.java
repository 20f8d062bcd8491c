/*
 * Keeps a non-null Context and a foreground-package Flowable field that stays null until code
 * assigns it.
 */
package app.lock.events;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class ContextHolder {
    public final Context context;
    public io.reactivex.Flowable<String> foregroundFlowable;

    public ContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
