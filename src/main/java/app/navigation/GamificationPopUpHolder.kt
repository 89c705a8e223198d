package app.navigation

import androidx.fragment.app.FragmentActivity

internal class GamificationPopupHolder(private  val activity: FragmentActivity) {
    private val tag : String = "GamificationTimeUpPopUp"
}
