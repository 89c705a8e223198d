package app.checkout

import androidx.recyclerview.widget.RecyclerView
import currency.CurrencyFormatter
import app.ui.binding.RadioRowBinding

/**
 * Pairs a radio row binding with the currency formatter its binder uses.
 */
class BindingViewHolder(val binding: RadioRowBinding, val currencyFormatter: CurrencyFormatter) :
    RecyclerView.ViewHolder(binding.root)
