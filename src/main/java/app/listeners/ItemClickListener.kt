package app.listeners

import android.view.View
import com.mobile.utils.dialogfragments.BottomSheet

/**
 * kind 2: a tap on the empty area around a list bottom sheet closes the sheet.
 */
class ItemClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (kind == 2) {
            (target as BottomSheet).dismissAllowingStateLoss()
        }
    }
}
