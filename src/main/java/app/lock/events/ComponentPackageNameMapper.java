/*
 * Maps each ComponentName to its package name, dropping the class part so that components of one
 * app become the same string.
 */
package app.lock.events;

import android.content.ComponentName;

import kotlin.jvm.internal.Intrinsics;

public final class ComponentPackageNameMapper implements io.reactivex.functions.Function {
    public static final ComponentPackageNameMapper INSTANCE = new ComponentPackageNameMapper();

    @Override
    public final Object apply(Object o) {
        ComponentName it = (ComponentName) o;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPackageName();
    }
}
