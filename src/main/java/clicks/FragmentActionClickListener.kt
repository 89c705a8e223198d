package clicks

import android.view.View
import seltaria.ui.SeltaRiaView

/**
 * Runs a list screen's action from a button. Action 1 is the sort button: the catalog screen
 * answers hideProgress with its sort list.
 */
class FragmentActionClickListener(
    private val view: SeltaRiaView,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (action == 1) {
            view.hideProgress()
        }
    }
}
