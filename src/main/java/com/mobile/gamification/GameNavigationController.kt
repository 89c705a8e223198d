/*
 * Drives navigation for one FragmentActivity. It swaps fragments into the content frame, sends
 * back to the activity's back handling, and handles deal targets: it records the deals click,
 * splits the target, opens it through the deep link navigator and closes the activity.
 */
package com.mobile.gamification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.analytics.StringUtils
import app.util.AppUtils

import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.newFramework.objects.home.type.TeaserGroupType
import com.mobile.tracking.gtm.AppTracker
import com.zando.android.app.R

class GameNavigationController(private val activity: FragmentActivity) : IGameNavigation {

    override fun navigateBack() = activity.onBackPressed()

    override fun navigateToDeals(target: String) {
        AppTracker.getInstance().gamificationDealsClick()

        // The target is split on "::" into a type and an action parameter. The type is used both
        // to look up the fragment type and as the raw type argument.
        val (type, actionParam) = StringUtils.splitNonEmpty(target, "::")

        DeepLinkNavigator.navigateWithDefaults(
            activity,
            AppUtils.toFragmentType(type),
            actionParam,
            type,
            "",
            TeaserGroupType.GAMIFICATION,
        )
        // The game activity is closed once the deal link has been opened.
        activity.finish()
    }

    override fun navigateToFragment(fragment: Fragment) {
        // The commit is allowed after state is saved, so it does not throw then. The change can be
        // lost if the activity is later restored.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.contentFrame, fragment)
            .commitAllowingStateLoss()
    }
}
