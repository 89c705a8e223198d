/*
 * Data-binding adapters that set a RecyclerView's divider, adapter, data and selection listener.
 * Binding may deliver data or the inverse selection listener before any adapter exists. In that
 * case setData and setRecyclerViewSelectedPositionAttrChanged keep the value in a view tag.
 * setAdapter replays saved data once an adapter is set. setRecyclerViewAdapterRadio also wires a
 * saved listener and a saved selected position into a SelectableAdapter.
 */
package com.mobile.binding

import adapters.BaseDelegateAdapter
import adapters.SelectableAdapter
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.ListenerUtil
import androidx.recyclerview.widget.RecyclerView
import com.mobile.components.recycler.ListDividerDecoration
import com.zando.android.app.R
import app.widget.emptyheader.EmptyHeader

object RecyclerViewBindingAdapters {

	@JvmStatic
	@BindingAdapter(value = ["recyclerItemDecoration"])
	fun setRecyclerItemDecoration(view: RecyclerView, decorationType: EmptyHeader?) {
		// Any value other than DEFAULT adds a divider, null included.
		if (EmptyHeader.DEFAULT != decorationType) {
			val dividerItemDecoration = ListDividerDecoration(view.context, RecyclerView.VERTICAL)

			// Replaces a previously added decoration with the new one
			val listener = ListenerUtil.trackListener(view, dividerItemDecoration, R.id.decoration_type)

			// trackListener returns the decoration stored by the previous call, or null the first
			// time; removing it keeps rebinding from stacking dividers.
			listener?.let {
				view.removeItemDecoration(it)
			}

			view.addItemDecoration(dividerItemDecoration)
		}
	}

	@JvmStatic
	@BindingAdapter(value = ["setRecyclerViewAdapter"])
	fun setAdapter(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
		recyclerView.adapter = adapter
		val tag = recyclerView.getTag(R.id.recycler_view_data)
		tag?.let {
			// The tag is cleared before replaying, so the parked data is applied only once.
			recyclerView.setTag(R.id.recycler_view_data, null)
			setData(recyclerView, it)
		}
	}

	@JvmStatic
	@BindingAdapter(value = ["setRecyclerViewAdapterRadio"])
	fun setRecyclerViewAdapterRadio(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>?) {
		setAdapter(recyclerView, adapter)

		if (adapter is SelectableAdapter) {
			val tag = recyclerView.getTag(R.id.recycler_view_radio_change_listener) as InverseBindingListener?

			tag?.let {
				// The position argument is ignored; onChange makes binding read the selected
				// position back itself.
				adapter.setSelectionListener { position -> tag.onChange() }
			}

			// A missing tag casts to null and leaves the adapter's current selection unchanged.
			val selectedPosition = recyclerView.getTag(com.my.galtetia.R.id.position) as Int?
			selectedPosition?.let {
				adapter.selectedPosition = it
			}
		}
	}

	@JvmStatic
	@BindingAdapter(value = ["setRecyclerViewData"])
	fun <T> setData(recyclerView: RecyclerView, data: T) {
		val adapter = recyclerView.adapter
		adapter?.let {
			// Only BaseDelegateAdapter takes data; with any other non-null adapter the data is
			// neither applied nor saved.
			if (adapter is BaseDelegateAdapter<*, *>) {
				// data must be a List or null; null becomes an empty list, and any other type
				// throws ClassCastException on this cast.
				val items = data as List<Any>? ?: ArrayList()
				val adapter = adapter as BaseDelegateAdapter<Any, *>

				adapter.data = items
			}
		} ?: run {
			// The recycler view's adapter must be null, so we need to save the data
			recyclerView.setTag(R.id.recycler_view_data, data)
		}
	}

	@JvmStatic
	@BindingAdapter(value = ["recyclerViewSelectedPositionAttrChanged"])
	fun setRecyclerViewSelectedPositionAttrChanged(recyclerView: RecyclerView, listener: InverseBindingListener) {
		val adapter = recyclerView.adapter

		adapter?.let {
			// Adapters that are not SelectableAdapter ignore the listener.
			if (adapter is SelectableAdapter) {
				(adapter as SelectableAdapter).setSelectionListener { listener.onChange() }
			}
		} ?: run {
			// The recycler view's adapter must be null, so we need to save the listener
			recyclerView.setTag(R.id.recycler_view_radio_change_listener, listener)
		}
	}

}
