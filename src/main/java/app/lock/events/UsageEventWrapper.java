/*
 * Boxes a possibly null usage event so that a missing event can still travel as a non-null RxJava
 * item; WrapperHasEventFilter and WrapperEventExtractor later drop and unwrap it.
 */
package app.lock.events;

import android.app.usage.UsageEvents;

import kotlin.jvm.internal.Intrinsics;

public final class UsageEventWrapper {
    public final UsageEvents.Event usageEvent;

    public UsageEventWrapper(UsageEvents.Event event) {
        this.usageEvent = event;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UsageEventWrapper)) {
            return false;
        }
        // Equality and hash follow the wrapped event, so two wrappers of null are equal and both
        // hash to 0.
        return Intrinsics.areEqual(this.usageEvent, ((UsageEventWrapper) obj).usageEvent);
    }

    public int hashCode() {
        UsageEvents.Event event = this.usageEvent;
        return event == null ? 0 : event.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("UsageEventWrapper(usageEvent=");
        sb.append(this.usageEvent);
        sb.append(')');
        return sb.toString();
    }
}
