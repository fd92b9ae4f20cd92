// Stand-in for a package-private reader of Glide's ImageHeaderParserUtils (Glide is served, but these
// members are not visible outside its package), under the name the app's code uses.
package h.b.a.x;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Reads an orientation with one parser. */
public interface k_2 {
    int a(ImageHeaderParser parser) throws IOException;
}
