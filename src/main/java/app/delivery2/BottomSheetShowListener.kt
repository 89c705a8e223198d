/*
 * Once the dialog is shown, this stores its sheet's behavior on the fragment and opens the sheet
 * fully expanded.
 */
package app.delivery2

import android.content.DialogInterface
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.products.details.children.delivery.RegionsCitiesDialogFragment
import com.my.galtetia.R

class BottomSheetShowListener(val fragment: RegionsCitiesDialogFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Throws if the dialog is not a BottomSheetDialog or has no design_bottom_sheet view.
        fragment.bottomSheetBehavior = BottomSheetBehavior.from(
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)!!
        )
        // Not hideable: swiping down cannot dismiss the sheet.
        fragment.bottomSheetBehavior?.isHideable = false
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
