package app.igen.spectrum.data;

import java.util.Date;

import m.r.c.g_2;
import m.r.c.h_2;

/**
 * Represents the state of an image upload.
 *
 * @constructor Create empty Image uploading state
 */
public enum ImageUploadingState {
    success(new Date()),
    progress(g_2.a),
    failed(h_2.a);

    /**
     * The argument is ignored, so the constants hold no data.
     */
    ImageUploadingState(Object o) {
    }
}
