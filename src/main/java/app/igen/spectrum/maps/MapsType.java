/*
 * Kinds of map template; code is the value given to the template lookup and differs from ordinal
 * for ACTION_ROUTE.
 */
package app.igen.spectrum.maps;

public enum MapsType {
    LOCATION(0),
    ROUTE(1),
    MAP(2),
    ACTION_MAP(3),
    ACTION_ROUTE(6);
    
    public static final MapsTypeDefaults Companion = new MapsTypeDefaults(null);
    public int code;

    MapsType(int i) {
        this.code = i;
    }
}
