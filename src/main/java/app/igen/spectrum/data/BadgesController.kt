/*
 * Decides whether the user has earned each badge, records earned badges in the user info's badges
 * map, and can show an alert sheet announcing one. checkBadgeAlert is the entry point: it stores
 * the activity, skips earned badges, tests a badge-specific condition on AppList.sharedData or a
 * stored counter, then calls setBadgesData, which writes the entry and may call
 * showBadgesEarnAnimationAlert. Entries are keyed by the lowercase enum name and parsed into
 * BadgeData from their JSON text.
 */
package app.igen.spectrum.data

import app.igen.spectrum.data.UserDataKt.getUserInfo
import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.alert.sheet.AlertFragment

import app.igen.spectrum.R

import org.json.JSONObject

object BadgesController {

    /**
     * Last activity passed to checkBadgeAlert; being lateinit, reading it before any such call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentActivity: FragmentActivity

    fun showBadgesEarnAnimationAlert(type: Badges) {
        // Resource names come from the enum value, e.g. value 3 gives badge03, badge03_title and
        // badge03_desc_unlock; getIdentifier returns 0 for a missing name and getString(0) then
        // throws.
        val badgeResource = "badge0" + type.value
        val titleResource = "${badgeResource}_title"
        val descriptionResource = "${badgeResource}_desc_unlock"

        val context = currentActivity.applicationContext
        val alertTitle = context.getString(context.resources.getIdentifier(titleResource, "string", context.packageName))
        val alertDescription = context.getString(context.resources.getIdentifier(descriptionResource, "string", context.packageName))
        val alertImage = context.resources.getIdentifier(badgeResource, "drawable", context.packageName)

        currentActivity.run {
            val fragmentManager = supportFragmentManager
            val bundle = Bundle()
            bundle.putSerializable("alert_type", AlertFragment.AlertType.BADGES)
            bundle.putInt("alert_image", alertImage)
            bundle.putString("alert_title", alertTitle)
            bundle.putBoolean("alert_with_animation", true)
            bundle.putString("alert_description", alertDescription)
            bundle.putString("cancel_button_title", context.getString(R.string.ok))
            bundle.putStringArray("other_button_titles", null)
            bundle.putBoolean("cancelable_ontouchoutside", true)

            val alert = Fragment.instantiate(this, AlertFragment::class.java.name, bundle) as AlertFragment
            alert.listener = object : AlertFragment.AlertListener {
                override fun onBottomClick(alert: AlertFragment) {}

                override fun onDismiss(alert: AlertFragment, isCancel: Boolean) {}

                override fun onOtherButtonClick(alert: AlertFragment, index: Int) {}
            }
            // Show only when the sheet is not already on screen and the manager is still usable
            if (alert.isDismissed && !fragmentManager.isDestroyed) {
                alert.isDismissed = false
                // Handler() binds to the calling thread's looper, so the add runs on a later
                // message, and commitAllowingStateLoss lets it commit even after the activity
                // saved its state.
                Handler().post {
                    fragmentManager.beginTransaction()
                            .add(alert, "actionSheet")
                            .commitAllowingStateLoss()
                }
            }
        }
    }

    fun checkBadgeAlert(activity: FragmentActivity, type: Badges, withAlert: Boolean = true, preUser: Boolean = false) {
        currentActivity = activity
        // Each branch returns when its condition fails; otherwise control falls through to
        // setBadgesData, and unlisted types are never awarded here.
        if (!isBadgeEarn(type)) {
            when {
                type == Badges.IDEA -> {
                    if (AppList.sharedData.getApps().size <= 0) return
                }
                type == Badges.LAUNCH -> {
                    if (!AppList.sharedData.checkPublishApp()) return
                }
                type == Badges.EXCELLENCE -> {
                    // Decided asynchronously: the badge is set in the completion only when created
                    // is true, and this call returns at once.
                    AppList.sharedData.checkAppsScreenCountForBadge(completion = { created ->
                        if (created == true) setBadgesData(type, withAlert)
                    })
                    return
                }
                type == Badges.SHARING -> {
                    if (!AppList.sharedData.checkAppsSharing()) return
                }
                type == Badges.PROGRESS -> {
                    // The badges map must be non-null or the !! throws; with no progress entry
                    // there is nothing to count, so nothing happens.
                    val badgeData: JSONObject? = getUserInfo().badges!![type.name.lowercase()]?.toString()?.let { JSONObject(it) }
                    if (badgeData == null) {
                        return
                    } else if (!preUser) {
                        val badge = BadgeData(badgeData)
                        when {
                            badge.count == 10 -> setBadgesData(type, withAlert)
                            else -> {
                                badge.count = badge.count + 1
                                getUserInfo().setBadges(type.name.lowercase(), badge.setData())
                            }
                        }
                        return
                    } else {
                        if (BadgeData(badgeData).count < 10) return
                    }
                }
                type == Badges.IMPROVEMENT -> {
                    if (!AppList.sharedData.checkAppsPublishing()) return
                }
                type == Badges.ENGAGEMENT -> {
                    if (!AppList.sharedData.checkAppUniqueViews()) return
                }
                type == Badges.SUBSCRIBED -> {
                    if (!AppList.sharedData.checkAppSubscription()) return
                }
                else -> return
            }
            setBadgesData(type, withAlert)
        }
    }

    fun checkBadgeImageState(type: Badges): Int {
        return if(isBadgeEarn(type)) type.badgeEnabled else type.badgeDisabled
    }

    /**
     * Re-evaluates every badge with alerts off and preUser on, so earned badges are recorded
     * silently and the progress counter is not advanced.
     */
    fun checkPreUser(currentActivity: FragmentActivity) {
        Badges.allDescriptions().forEach {
            checkBadgeAlert(currentActivity, it, false, true)
        }
    }

    fun isBadgeEarn(type: Badges): Boolean {
        val badgeData: JSONObject? = getUserInfo().badges!![type.name.lowercase()]?.toString()?.let { JSONObject(it) }
        return if(badgeData != null) BadgeData(badgeData).earn else false
    }

    private fun setBadgesData(type: Badges, withAnimation: Boolean = false) {
        // Writes a fresh BadgeData with earn set rather than the stored entry, so it replaces
        // whatever was saved under that key.
        val badge = BadgeData()
        badge.earn = true
        if (withAnimation && !badge.show) {
            badge.show = true
            showBadgesEarnAnimationAlert(type)
        }
        getUserInfo().setBadges(type.name.lowercase(), badge.setData())
    }

    fun removeAllBadges() {
        // Clearing comes first so changeUserData sees the emptied map; a null map skips the clear
        // but changeUserData still runs.
        getUserInfo().badges?.clear()
        getUserInfo().changeUserData()
    }
}
