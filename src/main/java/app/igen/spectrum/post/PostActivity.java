package app.igen.spectrum.post;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen app/post/listeners work for: StatusBarColorTask tints its bars, and
 * ManifestTemplateHandler records a template on the manifest, then opens the maker or hides the
 * loader. It holds only what those two read and write; nothing in the code opens it, and none of
 * its files says what it shows or which outcome the handler waits for.
 */
public final class PostActivity extends AppCompatActivity {
    public static final int MARKER = 0;

    /** Set while an action runs; ManifestTemplateHandler clears it on either outcome. */
    public boolean busy;
}
