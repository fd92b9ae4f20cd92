// Stand-in for a package-private reader of Glide's ImageHeaderParserUtils (Glide is served, but these
// members are not visible outside its package), under the name the app's code uses.
package h.b.a.x;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/** Reads the image type from a marked stream and rewinds it for the next parser. */
public final class f_2 implements l_2 {
    private final InputStream stream;

    public f_2(InputStream stream) {
        this.stream = stream;
    }

    @Override
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(stream);
        } finally {
            stream.reset();
        }
    }
}
