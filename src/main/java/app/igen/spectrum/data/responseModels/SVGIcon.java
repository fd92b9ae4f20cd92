/*
 * Holds an icon's Id, an Integer CatId and a Path string. All three are nullable, start as null
 * and are replaced through plain setters that store the given reference.
 */
package app.igen.spectrum.data.responseModels;

public final class SVGIcon {
    private Integer Id;
    private Integer CatId;
    private String Path;

    public final Integer getId() {
        return this.Id;
    }

    public final void setId(Integer num) {
        this.Id = num;
    }

    public final Integer getCatId() {
        return this.CatId;
    }

    public final void setCatId(Integer num) {
        this.CatId = num;
    }

    public final String getPath() {
        return this.Path;
    }

    public final void setPath(String str) {
        this.Path = str;
    }
}
