/*
 * On a dialog button click, calls CheckVersion.optionalUpdateDismissed in a coroutine on the
 * activity's lifecycle scope, so the call is cancelled if the activity is destroyed first.
 */
package com.mobile.utils.version

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class OptionalUpdateSecondaryListener(private val activity: FragmentActivity): DialogInterface.OnClickListener{
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        activity.lifecycleScope.launch { CheckVersion.optionalUpdateDismissed(activity) }
    }
}
