package zentevia

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.mobile.components.customfontviews.TextView
import databinding.RatioNineFiveFreeLinksLayoutBinding
import seltaria.ui.SeltaRiaView

/**
 * Holds a free link drawn in the 9:5 aspect ratio; keeps the concrete binding so that it can reach
 * the included item's progress bar and image.
 */
class NineToFiveViewHolder(
  val ratioBinding: RatioNineFiveFreeLinksLayoutBinding,
  listener: SeltaRiaView?
) : ZenteViaViewHolder(ratioBinding, listener) {

  override val progressBar: ProgressBar
    get() = ratioBinding.progressBinding.progress
  override val titleView: TextView
    get() = ratioBinding.messageText
  override val imageContainer: FrameLayout
    get() = ratioBinding.container
  override val imageView: ImageView
    get() = ratioBinding.progressBinding.image
}
