/*
 * Maps one JSON configuration object, the type the remote findConfigApp call yields, onto sixteen
 * nullable fields. Each field is bound to the JSON key in its @SerializedName, and the
 * initializers leave every field null until deserialization sets it, so a key absent from the JSON
 * keeps its field null. Flags and numbers use boxed Boolean and Integer, so an absent value stays
 * distinct from false or zero. equals, hashCode and toString cover every field in declaration
 * order, giving the class value semantics.
 */
package app.lock.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigApp {
    /**
     * Boolean rather than boolean: an absent key leaves null, which callers must check before
     * unboxing or a NullPointerException follows.
     */
    @SerializedName("isShowAds")
    public final Boolean isShowAds = null;

    @SerializedName("admobInterId")
    public final String admobInterId = null;

    @SerializedName("isOnRedirect")
    public final Boolean isOnRedirect = null;

    @SerializedName("icon")
    public final String icon = null;

    @SerializedName("isMustUpdate")
    public final Boolean isMustUpdate = null;

    /**
     * Unboxing this Integer throws NullPointerException when the key was absent.
     */
    @SerializedName("intervalInt")
    public final Integer intervalInt = null;

    @SerializedName("title")
    public final String title = null;

    @SerializedName("infoAppID")
    public final Integer infoAppID = null;

    @SerializedName("isShowIntAfterSplash")
    public final Boolean isShowIntAfterSplash = null;

    @SerializedName("isCustomThumbContent")
    public final Boolean isCustomThumbContent = null;

    @SerializedName("admobNativeId")
    public final String admobNativeId = null;

    @SerializedName("admobBannerId")
    public final String admobBannerId = null;

    @SerializedName("isShowGradient")
    public final Boolean isShowGradient = null;

    /**
     * The JSON key is _id, not id; the Java name can change freely, but editing the annotation
     * breaks the mapping.
     */
    @SerializedName("_id")
    public final String id = null;

    @SerializedName("packageName")
    public final String packageName = null;

    @SerializedName("urlRedirect")
    public final String urlRedirect = null;

    /**
     * Two configs are equal only when all sixteen fields match; areEqual treats two nulls as equal
     * and calls equals otherwise, so a null field never throws.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof ConfigApp)) {
            return false;
        }
        ConfigApp other = (ConfigApp) o;
        if (!Intrinsics.areEqual(this.isShowAds, other.isShowAds)) return false;
        if (!Intrinsics.areEqual(this.admobInterId, other.admobInterId)) return false;
        if (!Intrinsics.areEqual(this.isOnRedirect, other.isOnRedirect)) return false;
        if (!Intrinsics.areEqual(this.icon, other.icon)) return false;
        if (!Intrinsics.areEqual(this.isMustUpdate, other.isMustUpdate)) return false;
        if (!Intrinsics.areEqual(this.intervalInt, other.intervalInt)) return false;
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (!Intrinsics.areEqual(this.infoAppID, other.infoAppID)) return false;
        if (!Intrinsics.areEqual(this.isShowIntAfterSplash, other.isShowIntAfterSplash)) return false;
        if (!Intrinsics.areEqual(this.isCustomThumbContent, other.isCustomThumbContent)) return false;
        if (!Intrinsics.areEqual(this.admobNativeId, other.admobNativeId)) return false;
        if (!Intrinsics.areEqual(this.admobBannerId, other.admobBannerId)) return false;
        if (!Intrinsics.areEqual(this.isShowGradient, other.isShowGradient)) return false;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) return false;
        if (!Intrinsics.areEqual(this.urlRedirect, other.urlRedirect)) return false;
        return true;
    }

    /**
     * Folds each field in with multiplier 31, a null counting as 0, so equal objects get equal
     * hashes. With every field null the result is 0; with only urlRedirect set it equals
     * urlRedirect.hashCode(), since each earlier step computes 31 times 0 plus 0. Large
     * intermediate values wrap around in int arithmetic.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = this.isShowAds == null ? 0 : this.isShowAds.hashCode();
        result = prime * result + (this.admobInterId == null ? 0 : this.admobInterId.hashCode());
        result = prime * result + (this.isOnRedirect == null ? 0 : this.isOnRedirect.hashCode());
        result = prime * result + (this.icon == null ? 0 : this.icon.hashCode());
        result = prime * result + (this.isMustUpdate == null ? 0 : this.isMustUpdate.hashCode());
        result = prime * result + (this.intervalInt == null ? 0 : this.intervalInt.hashCode());
        result = prime * result + (this.title == null ? 0 : this.title.hashCode());
        result = prime * result + (this.infoAppID == null ? 0 : this.infoAppID.hashCode());
        result = prime * result + (this.isShowIntAfterSplash == null ? 0 : this.isShowIntAfterSplash.hashCode());
        result = prime * result + (this.isCustomThumbContent == null ? 0 : this.isCustomThumbContent.hashCode());
        result = prime * result + (this.admobNativeId == null ? 0 : this.admobNativeId.hashCode());
        result = prime * result + (this.admobBannerId == null ? 0 : this.admobBannerId.hashCode());
        result = prime * result + (this.isShowGradient == null ? 0 : this.isShowGradient.hashCode());
        result = prime * result + (this.id == null ? 0 : this.id.hashCode());
        result = prime * result + (this.packageName == null ? 0 : this.packageName.hashCode());
        result = prime * result + (this.urlRedirect == null ? 0 : this.urlRedirect.hashCode());
        return result;
    }

    /**
     * String concatenation prints each null field as the text null, so a config parsed from an
     * empty object shows every field as null.
     */
    @Override
    public String toString() {
        return "ConfigApp(isShowAds=" + this.isShowAds + ", admobInterId=" + this.admobInterId
                + ", isOnRedirect=" + this.isOnRedirect + ", icon=" + this.icon
                + ", isMustUpdate=" + this.isMustUpdate + ", intervalInt=" + this.intervalInt
                + ", title=" + this.title + ", infoAppID=" + this.infoAppID
                + ", isShowIntAfterSplash=" + this.isShowIntAfterSplash
                + ", isCustomThumbContent=" + this.isCustomThumbContent
                + ", admobNativeId=" + this.admobNativeId + ", admobBannerId=" + this.admobBannerId
                + ", isShowGradient=" + this.isShowGradient + ", id=" + this.id
                + ", packageName=" + this.packageName + ", urlRedirect=" + this.urlRedirect + ')';
    }
}
