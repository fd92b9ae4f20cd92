/*
 * Keeps a reference to one MapsFragment and has no behaviour of its own.
 */
package app.igen.spectrum.maps;

public final class MapsStateHolder {
    public final MapsFragment fragment;

    public MapsStateHolder(MapsFragment mapsFragment) {
        this.fragment = mapsFragment;
    }
}
