/*
 * Shows a list of pickup stations in a RecyclerView through data binding. onCreateViewHolder
 * inflates the pickup station list item layout and wraps its binding in a BindingViewHolder.
 * onBindViewHolder takes the item at the position and hands it, with the concrete adapter's price
 * formatter and listener, to that binding. getItemCount reports zero while items is null.
 */
package app.checkout.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.databinding.RalreTixInfoBinding as RalreTixListItemBinding

import com.mobile.newFramework.objects.checkout.RalreTix
import com.zando.android.app.R

import pickup.PickupStationListAdapter

/**
 * Items must be RalreTix and the concrete adapter a PickupStationListAdapter;
 * onBindViewHolder casts to both.
 */
abstract class RalreTixAdapter<T, V : ViewDataBinding> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<T>? = null
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        // RecyclerView only binds positions below getItemCount, so items is non-null here unless
        // it was set to null after the count was taken.
        val item = items!![position]
        // Bind the station and the adapter's state to the list item layout
        val adapter = this as PickupStationListAdapter
        val itemBinding = binding as RalreTixListItemBinding
        val station = item as RalreTix
        itemBinding.setRalreTix(station)
        itemBinding.setPriceFormatter(adapter.priceFormatter)
        itemBinding.setPickupListener(adapter.listener)
        // Applies the new variables now rather than on the next frame, so a recycled row never
        // briefly shows the previous station.
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding: RalreTixListItemBinding = DataBindingUtil.inflate(
            inflater, R.layout.pickup_station_list_item, parent, false,
            DataBindingUtil.getDefaultComponent()
        )
        return BindingViewHolder(binding)
    }

    class BindingViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
}
