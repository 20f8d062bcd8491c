/*
 * A value holder pairing a name with an optional recognition id. Equality, hashing and the text
 * form are all built from both fields, either of which may be null.
 */
package app.training;

import kotlin.jvm.internal.Intrinsics;

public final class DataTraining {
    public final String name;
    /**
     * This field is mutable, so changing it after the object is placed in a hash-based collection
     * changes its hash and can hide the entry.
     */
    public Long recognizeId;

    public DataTraining() {
        this.name = null;
        this.recognizeId = null;
    }

    public DataTraining(String name, Long recognizeId) {
        this.name = name;
        this.recognizeId = recognizeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataTraining)) {
            return false;
        }
        DataTraining dataTraining = (DataTraining) obj;
        if (!Intrinsics.areEqual(this.name, dataTraining.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.recognizeId, dataTraining.recognizeId);
    }

    @Override
    public int hashCode() {
        String name = this.name;
        // For name "a" and id 5 the result is 97 * 31 + 5 = 3012; when both fields are null the
        // result is 0.
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        Long recognizeId = this.recognizeId;
        return hashCode + (recognizeId != null ? recognizeId.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DataTraining(name=");
        builder.append(this.name);
        // The output reads, for example, DataTraining(name=x, recognizeID=5).
        builder.append(", recognizeID=");
        builder.append(this.recognizeId);
        builder.append(')');
        return builder.toString();
    }
}
