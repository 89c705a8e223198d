/*
 * Lists delivery options in a RecyclerView as a single-choice radio group. Setting data diffs the
 * old and new lists by id. Setting selectedPosition to a new value posts a refresh of all rows and
 * tells the selection listener. bindItem does a full bind, or with a payload it only updates the
 * radio state. The RecyclerView reference is kept from attach to detach so the refresh can be
 * posted on its handler.
 */
package com.mobile.checkout.delivery

import adapters.AdapterDelegate
import adapters.BaseDelegateAdapter
import adapters.SelectableAdapter
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.checkout.DeliveryOption
import com.zando.android.app.R
import app.databinding.BasketBinding
import app.databinding.DeliveryOptionBinding
import app.checkout.listeners.BindingClickListener
import app.checkout.listeners.DeliveryOptionSelectListener
import app.checkout.listeners.DeliveryOptionToggleListener
import app.checkout.listeners.MultiActionClickListener
import app.checkout.listeners.NavigationCallbacks
import kotlin.properties.Delegates

/**
 * Recyclerview adapter for the delivery options checkout page
 *
 */
internal class DeliveryOptionsAdapter(private val callbacks: NavigationCallbacks) :
    BaseDelegateAdapter<DeliveryOption, ViewDataBinding>(), AdapterDelegate, SelectableAdapter {

    /**
     * Items with the same id count as the same item, so a changed option with an unchanged id gets
     * a content update, not a remove and insert.
     */
    override var data: List<DeliveryOption> by Delegates.observable(emptyList()) { _, oldList, newList ->
        dispatchUpdates(this, oldList, newList) { old, new ->
            old.id == new.id
        }
    }
    /**
     * -1 means no row is selected. Assigning the current value again does nothing.
     */
    override var selectedPosition: Int by Delegates.observable(-1) { _, old, new ->
        if (old != new) {
            // The refresh is posted instead of run at once, which keeps notify calls out of a
            // checked-change callback that may fire during binding. When the adapter is detached,
            // recyclerView is null, so no refresh runs but the listener is still called.
            recyclerView?.handler?.post(NotifyChangedRunnable(this, new))
            selectionListener?.invoke(new)
        }
    }
    private var selectionListener: ((Int) -> Unit)? = null
    private var recyclerView: RecyclerView? = null

    override fun getItemViewType(position: Int): Int {
        // Options flagged isRalreTix get the pickup layout.
        return if (data[position].isRalreTix) VIEW_TYPE_PICKUP_OPTION else VIEW_TYPE_OPTION
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ViewDataBinding =
        if (viewType == VIEW_TYPE_PICKUP_OPTION)
            parent.inflate(R.layout.item_checkout_delivery_option_pickup)
        else
            parent.inflate(R.layout.item_checkout_delivery_option)

    override fun bindItem(binding: ViewDataBinding, item: DeliveryOption, payloads: List<Any>) {
        // indexOf uses equals. Equal items all get the first match's index, and an item no longer
        // in data gets -1.
        val position = data.indexOf(item)
        if (payloads.isNotEmpty()) {
            // Partial update: each payload is the selected position, only the checked state is refreshed
            payloads.forEach { payload ->
                val isSelected = (payload as Int) == position
                // Only these two binding types are handled. Any other binding is left unchanged.
                when (binding) {
                    is BasketBinding -> binding.selectionRadio.isChecked = isSelected
                    is DeliveryOptionBinding -> binding.selectionRadio.isChecked = isSelected
                }
            }
            // Skips the full bind below, so payload updates never rebind the option or its
            // listeners.
            return
        }

        when (binding) {
            is BasketBinding -> {
                binding.deliveryOption = item
                binding.callbacks = callbacks
                binding.executePendingBindings()
                // The listener is removed before isChecked is set, so recycled rows do not report
                // the programmatic change as a user selection.
                binding.selectionRadio.setOnCheckedChangeListener(null)
                binding.selectionRadio.isChecked = position == selectedPosition
                binding.selectionRadio.setOnCheckedChangeListener(DeliveryOptionSelectListener(this, position))
                binding.root.setOnClickListener(BindingClickListener(binding, 0))
            }
            is DeliveryOptionBinding -> {
                binding.deliveryOption = item
                binding.selectionRadio.setOnCheckedChangeListener(null)
                binding.selectionRadio.isChecked = position == selectedPosition
                binding.selectionRadio.setOnCheckedChangeListener(DeliveryOptionToggleListener(this, position))
                binding.root.setOnClickListener(MultiActionClickListener(binding, 0))
            }
        }
    }

    /**
     * Only one listener is kept. A new call replaces the old one.
     */
    override fun setSelectionListener(listener: (Int) -> Unit) {
        this.selectionListener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    private class NotifyChangedRunnable(
        private val adapter: DeliveryOptionsAdapter,
        private val position: Int
    ) : Runnable {
        override fun run() {
            // Sends every row the selected position as a payload. For example, with four rows and
            // position 2, row 2 is checked and rows 0, 1 and 3 are unchecked. The list size is
            // read when the runnable runs, not when it is posted.
            adapter.notifyItemRangeChanged(0, adapter.data.size, position)
        }
    }

    companion object {
        private const val VIEW_TYPE_OPTION = 0
        private const val VIEW_TYPE_PICKUP_OPTION = 1
    }
}
