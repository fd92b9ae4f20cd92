/*
 * Holds one backend controller for the whole process, taken from BackendCommunicationController's
 * shared instance when this class first loads; setAPI swaps it for every later getAPI caller.
 */
package app.igen.spectrum.data;

import kotlin.jvm.internal.Intrinsics;

public final class BackendCommunicationControllerKt {
    private static BackendCommunicationController API = BackendCommunicationController.Companion.getSharedController();

    public static final BackendCommunicationController getAPI() {
        return API;
    }

    public static final void setAPI(BackendCommunicationController controller) {
        Intrinsics.checkNotNullParameter(controller, "<set-?>");
        API = controller;
    }
}
