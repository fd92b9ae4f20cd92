package app.igen.spectrum.ui.listheader;

/**
 * Holds only the fragment reference and declares no methods of its own.
 */
public final class SectionsCallbackHolder implements h.i.a.f.g_2.b {
    public final ListTemplate2 fragment;

    public SectionsCallbackHolder(ListTemplate2 listTemplate2) {
        this.fragment = listTemplate2;
    }
}
