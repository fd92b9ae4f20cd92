package app.igen.spectrum.data;

import java.util.Date;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;

/**
 * Represents the state of an image upload.
 *
 * @constructor Create empty Image uploading state
 */
public enum ImageUploadingState {
    success(new Date()),
    progress(DoubleCompanionObject.INSTANCE),
    failed(IntCompanionObject.INSTANCE);

    /**
     * The argument is ignored, so the constants hold no data.
     */
    ImageUploadingState(Object o) {
    }
}
