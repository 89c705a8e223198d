/*
 * On the keyboard's Done action for the max field, hides the soft keyboard and clears the field's
 * focus, which fires any focus-change listener on it.
 */
package app.filters3

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

class MaxDoneActionListener(val viewHolder: FilterViewHolder) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            (viewHolder.itemView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(viewHolder.binding.filterInput.windowToken, 0)
            viewHolder.binding.filterInput.clearFocus()
        }
        // Returning false leaves the action to the field's default handling.
        return false
    }
}
