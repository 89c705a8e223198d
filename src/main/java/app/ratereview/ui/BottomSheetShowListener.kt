/*
 * Once the rate-and-review dialog is shown, stores its sheet view and behavior on the fragment,
 * locks the sheet in place and registers the fragment's state callback.
 */
package app.ratereview.ui

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.ratereview.RateReviewFragment
import com.my.galtetia.R

internal class BottomSheetShowListener(private val fragment: RateReviewFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // The sheet view has to be stored first, because BottomSheetBehavior.from needs it; the !!
        // throws if the dialog has no such view.
        fragment.sheetView = (di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        fragment.bottomSheetBehavior = BottomSheetBehavior.from(fragment.sheetView!!)
        // With hiding and dragging both off, the user can neither swipe the sheet away nor resize
        // it by dragging.
        fragment.bottomSheetBehavior?.isHideable = false
        fragment.bottomSheetBehavior?.isDraggable = false
        fragment.bottomSheetBehavior?.addBottomSheetCallback(
            RateReviewFragment.SheetStateCallback(
                fragment
            )
        )
    }
}
