package app.product.slider

/**
 * Receives the slider position passed to onSuccess by the image holder.
 */
interface SliderPositionListener {
    fun onPositionSelected(position: Int)
}
