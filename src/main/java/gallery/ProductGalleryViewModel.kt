/*
 * Holds the gallery's current page, its image list and a pending-scroll flag, and publishes the
 * page indicator text. updateIndicator shows a one-based index over the image count, with the
 * index in black. For currentPosition 2 and five images, it shows "3/5" with "3" black.
 */
package gallery

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mobile.newFramework.objects.product.ImageUrls

class ProductGalleryViewModel : ViewModel() {

    var currentPosition = 0
    val indicatorText = MutableLiveData<SpannableString>()
    val indicatorVisible = MutableLiveData<Boolean>()

    var images: ArrayList<ImageUrls>? = null
    var isPendingScroll: Boolean = false

    fun updateIndicator() {
        // Nothing is published while images is null.
        val imageList = images ?: return
        val index = currentPosition + 1
        val spannable = SpannableString("$index/${imageList.size}")
        spannable.setSpan(ForegroundColorSpan(Color.BLACK), 0, index.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        indicatorText.value = spannable
    }

}
