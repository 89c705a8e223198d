package calnolor.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonTwoTextBinding
import calnolor.CalnoLorListener

/**
 * The handler is non-null here, unlike the other seller view holders.
 */
class CalnoLorViewHolder(val binding: ButtonTwoTextBinding, val handler: CalnoLorListener) : RecyclerView.ViewHolder(binding.root)
