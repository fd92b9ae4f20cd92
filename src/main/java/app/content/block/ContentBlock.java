/*
 * Holds the six fields of one content block and flattens them into an Android Parcel so the block
 * can travel between components. writeToParcel writes the content type as its enum name, then five
 * strings in a fixed order, and a Parcel must be read back in that same order.
 */
package app.content.block;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBlock implements Parcelable {
   public String title;

   public static final Parcelable.Creator<ContentBlock> CREATOR = new TranslateUpdateListener();
   public ContentType contentType;
   public String message;
   public String blockSubTitle;
   public String blockTitle;
   public String blockDesc;

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      // Stored as the constant's name, so renaming a ContentType constant changes what gets
      // written; a null contentType throws here.
      out.writeString(this.contentType.name());
      out.writeString(this.title);
      out.writeString(this.message);
      out.writeString(this.blockTitle);
      out.writeString(this.blockSubTitle);
      out.writeString(this.blockDesc);
   }

   /**
    * Every argument is checked as non-null up front and throws if one is null, so a new block
    * never starts with a null field, though the public fields can be reassigned later.
    */
   public ContentBlock(ContentType contentTypes, String title, String msg, String blockTitle, String blockSubTitle, String blockDesc) {
      Intrinsics.checkNotNullParameter(contentTypes, "contentTypes");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(msg, "msg");
      Intrinsics.checkNotNullParameter(blockTitle, "blockTitle");
      Intrinsics.checkNotNullParameter(blockSubTitle, "blockSubTitle");
      Intrinsics.checkNotNullParameter(blockDesc, "blockDesc");
      this.contentType = contentTypes;
      this.title = title;
      this.message = msg;
      this.blockTitle = blockTitle;
      this.blockSubTitle = blockSubTitle;
      this.blockDesc = blockDesc;
   }
}
