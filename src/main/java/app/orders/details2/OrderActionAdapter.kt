/*
 * Shows a RecyclerView list of order actions as buttons. Each row is inflated by hand, and
 * creation checks that both the action button and the divider exist. Each holder saves the
 * button's inflated background, so every bind resets it before applying the action's style, label
 * and elevation. Clicks go to a MultiActionClickListener built with the action and this adapter.
 */
package app.orders.details2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TextViewBinding
import com.mobile.components.customfontviews.TextView
import com.mobile.jdomain.model.orders.OrderActionModel
import com.zando.android.app.R
import calnolor.adapter.MultiActionClickListener

class OrderActionAdapter(
    actions: ArrayList<OrderActionModel>,
    val onActionClick: (String) -> Unit
) : RecyclerView.Adapter<OrderActionAdapter.ActionViewHolder>() {

    /**
     * This is a read-only List view of the same ArrayList, not a copy, so later changes to that
     * list show here with no notify call.
     */
    private val actions: List<OrderActionModel> = actions

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(com.zando.android.app.jalrotor.R.layout.order_details_action_view_holder, parent, false)
        // Tracks which child view is reported if the layout is missing one
        var missingId = com.zando.android.app.jalrotor.R.id.action_button
        val actionButton =
            ViewBindings.findChildViewById<TextView>(view, com.zando.android.app.jalrotor.R.id.action_button)
        // The views are checked in order, and missingId moves on before each lookup, so the
        // exception names the first view not found; for example, a missing divider reports the
        // divider's ID.
        if (actionButton != null) {
            missingId = com.zando.android.app.jalrotor.R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, com.zando.android.app.jalrotor.R.id.divider)
            if (divider != null) {
                val binding = TextViewBinding(view as ConstraintLayout, actionButton, divider)
                return ActionViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // A position out of range leaves the row untouched instead of throwing.
        val action = actions.getOrNull(position) ?: return
        val binding = holder.binding
        // Restoring the saved background first undoes a transparent colour left on a recycled
        // holder by an earlier action.
        binding.actionButton.background = holder.defaultBackground
        when (action.style) {
            "primary" -> binding.actionButton.isActivated = true
            "secondary" -> binding.actionButton.isActivated = false
            else -> binding.actionButton.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.actionButton.text = action.text
        // Only main actions get the raised 2dp elevation; the others sit flat at zero.
        binding.actionButton.elevation = when (action.isMainAction) {
            true -> holder.itemView.context.resources.getDimension(R.dimen.dimen_2dp)
            else -> 0f
        }
        binding.actionButton.setOnClickListener(MultiActionClickListener(1, action, this))
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    class ActionViewHolder(val binding: TextViewBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured once at creation, before any bind replaces it.
         */
        val defaultBackground = binding.actionButton.background
    }
}
