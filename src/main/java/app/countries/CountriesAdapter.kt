/*
 * Lists countries as single-choice rows, checking the row whose name equals selectedCountryName,
 * and passes a tapped country to CountryEventHandler. A tap does not move the check itself; a new
 * selectedCountryName shows only once the rows are bound again.
 */
package app.countries

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.newFramework.objects.configs.CountryObject

/**
 * The country picker's list: one checkable row per country, the row of selectedCountryName
 * checked; a tap hands the country to the callback.
 */
class CountriesAdapter(
    private val countries: List<CountryObject>,
    var selectedCountryName: String?,
    private val callback: CountryEventHandler,
) : RecyclerView.Adapter<CountriesAdapter.CountryViewHolder>() {

    class CountryViewHolder(val row: CheckedTextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CountryViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = countries[position]
        holder.row.text = country.countryName
        /**
         * Rows match by name text, so a null selection checks no row.
         */
        holder.row.isChecked = country.countryName == selectedCountryName
        holder.row.setOnClickListener { callback.onCountrySelected(country) }
    }

    override fun getItemCount() = countries.size
}
