/*
 * Alert sheet listener whose three callbacks all do nothing. Use it to show an AlertFragment when
 * no button or dismiss handling is needed.
 */
package app.dashboard;

import app.alert.sheet.AlertFragment;

public final class EmptyBottomSheetListener implements AlertFragment.AlertListener {
    @Override
    public void onBottomClick(AlertFragment fragment) {
    }

    @Override
    public void onDismiss(AlertFragment fragment, boolean dontShow) {
    }

    @Override
    public void onOtherButtonClick(AlertFragment fragment, int event) {
    }
}
