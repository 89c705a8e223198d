/*
 * Recycler row holder pairing its binding with the CatalogView that handles the row's events.
 */
package app.cart3

import androidx.recyclerview.widget.RecyclerView
import app.catalog2.CatalogView
import app.databinding.CountdownBinding2

class CartItemViewHolder(
    val view: CountdownBinding2,
    val cartEventHandler: CatalogView
) : RecyclerView.ViewHolder(view.root)
