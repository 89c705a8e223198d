/*
 * On a dialog button click, calls CheckVersion.forcedUpdateAcknowledged in a coroutine on the
 * activity's lifecycle scope, then immediately opens the store listing for the activity's own
 * package without waiting for that call.
 */
package com.mobile.utils.version

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.cookies.DeepLinkHelper
import kotlinx.coroutines.launch

class ForcedUpdateClickListener(private val activity: FragmentActivity): DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {

        activity.lifecycleScope.launch { CheckVersion.forcedUpdateAcknowledged(activity) }
        DeepLinkHelper.openStoreListing(activity, activity.packageName)
    }
}
