/*
 * Shows a product's image slider inside a RecyclerView row, moving through three states driven by
 * the product detail callbacks. showLoading toggles between the loading footer and the content,
 * and showProductPreview ends loading and fills the slider with one known image plus blank
 * placeholders. showProductDetails then swaps in the full image list, reusing the adapter when
 * present. imageCount tracks the current list length and feeds the slider's lifecycle binding,
 * while successful slider callbacks are forwarded as selected positions.
 */
package app.product.slider

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.StatusListener
import app.databinding.SliderContainerBinding
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners
import app.slider.AbsolutePosition
import app.slider.SliderItemBuilder.createSliderItems
import com.mobile.newFramework.objects.product.ImageUrls
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.mobile.utils.AspectRatio
import slider.SliderAdapter

class ProductImageViewHolder(
    private val binding: SliderContainerBinding,
    productListeners: ProductListeners
) :
    RecyclerView.ViewHolder(binding.root), ProductDetailsListener.ProductDetailsLifecycleListener, StatusListener {

    /**
     * Assigned only in setImages; showProductDetails reads the slider's adapter instead, so it
     * never touches this before initialization.
     */
    private lateinit var imageAdapter: SliderAdapter
    private var listener:SliderPositionListener? = null
    /**
     * Starts true so the footer is the expected state until a preview or showLoading(false)
     * arrives.
     */
    private var loading = true

    init {
        listener = productListeners
    }
    /**
     * Kept in step with whichever image list was last applied, so bindLifecycle passes the current
     * count.
     */
    private var imageCount: Int = 0
    override fun bindLifecycle(
        absolutePosition: AbsolutePosition,
        lifecycle: Lifecycle?
    ) {
        // Binding is skipped once auto-swipe is enabled and when no lifecycle is supplied.
        if (!binding.sliderView.autoSwipeEnable && lifecycle != null) {
            binding.sliderView.bind(true, lifecycle, imageCount, absolutePosition, false, 0)
        }
    }

    override fun showProductPreview(productPreview: ProductPreview) {
        if (productPreview.isValid()) {
            loading = false
            binding.footerBinding.root.visibility = if (loading) View.VISIBLE else View.GONE
            binding.contentLayout.visibility = if (!loading) View.VISIBLE else View.GONE
            // The preview has one real image, so the list is padded with blank entries to
            // imagesCount; for imagesCount 4 that is 1 real plus 3 blanks, and for 0 or 1 only the
            // real image.
            val imageList = arrayListOf(ImageUrls(productPreview.image))
            for (index in 0 until productPreview.imagesCount-1){
                imageList.add(ImageUrls(""))
            }
            setImages(imageList)
        }
    }

    override fun onSuccess(position: Int, content: String) {
        // Forwards the reported position to the listener; nothing happens if it is null.
        listener?.let {
            it.onPositionSelected(position)
        }
    }

    @SuppressLint("notifyDataSetChanged")
    override fun showProductDetails(productComplete: ProductComplete) {

        // Ignored when auto-swipe is already enabled or the product has no image list.
        if (!binding.sliderView.autoSwipeEnable && productComplete.imageList != null) {
            imageCount = productComplete.imageList.size
            // Reusing the existing adapter replaces the preview placeholders in place rather than
            // creating a new adapter.
            if (binding.sliderView.adapter != null) {
                (binding.sliderView.adapter as SliderAdapter).items =
                    createSliderItems(productComplete.imageList)
                (binding.sliderView.adapter as SliderAdapter).notifyDataSetChanged()
            } else {
                setImages(productComplete.imageList)
            }
        }
    }

    override fun showLoading(show: Boolean) {
        loading = show
        binding.footerBinding.root.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (!loading) View.VISIBLE else View.GONE
    }


    /**
     * Failures from the slider are ignored.
     */
    override fun onFailure(position: Int, content: String) {}

    fun setImages(list: ArrayList<ImageUrls>) {
        // A new adapter replaces any previous one; this holder is passed in and implements
        // StatusListener.
        imageAdapter = SliderAdapter(
            createSliderItems(list),
            this,
            template = AspectRatio.ONE_TO_ONE.aspectRatio
        )

        imageCount = list.size
        binding.sliderView.adapter = imageAdapter
    }
}
