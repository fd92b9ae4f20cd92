/*
 * Square avatar style holding a name and an optional image template, with equality, hashing and
 * text output built from both fields. The mask constructor fills in defaults for the arguments
 * whose bits are set. The no-argument constructor passes mask 3, so both defaults apply.
 */
package app.igen.spectrum.ui.listheader;

import app.igen.spectrum.data.ImageTemplate;

import common.util.AnimationValueHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageType extends ListIconType {
    public String name;
    public ImageTemplate imageTemplate;

    // Bit 1 of mask sets the name "square", bit 2 a new empty template.
    public SquareImageType(String name, ImageTemplate imageTemplate, int mask) {
        // The ListIconType constructor ignores its marker argument, so null is passed.
        super(null);
        // Without bit 1 the passed name is kept, and the check below rejects null.
        String name2 = (mask & 1) != 0 ? "square" : name;
        // Without bit 2 the passed template is kept as is, so imageTemplate may be null.
        ImageTemplate imageTemplate2 = (mask & 2) != 0 ? new ImageTemplate() : imageTemplate;
        Intrinsics.checkNotNullParameter(name2, "name");
        this.name = name2;
        this.imageTemplate = imageTemplate2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SquareImageType)) {
            return false;
        }
        SquareImageType squareImageType = (SquareImageType) obj;
        // Instances are equal only when both name and template match; areEqual counts two null
        // templates as equal.
        if (!Intrinsics.areEqual((Object) this.name, (Object) squareImageType.name)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.imageTemplate, (Object) squareImageType.imageTemplate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is the name's hash times 31 plus the template's hash, with 0 for a null
        // template. For example, a name hashing to 3 with a null template gives 93.
        int hashCode = this.name.hashCode() * 31;
        ImageTemplate imageTemplate2 = this.imageTemplate;
        return hashCode + (imageTemplate2 == null ? 0 : imageTemplate2.hashCode());
    }

    public String toString() {
        // The builder returned by F is extended with the name, the template and a closing
        // parenthesis.
        StringBuilder builder = AnimationValueHelper.F("Square(name=");
        builder.append(this.name);
        builder.append(", imageTemplate=");
        builder.append(this.imageTemplate);
        builder.append(')');
        return builder.toString();
    }

    public SquareImageType() {
        // Mask 3 sets bits 1 and 2, so both nulls are discarded in favour of "square" and a fresh
        // ImageTemplate.
        this((String) null, (ImageTemplate) null, 3);
    }
}
