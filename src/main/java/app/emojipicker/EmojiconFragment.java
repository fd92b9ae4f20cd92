/*
 * One page of the emoji picker, which resolves the emoji array to show from its arguments and
 * displays it in a horizontally scrolling grid through an EmojiconAdapter. newInstance sets the
 * type, selectedName and listener before onViewCreated runs. The adapter then forwards taps to
 * that listener. The chosen array also yields selectedIndex, which sets the initial scroll
 * position.
 */
package app.emojipicker;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;

import app.emojipicker.data.BlankTable;
import app.emojipicker.data.ByteTable;
import app.emojipicker.data.Emoji;

public class EmojiconFragment extends Fragment implements AdapterView.OnItemClickListener  {
    public Emoji[] emojicons;
    /**
     * Selects the array in onViewCreated; the value 12 takes the array from the arguments instead
     * of a fixed table.
     */
    public int emojiconType;
    public OnEmojiconClickedListener listener;
    public EmojiconAdapter adapter;
    /**
     * Index into emojicons, header included, of the glyph equal to selectedName; it stays 0 when
     * nothing matches.
     */
    public int selectedIndex;
    public String selectedName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.emojicon_grid, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArray("emojicons", emojicons);
    }

    public static EmojiconFragment newInstance(int emojiconType, String selectedName, boolean useSystemDefaults, OnEmojiconClickedListener listener) {
        EmojiconFragment fragment = new EmojiconFragment();
        // selectedName and listener are plain fields, not arguments, so only this fragment
        // instance carries them.
        fragment.selectedName = selectedName;
        Bundle args = new Bundle();
        args.putInt("emojiconType", emojiconType);
        args.putParcelableArray("emojicons", new Parcelable[0]); // No default emojis
        args.putBoolean("useSystemDefaults", useSystemDefaults);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        RecyclerView gridView = view.findViewById(R.id.gridViewRecycler);
        Bundle args = getArguments();

        if (args == null) {
            // Without arguments, the fixed ByteTable array is shown as type 12.
            this.emojiconType = 12;
            this.emojicons = ByteTable.entries;
        } else {
            emojiconType = args.getInt("emojiconType");
            if (emojiconType == 12) {
                Parcelable[] temp = args.getParcelableArray("emojicons");
                emojicons = new Emoji[temp.length];
                for (int i = 0; i < temp.length; i++) {
                    // Each Parcelable is cast to Emoji, so the stored array must hold only Emoji
                    // instances.
                    emojicons[i] = (Emoji) temp[i];
                }
            } else {
                // Types 0 to 10 are the picker's tabs in order (each table's second glyph is its
                // tab's icon); 11, and anything else except 12, throws.
                switch (emojiconType) {
                    case 0:
                        emojicons = ByteTable.entries;
                        break;
                    case 1:
                        emojicons = Emoji.funCategory.emojis;
                        break;
                    case 2:
                        emojicons = BlankTable.blanks;
                        break;
                    case 3:
                        emojicons = Emoji.generalCategory.entries;
                        break;
                    case 4:
                        emojicons = Emoji.igenkitCategory.entries;
                        break;
                    case 5:
                        emojicons = Emoji.foodCategory.emojis;
                        break;
                    case 6:
                        emojicons = Emoji.sportsCategory.emojis;
                        break;
                    case 7:
                        emojicons = Emoji.homeCategory.emojis;
                        break;
                    case 8:
                        emojicons = Emoji.locationCategory.emojis;
                        break;
                    case 9:
                        emojicons = Emoji.mediaCategory.emojis;
                        break;
                    case 10:
                        emojicons = Emoji.miscCategory.emojis;
                        break;

                    default:
                        throw new IllegalArgumentException("Invalid emojicon type: " + emojiconType);
                }

                // The loop does not stop at a match, so with duplicate glyphs the last index wins;
                // this search runs only for the fixed tables, not for type 12.
                for (int i = 0; i < emojicons.length; i++){
                    if (emojicons[i].glyph.equals(selectedName)){
                        selectedIndex = i;
                    }
                }
            }
            boolean useSystemDefaults = args.getBoolean("useSystemDefaults");
        }

        // With horizontal orientation, the span count of 4 gives four rows, and the grid scrolls
        // sideways.
        gridView.setLayoutManager(new GridLayoutManager(this.getContext(), 4, RecyclerView.HORIZONTAL, false));
        adapter = new EmojiconAdapter(getContext(), selectedName, emojicons,
                new EmojiconAdapter.OnEmojiconClickListener() {
                    @Override
                    public void onEmojiconClicked(Emoji emojicon) {
                        // The picker's page listener reports the emoji with its tab's font.
                        listener.onEmojiconClicked(emojicon);
                    }
                }) ;
        gridView.setAdapter(adapter);
        // Converts the array index to an adapter position by skipping the header: selectedIndex 9
        // scrolls to position 8, and 0 (no match) is clamped to position 0.
        gridView.scrollToPosition(Math.max(selectedIndex - 1, 0));

        gridView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }
        );
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
