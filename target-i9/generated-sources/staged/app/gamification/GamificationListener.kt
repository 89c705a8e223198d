package app.gamification

import com.mobile.newFramework.objects.configs.Gamification

/**
 * Calls made to communicate the gamification process state
 */
interface GamificationListener {
    /**
     * Passes the current gamification config; onDismiss carries no data.
     */
    fun onGamification(gamification: Gamification)
    fun onDismiss()
}
