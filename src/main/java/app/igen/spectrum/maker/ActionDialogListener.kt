/*
 * Reacts to alert sheet buttons for one maker item: another button schedules a panel action for
 * it, and the bottom button deletes the selected item and refreshes the view that matches the
 * layout mode.
 */
package app.igen.spectrum.maker

import android.os.Handler
import android.os.Looper
import android.view.View

import app.igen.spectrum.data.FontIcon
import app.igen.spectrum.maker.actions.MakerPanelRunnable
import app.alert.sheet.AlertFragment

import kotlin.jvm.internal.Ref

class ActionDialogListener(private val index: Int, private val activity: MakerActivity, private val selected:Ref.ObjectRef<String>, private val icon: FontIcon, private val view: View): AlertFragment.AlertListener {

    override fun onDismiss(builder: AlertFragment, status: Boolean) {

    }

    override fun onOtherButtonClick(builder: AlertFragment, action: Int) {
        // The panel action runs 200 ms later on the main thread, not inside the click callback.
        Handler(Looper.getMainLooper()).postDelayed(
            MakerPanelRunnable (action,
                index,
                activity,
                selected,
                icon,
                view), 200 )
    }

    override fun onBottomClick(builder: AlertFragment) {
        // Content is removed before removeAt, because afterwards the same index would name the
        // next item.
        activity.mArrItems[activity.mSelectedIndexInt].removeContent()
        activity.mArrItems.removeAt(activity.mSelectedIndexInt)
        // Each branch stops that view's animations and yields the view for notifyDataSetChanged;
        // any other ordinal returns early and skips onItemsChanged.
        when (activity.layoutMode.ordinal) {
            0 -> { activity.mAppsGrid.animating = false; activity.mAppsGrid.stopAnimations(); activity.mAppsGrid }
            1 -> { activity.mAppVer.animating = false; activity.mAppVer.stopAnimations(); activity.mAppVer }
            2 -> { activity.mAppHor.animating = false; activity.mAppHor.stopAnimations(); activity.mAppHor }
            3 -> { activity.mAppSideVer.animating = false; activity.mAppSideVer.stopAnimations(); activity.mAppSideVer }
            else -> return
        }.notifyDataSetChanged()


        activity.onItemsChanged()
    }
}
