/*
 * Holds one fee row binding, rooted at its rootView, for DeliveryDetailsAdapter.
 */
package delivery

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FeeRowBinding

class DeliveryDetailViewHolder(val binding: FeeRowBinding) :
    RecyclerView.ViewHolder(binding.rootView)
