package app.filter.adapter

import android.view.KeyEvent
import android.widget.TextView
import app.checkout.ui.KeyboardUtils
import com.mobile.filtersmodule.subpages.multiFilter.MultiOptionFilterFragment

/**
 * The search field of a multiple-choice filter: the list already follows the typed text, so the
 * keyboard's search or done action only closes the keyboard.
 */
class FilterEditorActionListener(private val fragment: MultiOptionFilterFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        KeyboardUtils.hideKeyboard(fragment.view ?: view)
        return true
    }
}
