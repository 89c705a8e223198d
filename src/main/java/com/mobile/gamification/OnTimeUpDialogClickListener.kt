package com.mobile.gamification

/**
 * A callback for the time-up dialog button, implemented by its host.
 */
interface OnTimeUpDialogClickListener {
    fun onTimeUpDialogClick(dialog: GamificationTimeUpPopUp);
}
