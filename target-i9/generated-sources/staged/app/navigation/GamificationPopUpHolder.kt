package app.navigation

import androidx.fragment.app.FragmentActivity

internal class GamificationPopUpHolder(val activity: FragmentActivity) {
    val tag : String = "GamificationTimeUpPopUp"
}
