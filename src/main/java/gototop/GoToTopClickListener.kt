package gototop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.fab.FabGoToTop

/**
 * Scrolls the list back to position (0 for its top) and hides the go-to-top button.
 */
class GoToTopClickListener(
    private val position: Int,
    private val fab: FabGoToTop,
    private val recyclerView: RecyclerView
) : View.OnClickListener {

    override fun onClick(v: View) {
        recyclerView.smoothScrollToPosition(position)
        fab.visibility = View.GONE
    }
}
