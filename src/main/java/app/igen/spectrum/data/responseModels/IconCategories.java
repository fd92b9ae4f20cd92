/*
 * Pairs a nullable Integer Id with a category string Cat. Cat starts as an empty string rather
 * than null, but setCat can still store null.
 */
package app.igen.spectrum.data.responseModels;

public final class IconCategories {
    private Integer Id;
    private String Cat = "";

    public final Integer getId() {
        return this.Id;
    }

    public final void setId(Integer num) {
        this.Id = num;
    }

    public final String getCat() {
        return this.Cat;
    }

    public final void setCat(String str) {
        this.Cat = str;
    }
}
