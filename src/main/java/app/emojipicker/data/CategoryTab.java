/*
 * Plain data holder for one tab: icon text, name, font file and a selected flag that EmojiFragment
 * sets and clears in place.
 */
package app.emojipicker.data;

public class CategoryTab {
  public String icon;
  public String name;
  public String fontFile;
  public boolean selected;

  public CategoryTab(String icon, String name, String fontFile, boolean selected) {
    this.icon = icon;
    this.name = name;
    this.fontFile = fontFile;
    this.selected = selected;
  }
}
