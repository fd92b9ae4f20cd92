/*
 * Rebuilds Emoji objects from a Parcel and makes Emoji arrays. Emoji.CREATOR is an instance of it.
 */
package app.emojipicker.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EmojiCreator implements Parcelable.Creator {
	public Emoji createFromParcel(Parcel in) {
		return new Emoji(in);
	}

	public Emoji[] newArray(int size) {
		return new Emoji[size];
	}
}
