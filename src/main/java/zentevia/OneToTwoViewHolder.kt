package zentevia

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.mobile.components.customfontviews.TextView
import databinding.RatioOneTwoFreeLinksLayoutBinding
import seltaria.ui.SeltaRiaView

/**
 * Holds a free link drawn in the 1:2 aspect ratio; keeps the concrete binding so that it can reach
 * the included item's progress bar and image.
 */
class OneToTwoViewHolder(
  val ratioBinding: RatioOneTwoFreeLinksLayoutBinding,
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
