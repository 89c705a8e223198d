package app.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Told of a click on a row of a suggestions list, with the list's adapter and the row's position.
 */
interface SuggestionClickListener {
    fun onItemClick(adapter: RecyclerView.Adapter<*>, view: View, position: Int)
}
