package calnolor.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.CalnoLorBinding
import calnolor.CalnoLorListener

/**
 * The handler may be null, and every listener bound here then ignores clicks.
 */
class SellerPresentationViewHolder(val binding: CalnoLorBinding, val handler: CalnoLorListener?) : RecyclerView.ViewHolder(binding.rootLayout)
