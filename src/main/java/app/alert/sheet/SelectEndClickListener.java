/*
 * Puts the caret at the end of a PinEditText on every tap, then forwards the tap to the edit
 * text's own clickListener when one is set.
 */
package app.alert.sheet;

import android.view.View;

public class SelectEndClickListener implements View.OnClickListener
{

    public final PinEditText editText;

    public SelectEndClickListener(PinEditText editText)
    {
        this.editText = editText;
    }

    @Override
    public void onClick(View view)
    {
        editText.setSelection(editText.getText().length());
        if (editText.clickListener != null)
        {
            editText.clickListener.onClick(view);
        }
    }
}
