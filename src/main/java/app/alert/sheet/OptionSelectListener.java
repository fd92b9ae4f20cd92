package app.alert.sheet;

import android.view.View;

import app.lists.ui.ItemSelectListener;
import m.r.b.l_2;

/**
 * Reports the chosen position first, then dismisses the picker's dialog; the callback runs while
 * the dialog is still showing.
 */
public final class OptionSelectListener implements ItemSelectListener
{
    public final l_2<Integer, m.l_2> onSelected;
    public final ActionSheetPicker dialogProvider;

    public OptionSelectListener(l_2<? super Integer, m.l_2> onSelected, ActionSheetPicker dialogProvider)
    {
        this.onSelected = (l_2<Integer, m.l_2>) onSelected;
        this.dialogProvider = dialogProvider;
    }

    @Override
    public void onItemSelected(int position, View v)
    {
        onSelected.invoke(position);
        dialogProvider.getDialog().dismiss();
    }
}
