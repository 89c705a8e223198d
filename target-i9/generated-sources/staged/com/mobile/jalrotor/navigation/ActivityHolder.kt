package com.mobile.jalrotor.navigation

import androidx.fragment.app.FragmentActivity

/**
 * The provider may return null, so callers must handle a missing holder.
 */
class ActivityHolder(val activity: FragmentActivity) {
    interface ActivityHolderProvider {
        fun getActivityHolder(): ActivityHolder?
    }
}
