package calnolor.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SellerFollowBinding
import calnolor.CalnoLorListener

/**
 * The handler may be null, and listeners bound to this holder then ignore clicks.
 */
class SellerFollowViewHolder(val binding: SellerFollowBinding, val handler: CalnoLorListener?) : RecyclerView.ViewHolder(binding.rootLayout)
