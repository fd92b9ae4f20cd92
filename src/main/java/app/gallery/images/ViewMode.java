/*
 * Four display modes, each holding an int code equal to its ordinal.
 */
package app.gallery.images;

public enum ViewMode {
    GALLERY(0),
    SINGLE(1),
    SLIDESHOW(2),
    ZOOMABLE(3);
    
    public int code;

    ViewMode(int i) {
        this.code = i;
    }
}
