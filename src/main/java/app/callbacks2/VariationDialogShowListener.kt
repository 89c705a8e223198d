/*
 * Configures a BottomSheetDialog when it appears: it finds the Material bottom-sheet container,
 * stores its BottomSheetBehavior on the fragment, makes the sheet non-hideable and opens it fully
 * expanded. The cast to BottomSheetDialog throws if the listener is attached to any other dialog
 * type.
 */
package app.callbacks2

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.products.variation.VariationDialogFragment
import com.my.galtetia.R

class VariationDialogShowListener(private val fragment: VariationDialogFragment) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        val dialog = di as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(sheet as View)
        fragment.bottomSheetBehavior = behavior
        behavior.isHideable = false
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
