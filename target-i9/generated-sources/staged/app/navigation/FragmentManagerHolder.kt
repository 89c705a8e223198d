package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

class FragmentManagerHolder(val activity: FragmentActivity) {
    /**
     * This is captured once at construction but stays reassignable.
     */
    var fragmentManager: FragmentManager = activity.supportFragmentManager
}
