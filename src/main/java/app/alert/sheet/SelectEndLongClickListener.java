/*
 * Moves a PinEditText's caret to its end on long press and returns true, consuming the press so
 * default long-press handling does not run.
 */
package app.alert.sheet;

import android.view.View;

public class SelectEndLongClickListener implements View.OnLongClickListener
{

    public final PinEditText editText;

    public SelectEndLongClickListener(PinEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public boolean onLongClick(View v)
    {
        editText.setSelection(editText.getText().length());
        return true;
    }
}
