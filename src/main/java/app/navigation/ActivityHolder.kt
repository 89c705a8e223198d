package app.navigation

import androidx.fragment.app.FragmentActivity

internal class ActivityHolder(private val activity: FragmentActivity)
