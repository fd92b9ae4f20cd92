/*
 * Robolectric tests of the callback given to ActionSheetPicker.showSheet: choosing an option
 * reports its position, cancel reports null, and in both cases the dialog stops showing. Each test
 * collects the callback's arguments in a list and checks that exactly one value arrived.
 */
package app.alert.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.igen.spectrum.R;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionSheetPickerTest {

    @Test
    public void reportsTheChosenOptionAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        ActionSheetPicker picker = new ActionSheetPicker();
        picker.showSheet(activity, "Title", "message", new ArrayList<>(Arrays.asList("Take photo", "Choose from Gallery")),
                position -> {
                    chosen.add(position);
                    return Unit.INSTANCE;
                });
        RecyclerView options = picker.getDialog().findViewById(R.id.picker_item_RC);
        // The RecyclerView is measured and laid out by hand so its rows exist as children before
        // getChildAt is called.
        options.measure(0, 0);
        options.layout(0, 0, 400, 800);
        // Idling the main looper runs any pending main-thread tasks before the click.
        shadowOf(Looper.getMainLooper()).idle();

        // Child 1 is the second option, "Choose from Gallery", so the callback should receive
        // position 1.
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(1), chosen);
        assertFalse(picker.getDialog().isShowing());
    }

    @Test
    public void cancelReportsNoChoice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> chosen = new ArrayList<>();
        ActionSheetPicker picker = new ActionSheetPicker();
        picker.showSheet(activity, "Title", "message", new ArrayList<>(Arrays.asList("Remove")), position -> {
            chosen.add(position);
            return Unit.INSTANCE;
        });
        picker.getDialog().findViewById(R.id.btn_action_sheet).performClick();

        // Cancel calls back once with null rather than not at all, so the list holds a single
        // null.
        assertEquals(Arrays.asList((Object) null), chosen);
        assertFalse(picker.getDialog().isShowing());
    }
}
