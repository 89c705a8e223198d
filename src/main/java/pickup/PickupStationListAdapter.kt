package pickup

import app.checkout.ui.RalreTixAdapter
import app.ui.binding.ItemActionHandler
import com.mobile.newFramework.objects.checkout.RalreTix
import currency.CurrencyFormatter
import app.databinding.RalreTixInfoBinding

/**
 * The old checkout's list of pickup stations: each row shows a station with its fee in
 * [priceFormatter]'s currency, and a tap goes to [listener]. [generation] counts the list updates,
 * so a late diff of an older update is not applied.
 */
class PickupStationListAdapter(
    val listener: ItemActionHandler,
    val priceFormatter: CurrencyFormatter
) : RalreTixAdapter<RalreTix, RalreTixInfoBinding>() {

    var generation = 0
}
