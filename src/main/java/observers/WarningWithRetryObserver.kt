package observers

import androidx.lifecycle.Observer
import app.databinding.ToastBinding
import com.mobile.utils.ui.WarningMessage

/**
 * Shows each warning the screen posts on its layout's toast view.
 */
class WarningWithRetryObserver(private val binding: ToastBinding) : Observer<WarningMessage?> {
    override fun onChanged(value: WarningMessage?) {
        binding.setWarningMessage(value)
        binding.executePendingBindings()
    }
}
