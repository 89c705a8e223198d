package app.navigation

import androidx.fragment.app.FragmentActivity

internal class ActivityHolder(val activity: FragmentActivity)
