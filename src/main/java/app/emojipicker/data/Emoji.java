/*
 * Represents one picker symbol by its glyph string and passes it between components as a
 * Parcelable rebuilt by EmojiCreator. Loading the class builds one instance of each category table
 * through its static fields.
 */
package app.emojipicker.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Emoji implements Parcelable {
  public static SymbolTable igenkitCategory = new SymbolTable();
  public static AmpersandTable generalCategory = new AmpersandTable();
  public static FoodCategory foodCategory = new FoodCategory();
  public static FunCategory funCategory = new FunCategory();
  public static HomeCategory homeCategory = new HomeCategory();
  public static SportsCategory sportsCategory = new SportsCategory();
  public static MediaCategory mediaCategory = new MediaCategory();
  public static LocationCategory locationCategory = new LocationCategory();
  public static MiscCategory miscCategory = new MiscCategory();

	public String glyph;
	public int position;
	public char character;

	public Emoji() {
	}

	/**
	 * Reads in the order writeToParcel writes: position, then character as an int, then glyph. The
	 * two orders must change together.
	 */
	public Emoji(Parcel in) {
		this.position = in.readInt();
		this.character = (char) in.readInt();
		this.glyph = in.readString();
	}

	public static Emoji fromGlyph(String detailId) {
		Emoji result = new Emoji();
		result.glyph = detailId;
		return result;
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * Compares the glyph only, so emojis with equal glyphs but different position or character are
	 * equal, and hashCode agrees.
	 */
	@Override public boolean equals(Object o) {
		return (o instanceof Emoji && this.glyph.equals(((Emoji) o).glyph));
	}

	@Override public int hashCode() {
		return this.glyph.hashCode();
	}

	@Override public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.position);
		dest.writeInt(this.character);
		dest.writeString(this.glyph);
	}

	public static final Parcelable.Creator<Emoji> CREATOR = new EmojiCreator();

}
