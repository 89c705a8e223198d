/*
 * Once the delivery-type dialog is shown, this gets the sheet's BottomSheetBehavior, stores it on
 * the fragment for later use, and opens the sheet fully expanded with swipe-to-hide turned off.
 */
package app.checkout.sheets

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.jcheckout.bottomsheets.changeDeliveryType.ChangeDeliveryTypeFragment
import com.my.galtetia.R

class BottomSheetShowListener(
    val fragment: ChangeDeliveryTypeFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheet = dialogInterface as BottomSheetDialog
        val bottomSheetInternal = bottomSheet.findViewById<View?>(R.id.design_bottom_sheet)
        // Both the !! and BottomSheetBehavior.from throw if the dialog has no design_bottom_sheet
        // view carrying a bottom sheet behavior.
        val behavior = BottomSheetBehavior.from(bottomSheetInternal!!)
        fragment.bottomSheetBehavior = behavior
        fragment.bottomSheetBehavior.isHideable = false
        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
