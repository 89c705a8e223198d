package delegates

import androidx.fragment.app.Fragment
import com.mobile.utils.AutoClearedValue

/**
 * A fragment property (usually a view binding) that is cleared when the fragment's view is
 * destroyed.
 */
fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
