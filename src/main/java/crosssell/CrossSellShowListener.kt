/*
 * When the dialog appears, finds its bottom sheet view, hands that sheet's behavior to the
 * fragment, and opens the sheet fully expanded and not hideable by the user.
 */
package crosssell

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.products.cart.crosssell.CrossSellDialogFragment
import com.my.galtetia.R

class CrossSellShowListener(private val fragment: CrossSellDialogFragment) :
    DialogInterface.OnShowListener {


    override fun onShow(dialog: DialogInterface?) {
        // The cast fails unless the shown dialog is a BottomSheetDialog.
        val bottomSheetDialog = dialog as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            R.id.design_bottom_sheet
        )
        val behavior = BottomSheetBehavior.from(bottomSheet as View)
        // Assigned before the state change, because the expand step goes through the fragment's
        // stored reference.
        fragment.bottomSheetBehavior = behavior
        behavior.isHideable = false
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
