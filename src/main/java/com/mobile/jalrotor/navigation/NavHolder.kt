/*
 * Built from a FragmentActivity; hosts hand one out through NavHolderProvider, possibly null.
 */
package com.mobile.jalrotor.navigation

import androidx.fragment.app.FragmentActivity

class NavHolder(activity: FragmentActivity) {

    interface NavHolderProvider {
        fun getNavHolder(): NavHolder?
    }
}
