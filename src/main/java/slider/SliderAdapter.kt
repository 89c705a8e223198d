/*
 * Feeds slider items to a RecyclerView, choosing a holder class from each item's positionOffSet.
 * The layout comes from SliderLayoutResolver, based on that offset and the optional template. With
 * looping on and more than one item, the adapter reports Int.MAX_VALUE positions and wraps each
 * one with a modulo, so scrolling appears endless. Binding hands the StatusListener and the item
 * to holders that implement DispatchListener, and leaves other holders unbound.
 */
package slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.DispatchListener
import app.callbacks4.StatusListener
import app.slider.SliderItem
import app.slider.SliderLayoutResolver
import com.mobile.components.slider.holders.CarouselImageHolder
import com.mobile.components.slider.holders.CenterImageHolder
import com.mobile.components.slider.holders.EndImageHolder
import com.mobile.components.slider.holders.SingleImageHolder
import com.mobile.components.slider.holders.StartImageHolder
import com.mobile.components.slider.structure.OffsetSlider

class SliderAdapter(
        content: ArrayList<SliderItem>,
        val eventHandler: StatusListener,
        val loopEnabled: Boolean = false,
        val template: String? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list can be replaced; every lookup uses its current size for wrapping.
     */
    var items: List<SliderItem> = content

    /**
     * Three items with looping give Int.MAX_VALUE; a single item gives 1 even with looping on, so
     * a lone slide cannot scroll.
     */
    override fun getItemCount(): Int = if (loopEnabled && items.size > 1) Int.MAX_VALUE else items.size

    override fun getItemViewType(position: Int): Int {
        // Positions wrap onto the list: position 7 with three items reads index 1. CENTER, or any
        // offset not listed, maps to 2.
        return when (items[position % items.size].positionOffSet) {
            OffsetSlider.START -> 1
            OffsetSlider.END -> 3
            OffsetSlider.SINGLE -> 4
            OffsetSlider.CAROUSEL -> 5
            OffsetSlider.CAROUSEL_SINGLE -> 6
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DispatchListener) {
            holder.dispatch(eventHandler, items[position % items.size])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // These ids must match those produced by getItemViewType; any id not listed falls through
        // to the center holder.
        return when (viewType) {
            1 -> StartImageHolder(inflater.inflate(SliderLayoutResolver.getLayoutResId(OffsetSlider.START, template), parent, false))
            3 -> EndImageHolder(inflater.inflate(SliderLayoutResolver.getLayoutResId(OffsetSlider.END, template), parent, false))
            4 -> SingleImageHolder(inflater.inflate(SliderLayoutResolver.getLayoutResId(OffsetSlider.SINGLE, template), parent, false))
            // Only the carousel type receives loopEnabled; the single-carousel holder below is
            // always created with looping off.
            5 -> CarouselImageHolder(inflater.inflate(SliderLayoutResolver.getLayoutResId(OffsetSlider.CAROUSEL, template), parent, false), loopEnabled)
            6 -> CarouselImageHolder(inflater.inflate(SliderLayoutResolver.getLayoutResId(OffsetSlider.CAROUSEL_SINGLE, template), parent, false), false)
            else -> CenterImageHolder(inflater.inflate(SliderLayoutResolver.getLayoutResId(OffsetSlider.CENTER, template), parent, false))
        }
    }
}
