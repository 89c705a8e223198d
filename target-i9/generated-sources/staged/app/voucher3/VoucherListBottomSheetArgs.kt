package app.voucher3

import android.os.Bundle
import androidx.navigation.NavArgs
import com.mobile.remote.model.jcheckout.summary.VoucherListModel

/**
 * Arguments of the voucher list sheet; the list is required.
 */
data class VoucherListBottomSheetArgs(val voucherList: VoucherListModel) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoucherListBottomSheetArgs {
            bundle.classLoader = VoucherListBottomSheetArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val voucherList = bundle.getParcelable<VoucherListModel>("voucherList")
                ?: throw IllegalArgumentException("Required argument \"voucherList\" is missing and does not have an android:defaultValue")
            return VoucherListBottomSheetArgs(voucherList)
        }
    }
}
