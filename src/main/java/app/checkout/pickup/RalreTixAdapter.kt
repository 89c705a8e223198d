/*
 * Shows pickup stations through a ListAdapter and keeps a single choice among them by writing
 * isSelected on the station objects of the current list. Binding reads that flag into the radio
 * button, while select walks the whole list to clear the old choice and set the new one,
 * refreshing only rows whose flag changed. Rows are matched by station id when a new list is
 * submitted. The information icon passes the station bound to that row to the callback.
 */
package app.checkout.pickup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.jcheckout.databinding.JcheckoutPickupStationItemBinding
import pickupmodel.PickupStation

/**
 * The pickup stations of the new checkout. Tapping a row makes it the only selected station (the
 * one the confirm button sends); the information icon hands the station to [onInformationClick].
 */
class RalreTixAdapter(
    private val onInformationClick: (PickupStation) -> Unit
) : ListAdapter<PickupStation, RalreTixAdapter.StationViewHolder>(StationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationViewHolder =
        StationViewHolder(JcheckoutPickupStationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StationViewHolder, position: Int) {
        val station = getItem(position)
        with(holder.binding) {
            rbPickupStation.text = station.name
            rbPickupStation.isChecked = station.isSelected
            // Null parts are dropped before joining: address A, city null and place C give "A, C",
            // and all three null give an empty text.
            tvPickupStationAddress.text = listOfNotNull(station.address, station.city, station.place).joinToString(", ")
            tvPickupStationHours.text = station.openingHours
            tvPickupStationFee.text = station.shippingFee
            // The position is read when the tap happens, not taken from the bind, so a row that
            // moved since it was bound still selects its own station.
            root.setOnClickListener { select(holder.bindingAdapterPosition) }
            rbPickupStation.setOnClickListener { select(holder.bindingAdapterPosition) }
            ivPickupStationInfo.setOnClickListener { onInformationClick(station) }
        }
    }

    /** Marks the station at [position] selected and every other one not selected. */
    private fun select(position: Int) {
        // A tap on a row that is being removed or not yet laid out has no position and is ignored.
        if (position == RecyclerView.NO_POSITION) return
        currentList.forEachIndexed { index, station ->
            val selected = index == position
            // Only rows whose flag flips are notified: moving the choice from index 2 to index 5
            // refreshes just those two rows.
            if (station.isSelected != selected) {
                station.isSelected = selected
                notifyItemChanged(index)
            }
        }
    }

    class StationViewHolder(val binding: JcheckoutPickupStationItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class StationDiffCallback : DiffUtil.ItemCallback<PickupStation>() {
        /**
         * Matching by id lets a station whose details changed count as the same row, so it is
         * rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: PickupStation, newItem: PickupStation): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PickupStation, newItem: PickupStation): Boolean = oldItem == newItem
    }
}
