/*
 * Displays text in which emoji characters are replaced by EmojiconSpan images, unless
 * useSystemDefault is true. setText scans the text from emojiconStart for up to maxLength
 * characters and looks up each character or code point in the EmojiconData maps. Each match is
 * covered with a span. A following modifier code point can extend the span to a combined drawable
 * found by resource name. Size and alignment come from layout attributes or setters, and
 * setEmojiconSize re-runs the scan.
 */
package io.emojicon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.emojipicker.EmojiconData;
import app.emojipicker.EmojiconSpan;
import app.emojipicker.PickerAttrs;

public class EmojiconTextView extends AppCompatTextView {
    public int emojiconSize;
    public int emojiconStart = 0;
    /**
     * Taken once from the text size when the view is built; later text size changes do not update
     * it.
     */
    public int emojiconTextSize = (int) getTextSize();
    public int maxLength = -1;
    public int verticalAlignment;
    public boolean useSystemDefault = false;

    public EmojiconTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);

        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        } else {
            // Attributes are read by index into PickerAttrs.attrIds: 0 is alignment, 1 size, 2 max
            // length, 3 start and 4 the system-default flag.
            TypedArray a = getContext().obtainStyledAttributes(attrs, PickerAttrs.attrIds);
            emojiconSize = (int) a.getDimension(1, getTextSize());
            verticalAlignment = a.getInt(0, 1);
            emojiconStart = a.getInteger(3, 0);
            maxLength = a.getInteger(2, -1);
            useSystemDefault = a.getBoolean(4, false);
            a.recycle();
        }
        // The values just read are used only by later setText calls, so the text is set again to
        // build its spans with them.
        setText(getText());
    }

    public void setEmojiconSize(int pixels) {
        emojiconSize = pixels;
        // super.setText(CharSequence) calls back into the overridden setText that takes a buffer
        // type, so the spans are rebuilt at the new size.
        super.setText(getText());
    }

    @Override
    public void setTypeface(Typeface typeface, int style) {
        super.setTypeface(typeface, style);
    }

    public void setUseSystemDefault(boolean useSystemDefault) {
        // Does not rescan the current text; the flag takes effect on the next setText.
        this.useSystemDefault = useSystemDefault;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty or null text is passed through unchanged.
        if (!TextUtils.isEmpty(text)) {
            int lookAhead;
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            CharSequence charSequence = builder;
            Context context = getContext();
            int emojiconSize = this.emojiconSize;
            int verticalAlignment = this.verticalAlignment;
            int emojiconTextSize = this.emojiconTextSize;
            int emojiconStart = this.emojiconStart;
            int maxLength = this.maxLength;
            boolean useSystemDefault = this.useSystemDefault;
            int codePoint;
            int resourceId = 0;
            int nextCodePoint;
            if (!useSystemDefault) {
                int curLen = 0;
                nextCodePoint = builder.length();
                // For example, length 10, start 2 and maxLength 3 give a lookAhead of 5, so only
                // indices 2 to 4 are scanned; a negative maxLength, or one reaching past the end,
                // scans to the end.
                if (maxLength < 0 || maxLength >= nextCodePoint - emojiconStart) {
                    lookAhead = nextCodePoint;
                } else {
                    lookAhead = maxLength + emojiconStart;
                }

                // Text from getText may already carry spans, so old EmojiconSpans are removed to
                // avoid stacking new ones on them.
                EmojiconSpan[] oldSpans = (EmojiconSpan[]) builder.getSpans(0, nextCodePoint, EmojiconSpan.class);
                for (int idx = 0; idx < oldSpans.length; idx++) {
                    builder.removeSpan(oldSpans[idx]);
                }

                for (int i = emojiconStart; i < lookAhead; i += curLen) {
                    codePoint = builder.charAt(i);
                    resourceId = 0;
                    curLen = 1;

                    // True for chars 0xE000 to 0xEFFF, which are looked up as a single char in
                    // bmpIds; a hit skips the code point and modifier handling below.
                    boolean inBmp = codePoint >> 12 == 0xe;
                    if (inBmp) {
                        resourceId = EmojiconData.bmpIds.get(codePoint);
                        if (resourceId == 0) {
                            curLen = 0;
                        }
                    }

                    if (resourceId == 0) {
                        // Reads a whole code point, so a surrogate pair advances i by 2; curLen is
                        // at least 1 here, so the loop always moves forward.
                        codePoint = Character.codePointAt(charSequence, i);
                        curLen = Character.charCount(codePoint);
                        // Code points up to 0xff skip the supplementaryIds lookup, but a following
                        // modifier can still give them a combined drawable.
                        if (codePoint > 0xff) {
                            resourceId = EmojiconData.supplementaryIds.get(codePoint);
                        }

                        if (i + curLen < lookAhead) {
                            nextCodePoint = Character.codePointAt(charSequence, i + curLen);
                            // Variation selectors and keycaps leave the length unchanged
                            if (nextCodePoint != 0xFE0F && nextCodePoint != 0x20E3) {
                                // Skin tone modifiers
                                if (EmojiconData.modifierIds.get(nextCodePoint, 0) > 0) {
                                    int rescodePoint = nextCodePoint;
                                    int rescurLen = Character.charCount(nextCodePoint);
                                    // For example, code point 0x1f44d followed by a modifier key
                                    // 0x1f3fb builds emoji_1f44d_1f3fb; if that drawable is found,
                                    // the span covers both and curLen becomes 2+2 = 4.
                                    String resourceName = "emoji_"+Integer.toHexString(codePoint)+"_"+Integer.toHexString(rescodePoint);
                                    int resId = 0;
                                    // Found names are cached in resourceCache, but misses are not,
                                    // so a missing name is looked up again each time.
                                    if (EmojiconData.resourceCache.containsKey(resourceName)) {
                                        resId = EmojiconData.resourceCache.get(resourceName);
                                    } else {
                                        resId = context.getResources().getIdentifier(resourceName, "drawable", context.getApplicationContext().getPackageName());
                                        if (resId != 0) {
                                            EmojiconData.resourceCache.put(resourceName, resId);
                                        }
                                    }
                                    if (resId == 0) {
                                        // Without a combined drawable, the modifier stays outside
                                        // the span and is scanned on its own in the next step.
                                        rescurLen = 0;
                                    } else {
                                        resourceId = resId;
                                    }
                                    curLen += rescurLen;
                                }
                            }
                        }
                    }

                    if (resourceId > 0) {
                        // Exclusive bounds keep text typed at either edge out of the span.
                        builder.setSpan(new EmojiconSpan(context, resourceId, emojiconSize, verticalAlignment, emojiconTextSize), i, i + curLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // The builder is used even when useSystemDefault is true, so the text passed on is a
            // copy with no new spans.
            text = charSequence;
        }
        super.setText(text, type);
    }

}
