package app.model;

import common.util.AnimationValueHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * JSON-style model of one app entry; the title must pass the i_2.e check, while the label comes
 * from the caller unless the flag selects the empty default.
 */
public final class AppEntry {

    @com.google.gson.annotations.SerializedName("name")
    private int image;

    public final int getImage() {
        return image;
    }

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    public final String getTitle() {
        return title;
    }

    @com.google.gson.annotations.SerializedName("label")
    private String label;


    public AppEntry(int first, String second, String third, int flag) {
        // the default (empty) label is taken when flag bit 4 is set, otherwise the passed label is used
        String resolvedLabel;
        // Flag bit 4 picks the empty label; any flag without bit 4, e.g. 0 or 3, keeps the passed
        // label.
        if ((flag & 4) != 0) {
            resolvedLabel = "";
        } else {
            resolvedLabel = third;
        }
        Intrinsics.checkNotNullParameter(second, "title");
        Intrinsics.checkNotNullParameter(resolvedLabel, "label");
        this.image = first;
        this.title = second;
        this.label = resolvedLabel;
    }


    @Override
    public boolean equals(Object object) {
        if (this == object){
            return true;
        } else if (!(object instanceof AppEntry)){
            return false;
        }

        AppEntry  other = (AppEntry) object;

        if (image!=other.image){
            return false;
        }
        if (!Intrinsics.areEqual(title,other.title)){
            return false;
        }

        if (!Intrinsics.areEqual(label,other.label)){
            return false;
        }

        return true;
    }


    /**
     * Combines the same three fields equals compares, so equal entries give equal hashes.
     */
    @Override
    public int hashCode() {
       int s=image *31;
       s=AnimationValueHelper.R(title,s,31);
       s=s+label.hashCode();
       return s;
    }


    @Override
    public String toString() {
        StringBuilder builder = AnimationValueHelper.F("App(image=").append(this.image).append(", title=");
        builder = builder.append(this.title).append(", label=");
        builder = builder.append(this.label).append(')');
        return builder.toString();
    }
}
