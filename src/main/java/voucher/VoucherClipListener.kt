package voucher

import android.content.ClipboardManager
import com.mobile.jalrotor.JalroTorActivity
import com.mobile.jaccount.voucher.VouchersFragment
import com.mobile.utils.ui.WarningMessage
import com.zando.android.app.R

class VoucherClipListener(private val fragment: VouchersFragment): ClipboardManager.OnPrimaryClipChangedListener {

    /**
     * Runs on any clipboard change; shows nothing unless the fragment's activity is a
     * JalroTorActivity.
     */
    override fun onPrimaryClipChanged() {
        val isSuccess = (fragment.activity as? JalroTorActivity)
        isSuccess?.setWarningMessage(
            WarningMessage(fragment.getString(R.string.code_copied_successfully), WarningMessage.Type.SUCCESS))
    }
}
