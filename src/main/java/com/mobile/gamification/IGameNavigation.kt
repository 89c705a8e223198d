package com.mobile.gamification

import androidx.fragment.app.Fragment

/**
 * Game navigation actions: show a fragment, open deals, go back.
 */
interface IGameNavigation {

    fun navigateToFragment(fragment: Fragment)

    fun navigateToDeals(target: String)

    fun navigateBack()

}
