package com.mobile.shop.home

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mobile.authenticator.Authenticator
import com.mobile.tracking.gtm.AppTracker

class GamingFabClickListener(
    private val homeFragment: HomeFragment,
    private val isDeepLink: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The click is tracked before branching, so both paths record it.
        AppTracker.getInstance().gamificationFABClick(isDeepLink)

        if (isDeepLink) {
            homeFragment.lifecycleScope.launchWhenResumed { }
        } else {
            // The game opens for a signed-in customer on the shop's game target; others get the time-up popup.
            homeFragment.navigator?.navigateToGame(homeFragment.gameTarget(), Authenticator.getInstance().isLoggedIn())
        }
    }
}
