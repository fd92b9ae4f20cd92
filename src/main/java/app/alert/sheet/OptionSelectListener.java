/*
 * Reports a picked list position to the supplied function, then closes the ActionSheetPicker's
 * dialog with its dismiss listener removed first.
 */
package app.alert.sheet;

import android.view.View;

import app.lists.ui.ItemSelectListener;
import kotlin.jvm.functions.Function1;

public final class OptionSelectListener implements ItemSelectListener
{
    public final Function1<Integer, kotlin.Unit> onSelected;
    public final ActionSheetPicker dialogProvider;

    public OptionSelectListener(Function1<? super Integer, kotlin.Unit> onSelected, ActionSheetPicker dialogProvider)
    {
        // The unchecked cast holds because invoke only ever receives an Integer position.
        this.onSelected = (Function1<Integer, kotlin.Unit>) onSelected;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public void onItemSelected(int position, View v)
    {
        onSelected.invoke(position);
        // A pick is reported once: the dismiss below must not report "no choice" after it.
        dialogProvider.getDialog().setOnDismissListener(null);
        dialogProvider.getDialog().dismiss();
    }
}
