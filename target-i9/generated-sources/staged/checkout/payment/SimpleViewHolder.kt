package checkout.payment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a view with no binding logic of its own.
 */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
