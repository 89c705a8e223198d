package calnolor.adapter

import android.view.View
import android.view.View.OnClickListener

internal class CalnoLorClickListener(private val holder: CalnoLorViewHolder) : OnClickListener {
    override fun onClick(v: View?) {
        // Every click triggers the empty-state action, and the clicked view is ignored.
        holder.handler.onEmptyStateAction()
    }

}
