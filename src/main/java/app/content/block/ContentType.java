/*
 * Lists the four content-block layouts, each carrying an integer code that equals its declaration
 * position, 0 through 3.
 */
package app.content.block;

public enum ContentType {
   CONTENT_BLOCK1(0),
   CONTENT_BLOCK1_BUTTON2(1),
   CONTENT_BLOCK2(2),
   CONTENT_BLOCK2_BUTTON2(3);

   public static final ContentTypeCompanion Companion = new ContentTypeCompanion(null);

   public int code;

   private ContentType(int code) {
      this.code = code;
   }
}
