/*
 * Input filter that logs each insertion and returns null to accept it unless excludedSymbols
 * contains it.
 */
package app.feeds.link;

import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PrefixInputFilter implements InputFilter {
    public PrefixInputFilter(LinkInputFragment linkInputFragment) {
        this.owner = linkInputFragment;
    }

    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int destStart, int destEnd) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Log.d("edited String filter", charSequence.toString());
        // typed text that appears in the excluded symbols is rejected
        if (kotlin.text.StringsKt.contains(this.owner.excludedSymbols, Intrinsics.stringPlus("", charSequence), false)) {
            return "";
        }
        return null;
    }

    public final LinkInputFragment owner;
}
