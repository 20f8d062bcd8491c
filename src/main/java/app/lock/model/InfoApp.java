/*
 * Holds an id, an icon Drawable, a title and a package name, all nullable and fixed at
 * construction; equality and hashing cover all four, and the no-argument and flag-driven
 * constructors build instances with some or all fields null.
 */
package app.lock.model;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class InfoApp {
    public final Integer id;
    public final Drawable icon;
    public final String title;
    public final String packageName;

    // Bits 2 and 4 of defaults drop the icon and the title; id and packageName are always left null here.
    public InfoApp(Integer id, Drawable icon, String title, String packageName, int defaults) {
        this.id = null;
        this.icon = (defaults & 2) != 0 ? null : icon;
        this.title = (defaults & 4) != 0 ? null : title;
        this.packageName = null;
    }

    /**
     * 15 is binary 1111, so bits 2 and 4 are both set and icon and title are dropped; with id and
     * packageName nulled anyway, every field ends up null.
     */
    public InfoApp() {
        this(null, null, null, null, 15);
    }

    /**
     * Stores all four values as given, with no null checks; this is the only constructor that
     * keeps id and packageName.
     */
    public InfoApp(Integer id, Drawable icon, String title, String packageName) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.packageName = packageName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof InfoApp)) {
            return false;
        }
        InfoApp other = (InfoApp) o;
        // areEqual is null-safe, so two instances built with the no-argument constructor compare
        // equal.
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.icon, other.icon)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Same 31-based fold as the other models; an all-null instance hashes to 0.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = prime * result + (this.icon == null ? 0 : this.icon.hashCode());
        result = prime * result + (this.title == null ? 0 : this.title.hashCode());
        result = prime * result + (this.packageName == null ? 0 : this.packageName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "InfoApp(id=" + this.id + ", icon=" + this.icon + ", title=" + this.title
                + ", packageName=" + this.packageName + ')';
    }
}
