/*
 * Builds and shows a bottom-sheet dialog listing options in a vertical RecyclerView, and stores it
 * in a field that getDialog reads back. Both show paths create a new dialog and fill it from the
 * image_picker layout. They attach an ItemPickerAdapter over the given buttons, then wire row,
 * cancel and action-button listeners that receive the completion function, this picker, or both.
 * They differ in dialog style and in which dismiss and cancel listeners they attach.
 */
package app.alert.sheet;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.igen.spectrum.R;

import app.lists.ui.ItemPickerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetPicker {

    /**
     * Replaced by every show call, so it refers to the most recently built sheet; it is null until
     * the first show.
     */
    public BottomSheetDialog dialog;

    public final BottomSheetDialog getDialog() {
        BottomSheetDialog current = this.dialog;
        if (current != null) {
            return current;
        }
        // Kotlin's intrinsic throws UninitializedPropertyAccessException when no sheet has been
        // shown yet, so the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("actionsheet");
        throw null;
    }

    /**
     * The mask picks which arguments fall back to defaults. showSheetWithOptions passes 64: 64 & 2
     * is 0, so the title is kept, while 64 & 64 is nonzero, so styled becomes false whatever
     * useSheetStyle holds.
     */
    public static void showSheetWithOptions$default(ActionSheetPicker actionSheetPicker, Activity activity, String title, String message, boolean flag, ArrayList btns, kotlin.jvm.functions.Function1 completion, boolean useSheetStyle, int defaultsMask) {
        // Bit 0x2 of the mask replaces the title with "", bit 0x40 turns the sheet style off.
        String sheetTitle = (defaultsMask & 2) != 0 ? "" : title;
        boolean styled = (defaultsMask & 64) != 0 ? false : useSheetStyle;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sheetTitle, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(btns, "btns");
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Only the styled variant applies the SheetDialog theme resource.
        BottomSheetDialog newDialog = styled ? new BottomSheetDialog(activity, R.style.SheetDialog) : new BottomSheetDialog(activity);
        Intrinsics.checkNotNullParameter(newDialog, "<set-?>");
        actionSheetPicker.dialog = newDialog;
        BottomSheetDialog dialog = actionSheetPicker.getDialog();
        // The title feature must be removed before setContentView adds content, because Android
        // rejects window feature requests after that.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.image_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            // The sheet container sits in the window's decor, so it is looked up there; the null
            // checks skip the background change if either is missing.
            View sheet = window.findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundResource(17170445);
            }
        }
        ((RecyclerView) dialog.findViewById(R.id.picker_item_RC)).setLayoutManager(new LinearLayoutManager(activity, 1, false));
        ItemPickerAdapter itemPickerAdapter = new ItemPickerAdapter(btns);
        OptionSelectListener optionSelectListener = new OptionSelectListener(completion, actionSheetPicker);
        Intrinsics.checkNotNullParameter(optionSelectListener, "<set-?>");
        itemPickerAdapter.itemSelectListener = optionSelectListener;
        ((RecyclerView) dialog.findViewById(R.id.picker_item_RC)).setAdapter(itemPickerAdapter);
        // Here dismiss gets only the completion function and cancel only this picker; showSheet
        // sets no dismiss listener and passes both to its cancel listener.
        dialog.setOnDismissListener(new DialogDismissCallback(completion));
        Button button = (Button) dialog.findViewById(R.id.btn_action_sheet);
        dialog.setOnCancelListener(new DialogCancelHostCallback(actionSheetPicker));
        // The action button is optional in the layout, so its listener is attached only when the
        // button is found.
        if (button != null) {
            button.setOnClickListener(new ActionButtonWithHostClickListener(completion, actionSheetPicker));
        }
        dialog.show();
    }

    /** The sheet of options, without the sheet style. */
    public final void showSheetWithOptions(Activity activity, String title, String message, boolean flag, ArrayList btns, kotlin.jvm.functions.Function1 completion) {
        showSheetWithOptions$default(this, activity, title, message, flag, btns, completion, false, 64);
    }

    /**
     * Same construction as the defaulted path, but always unstyled, with OptionClickListener
     * handling rows.
     */
    public final void showSheet(Activity activity, String title, String message, ArrayList btns, kotlin.jvm.functions.Function1 completion) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(btns, "btns");
        Intrinsics.checkNotNullParameter(completion, "completion");
        BottomSheetDialog newDialog = new BottomSheetDialog(activity);
        Intrinsics.checkNotNullParameter(newDialog, "<set-?>");
        this.dialog = newDialog;
        BottomSheetDialog dialog = getDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.image_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            View sheet = window.findViewById(R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundResource(17170445);
            }
        }
        ((RecyclerView) dialog.findViewById(R.id.picker_item_RC)).setLayoutManager(new LinearLayoutManager(activity, 1, false));
        ItemPickerAdapter itemPickerAdapter = new ItemPickerAdapter(btns);
        OptionClickListener optionClickListener = new OptionClickListener(completion, this);
        Intrinsics.checkNotNullParameter(optionClickListener, "<set-?>");
        itemPickerAdapter.itemSelectListener = optionClickListener;
        dialog.setOnCancelListener(new DialogCancelCallback(completion, this));
        ((RecyclerView) dialog.findViewById(R.id.picker_item_RC)).setAdapter(itemPickerAdapter);
        Button button = (Button) dialog.findViewById(R.id.btn_action_sheet);
        if (button != null) {
            button.setOnClickListener(new ActionButtonClickListener(completion, this));
        }
        dialog.show();
    }
}
