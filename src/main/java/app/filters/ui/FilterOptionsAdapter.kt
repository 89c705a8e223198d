/*
 * Shows rating filter options in a RecyclerView, where each row has a radio button, a rating bar
 * and a label. onCreateViewHolder inflates the row layout and wraps its views in a
 * RatingOptionViewHolder. onBindViewHolder copies one option's label, selection and average into
 * that row and attaches a RatingOptionClickListener for the row's position. The caller sets
 * options and filterKey; the listener reads both, clears the selections and reports the chosen
 * value to eventHandler.
 */
package app.filters.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.RatingItemBinding
import app.filters2.FilterListener
import com.mobile.components.customfontviews.RadioButton
import com.mobile.newFramework.objects.filtersmodule.types.FilterOptions
import com.zando.android.app.R

/**
 * Adapter to hold RatingItem
 */
class FilterOptionsAdapter(val eventHandler: FilterListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are allowed: such a row gets a null label text, an unchecked radio button and a
     * rating of zero.
     */
    var options: List<FilterOptions?> = emptyList<FilterOptions?>()
    /**
     * The click listener passes this to eventHandler.onRangeSelected along with the chosen value,
     * so it must be set before rows are tapped.
     */
    var filterKey: String = ""
    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder either returns a RatingOptionViewHolder or
        // throws.
        val ratingOptionViewHolder = holder as RatingOptionViewHolder
        ratingOptionViewHolder.label.text = options[position]?.label
        ratingOptionViewHolder.radioButton.isChecked = options[position]?.isSelected ?: false
        // The average is converted to Float; for example, an average of 4 gives a rating of 4.0f,
        // and a missing average gives 0.0f.
        ratingOptionViewHolder.ratingBar.rating= options[position]?.average?.toFloat() ?: 0.0f
        // A fresh listener is created on every bind, so a recycled row reports the position from
        // its latest bind.
        ratingOptionViewHolder.selectionZone.setOnClickListener(
            RatingOptionClickListener(
                this,
                ratingOptionViewHolder,
                position
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(
                R.layout.filters_rating_single_option_item,
                parent,
                false
            )
        // Look up each child view; the id of the first missing one is reported
        var missingId = R.id.filter_single_selection_radio
        val radioButton = ViewBindings.findChildViewById<RadioButton>(view, R.id.filter_single_selection_radio)
        if (radioButton != null) {
            missingId = R.id.filter_single_selection_rating_bar
            val ratingBar = ViewBindings.findChildViewById<RatingBar>(view, R.id.filter_single_selection_rating_bar)
            if (ratingBar != null) {
                missingId = R.id.filter_single_selection_text
                val label = ViewBindings.findChildViewById<TextView>(view, R.id.filter_single_selection_text)
                if (label != null) {
                    // The inflated root is treated as a FrameLayout and is passed to the binding
                    // twice, as its root and again as a second view argument.
                    val root = view as FrameLayout
                    val bindings: RatingItemBinding = RatingItemBinding(root, radioButton, ratingBar, label, root)
                    return RatingOptionViewHolder(bindings)
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then names the first
        // absent view. For example, it names the rating bar id if the radio button was found but
        // the bar was not.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Exposes the binding's views under the names that onBindViewHolder and
     * RatingOptionClickListener use; selectionZone is the view that receives the click listener.
     */
    class RatingOptionViewHolder(binding: RatingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val label: TextView        = binding.titleText
        val ratingBar: RatingBar   = binding.ratingBar
        val selectionZone: FrameLayout      = binding.container
        val radioButton: RadioButton = binding.radioButton
    }



}
