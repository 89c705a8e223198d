/*
 * A non-cancelable time-up dialog built from a custom layout with one button. The host activity
 * must implement OnTimeUpDialogClickListener. A button click hands this dialog to that listener,
 * which decides what happens next.
 */
package com.mobile.gamification

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.mobile.components.customfontviews.Button
import com.zando.android.app.R

class GamificationTimeUpPopUp : DialogFragment() {
    private lateinit var clickHandler: OnTimeUpDialogClickListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming the host.
            clickHandler = context as OnTimeUpDialogClickListener
            // Back presses and outside touches do not close it, so the button is the only way out.
            isCancelable = false
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnTimeUpDialogClickListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = AlertDialog.Builder(it, R.style.pkthemePopupTimeupRoundBackground)
            val inflater = requireActivity().layoutInflater
            val view: View = inflater.inflate(R.layout.gamification_custom_popup, null)
            // Throws if the layout has no popup_button.
            val button: Button = view.requireViewById(R.id.popup_button)
            button.setOnClickListener { onPopupButtonClick(it) }

            builder.setView(view)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }

    private fun onPopupButtonClick(view: View) {
        // The dialog is passed along so the listener can dismiss it or act on it.
        clickHandler.onTimeUpDialogClick(this)
    }
}
