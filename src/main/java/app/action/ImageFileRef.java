/*
 * Holds an image file name; the constructor throws on a null name.
 */
package app.action;

import kotlin.jvm.internal.Intrinsics;

public final class ImageFileRef {
    public String fileName;

    public ImageFileRef(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.fileName = fileName;
    }
}
