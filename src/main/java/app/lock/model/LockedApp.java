/*
 * Models one row of the lockedApp table as a nullable Integer id and a nullable package name. The
 * DAO builds these from cursor rows and binds them into inserts; equality and hashing use both
 * fields.
 */
package app.lock.model;

import kotlin.jvm.internal.Intrinsics;

public final class LockedApp {
    public final Integer id;
    public final String packageName;

    /**
     * Defaults the id to 1 and the package name to null; such an instance hashes to 31, as 31
     * times 1 plus 0.
     */
    public LockedApp() {
        this(Integer.valueOf(1), null);
    }

    public LockedApp(Integer id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "LockedApp(id=" + this.id + ", packageName=" + this.packageName + ')';
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = this.id == null ? 0 : this.id.hashCode();
        result = prime * result + (this.packageName == null ? 0 : this.packageName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LockedApp)) {
            return false;
        }
        LockedApp other = (LockedApp) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        return true;
    }
}
