// Stand-in for a package-private reader of Glide's ImageHeaderParserUtils (Glide is served, but these
// members are not visible outside its package), under the name the app's code uses.
package h.b.a.x;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/** Reads the orientation from a marked stream and rewinds it for the next parser. */
public final class i_2 implements k_2 {
    private final InputStream stream;
    private final ArrayPool pool;

    public i_2(InputStream stream, ArrayPool pool) {
        this.stream = stream;
        this.pool = pool;
    }

    @Override
    public int a(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(stream, pool);
        } finally {
            stream.reset();
        }
    }
}
