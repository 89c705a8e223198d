/*
 * Shows a modal dialog with a title, a message and a close icon, built as an AlertDialog around an
 * inflated layout. The texts are kept in the fragment arguments and read back through title and
 * message. onCreateDialog inflates the layout, looks up each required child view in turn, wraps
 * them in the binding, fills in the texts and makes the icon dismiss the dialog. The fragment must
 * be attached to an activity when the dialog is created.
 */
package com.mobile.products.catalog.dialog

import delegates.autoCleared
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import databinding.FragmentDialogCloseBinding

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.zando.android.app.R


@Instrumented
class CloseFragmentDialog() : DialogFragment(),
    TraceFieldInterface {

  // The texts travel in the arguments, so the dialog Android rebuilds after a rotation or a
  // restored process shows them again.
  constructor(title:String, message:String) : this() {
    arguments = bundleOf("title" to title, "message" to message)
  }

  /**
   * requireArguments throws if the fragment was built with the no-argument constructor and given
   * no arguments, while a missing key yields an empty string through orEmpty.
   */
  val title:String get() = requireArguments().getString("title").orEmpty()
  val message:String get() = requireArguments().getString("message").orEmpty()

  var binding: FragmentDialogCloseBinding by autoCleared<FragmentDialogCloseBinding>()

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

    // With no attached activity the let block is skipped and the elvis branch throws
    // IllegalStateException.
    return activity?.let {
      val builder = AlertDialog.Builder(it,R.style.pkthemeDialogClose)
      val layoutInflater = requireActivity().layoutInflater
      val view = layoutInflater.inflate(R.layout.fragment_dialog_close, null, false)
      // Bind the inflated views; the id of the first missing one is reported
      var missingId = R.id.dialogLin
      // missingId is moved forward before each lookup, so it names the view that failed; for
      // example, if textView is absent, missingId still holds R.id.textView when the throw runs.
      if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.dialogLin) != null) {
        missingId = R.id.iv_dialog_close
        val ivDialogClose = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_dialog_close)
        if (ivDialogClose != null) {
          missingId = R.id.textView
          val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
          if (textView != null) {
            missingId = R.id.tv_dialog_message
            val tvDialogMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dialog_message)
            if (tvDialogMessage != null) {
              binding =
                FragmentDialogCloseBinding(view as ConstraintLayout, ivDialogClose, textView, tvDialogMessage)
              binding.textView.text=title
              binding.tvDialogMessage.text=message
              binding.ivDialogClose.setOnClickListener {
                dialog?.dismiss()
              }
              builder.setView(binding.root)
              // Leaves the let block with the built dialog, so the throw below runs only when a
              // lookup returned null.
              return@let builder.create()
            }
          }
        }
      }
      throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    } ?: throw IllegalStateException("Activity cannot be null")


  }

  /**
   * Only delegates to the superclass.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

  // Required by TraceFieldInterface; no trace is kept here
  override fun _nr_setTrace(trace: Trace?) {}
}
