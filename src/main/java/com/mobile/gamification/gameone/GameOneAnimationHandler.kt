package com.mobile.gamification.gameone

import android.view.View
import com.mobile.gamification.GamificationActivity

/**
 * The game's "go to deals" click: opens the deals target the game was started with, in the game
 * host. Without a target or outside a GamificationActivity the click is ignored.
 */
object GameOneAnimationHandler {
    fun onClick(fragment: GameOneFragment, view: View) {
        fragment.arguments?.getString("gamification_target")?.let {
            (fragment.activity as? GamificationActivity)?.gameNavController?.navigateToDeals(it)
        }
    }
}
