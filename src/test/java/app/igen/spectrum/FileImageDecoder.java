package app.igen.spectrum;

import android.graphics.ImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

/**
 * Part of the host (Robolectric, as src/test/resources/robolectric.properties configures it for
 * every run): decoding an image from a file descriptor, which Robolectric's legacy graphics lacks.
 * SDK 35's ImageView takes that entry for a file: URI (setImageURI on a picked, cropped or saved
 * picture); it is read here as a stream.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FileImageDecoder extends ShadowImageDecoder {
    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, src);
    }
}
