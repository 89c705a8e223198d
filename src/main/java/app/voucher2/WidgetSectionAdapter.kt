/*
 * Shows WidgetSection entries, each paired with a ViewType, as voucher empty-state rows. The
 * paired ViewType sets each row's view type, and only the empty-state type gets a holder: a
 * TwoTextButtonBinding built from the voucher_empty_item layout, wrapped in a
 * VoucherSimpleViewHolder. Binding copies the section's title, text and cta into the two texts and
 * the button, and a button tap calls the handler's onRetry. Rows are diffed by
 * WidgetSectionDiffCallback.
 */
package app.voucher2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.TwoTextButtonBinding
import app.voucher.ui.VoucherSimpleViewHolder
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.jalrotor.R

class WidgetSectionAdapter(val eventHandler: VoucherEventHandler) : ListAdapter<Pair<WidgetSection, ViewType>, RecyclerView.ViewHolder>(WidgetSectionDiffCallback()) {
    /**
     * The value comes from the pair's ViewType: -1 for a header, 0 for an empty state.
     */
    override fun getItemViewType(position: Int) = getItem(position).second.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (if (viewType == ViewType.EmptyStateViewType.viewType) ViewType.EmptyStateViewType else ViewType.HeaderViewType) {
            is ViewType.EmptyStateViewType -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.voucher_empty_item, parent, false)

                // Every child view of the layout is required
                fun missingView(id: Int): Nothing =
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // A missing view throws NullPointerException naming the resource.
                val btVoucherEmptyState = ViewBindings.findChildViewById<Button>(view, R.id.bt_voucher_empty_state)
                    ?: missingView(R.id.bt_voucher_empty_state)
                // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
                val root = view as ConstraintLayout
                // The image is looked up only to confirm it exists; it is not part of the binding.
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_voucher_empty_state)
                    ?: missingView(R.id.iv_voucher_empty_state)
                val tvVoucherEmptyStateSubtitle =
                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_voucher_empty_state_subtitle)
                        ?: missingView(R.id.tv_voucher_empty_state_subtitle)
                val tvVoucherEmptyStateTitle =
                    ViewBindings.findChildViewById<TextView>(view, R.id.tv_voucher_empty_state_title)
                        ?: missingView(R.id.tv_voucher_empty_state_title)

                val itemBinding = TwoTextButtonBinding(
                    root,
                    btVoucherEmptyState,
                    tvVoucherEmptyStateSubtitle,
                    tvVoucherEmptyStateTitle
                )
                VoucherSimpleViewHolder(itemBinding, eventHandler)
            }
            else -> throw IllegalArgumentException("Unknown ViewType")
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only VoucherSimpleViewHolder is bound; any other holder is left as it is.
        when (holder) {
            is VoucherSimpleViewHolder -> holder.apply {
                // The section's title goes into secondText and its text into firstText. A null
                // section skips the binding.
                getItem(position)?.first?.run {
                    view.secondText.text = this.title
                    view.firstText.text = this.text
                    view.actionButton.text = this.cta
                    // Every tap calls onRetry, whichever section the row shows.
                    view.actionButton.setOnClickListener { eventHandler.onRetry() }
                }
            }
        }
    }
}
