package app.checkout.ui

import android.os.AsyncTask
import androidx.recyclerview.widget.DiffUtil
import com.mobile.newFramework.objects.checkout.RalreTix
import pickup.PickupStationListAdapter

/**
 * Diffs the shown pickup stations against a new list off the main thread, then shows the new list.
 * A result is dropped when a newer update ([generation]) reached the adapter meanwhile.
 */
@Suppress("DEPRECATION")
class RalreTixDiffTask(
    private val adapter: PickupStationListAdapter,
    private val oldItems: List<RalreTix>,
    private val newItems: List<RalreTix>,
    private val generation: Int
) : AsyncTask<Void, Void, DiffUtil.DiffResult>() {

    override fun doInBackground(vararg params: Void?): DiffUtil.DiffResult =
        DiffUtil.calculateDiff(RalreTixDiffCallback(AddressFormMode(oldItems, newItems)))

    override fun onPostExecute(result: DiffUtil.DiffResult) {
        if (generation == adapter.generation) {
            adapter.items = newItems
            result.dispatchUpdatesTo(adapter)
        }
    }
}
