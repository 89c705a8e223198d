/*
 * Once the bottom sheet dialog shows, stores its BottomSheetBehavior on the fragment and locks the
 * sheet fully expanded, with hiding by drag turned off.
 */
package checkout.ralretix

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.jcheckout.bottomsheets.deliveryInformation.CheckoutRalreTixInformationBottomSheetFragment
import com.my.galtetia.R

class BottomSheetShowListener(val sheetFragment: CheckoutRalreTixInformationBottomSheetFragment) :
    DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        // Throws ClassCastException for any dialog other than a BottomSheetDialog.
        val d = dialog as BottomSheetDialog
        val bottomSheet =
            d.findViewById<View>(R.id.design_bottom_sheet)
        // Throws if the dialog has no design_bottom_sheet view.
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        sheetFragment.behavior = behavior
        sheetFragment.behavior.isHideable = false
        sheetFragment.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
