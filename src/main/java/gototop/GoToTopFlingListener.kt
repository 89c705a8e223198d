package gototop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.fab.FabGoToTop

/**
 * Shows the go-to-top button while the list is flung back towards its top, and hides it when the
 * list is flung the other way. The fling itself is left to the RecyclerView.
 */
class GoToTopFlingListener(
    private val recyclerView: RecyclerView,
    private val fab: FabGoToTop
) : RecyclerView.OnFlingListener() {

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        fab.visibility = if (velocityY < 0 && recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
        return false
    }
}
