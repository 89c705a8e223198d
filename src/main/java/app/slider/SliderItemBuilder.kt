package app.slider

import com.mobile.components.slider.structure.OffsetSlider
import com.mobile.newFramework.objects.cms.widgets.components.WidgetContent
import com.mobile.newFramework.objects.product.ImageUrls

/**
 * Utility object to create SliderItem lists from various data sources.
 */
object SliderItemBuilder {

    /**
     * Creates a list of SliderItems from ImageUrls for product images.
     * Handles single image, start/center/end positions.
     *
     * @param images List of image URLs
     * @return List of SliderItem with appropriate position types
     */
    fun createSliderItems(images: ArrayList<ImageUrls>): ArrayList<SliderItem> {
        val sliderItems = arrayListOf<SliderItem>()

        // Exactly one image gets SINGLE. An empty list takes the else branch and yields an empty
        // result.
        if (images.size == 1) {
            val imageUrl = images[0].url
            val offsetPosition = OffsetSlider.SINGLE
            sliderItems.add(SliderItem(imageUrl, offsetPosition, 0))
        } else {
            // With two or more images, the first is START, the last is END and the rest are
            // CENTER. For example, 4 images give START, CENTER, CENTER, END.
            images.forEachIndexed { position, image ->
                when (position) {
                    0 -> sliderItems.add(
                        SliderItem(
                            image.url,
                            OffsetSlider.START,
                            position
                        )
                    )
                    images.size - 1 -> sliderItems.add(
                        SliderItem(
                            image.url,
                            OffsetSlider.END,
                            position
                        )
                    )
                    else -> sliderItems.add(
                        SliderItem(
                            image.url,
                            OffsetSlider.CENTER,
                            position
                        )
                    )
                }
            }
        }

        return sliderItems
    }

    /**
     * Creates a list of SliderItems from WidgetContent for CMS carousels.
     * Handles carousel and single carousel layouts.
     *
     * @param images List of widget content items
     * @return List of SliderItem configured for carousel display
     */
    fun createCarouselItems(images: ArrayList<WidgetContent>): ArrayList<SliderItem> {
        val sliderItems = arrayListOf<SliderItem>()
        // position counts up from 0 in list order, so it always equals each item's index.
        var position = 0

        // Zero or one item takes the CAROUSEL_SINGLE branch. An empty list yields an empty result.
        if (images.size > 1) {
            images.forEach { slide ->
                val positionOffset = OffsetSlider.CAROUSEL
                // A missing image becomes an empty URL so the item still keeps its slot and index.
                sliderItems.add(
                    SliderItem(
                        slide.image ?: "",
                        positionOffset,
                        position++
                    )
                )
            }
        } else {
            images.forEach { slide ->
                val positionOffset = OffsetSlider.CAROUSEL_SINGLE
                sliderItems.add(
                    SliderItem(
                        slide.image ?: "",
                        positionOffset,
                        position++
                    )
                )
            }
        }

        return sliderItems
    }
}
