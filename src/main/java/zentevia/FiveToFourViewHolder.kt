/*
 * Maps the five-to-four ratio layout onto the ZenteViaViewHolder contract. The progress bar and
 * image come from the nested progress binding, while the title and container come from the ratio
 * layout itself, and each getter reads the binding every time it is accessed.
 */
package zentevia

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.mobile.components.customfontviews.TextView
import databinding.RatioFiveFourFreeLinksLayoutBinding
import seltaria.ui.SeltaRiaView

class FiveToFourViewHolder(
  val ratioBinding: RatioFiveFourFreeLinksLayoutBinding,
  listener: SeltaRiaView?
) : ZenteViaViewHolder(ratioBinding, listener) {

  /**
   * Overrides the base class's open listener with the same value passed to the constructor.
   */
  override val listener: SeltaRiaView? = listener

  override val progressBar: ProgressBar
    get() = ratioBinding.progressBinding.progress
  override val titleView: TextView
    get() = ratioBinding.messageText
  override val imageContainer: FrameLayout
    get() = ratioBinding.container
  override val imageView: ImageView
    get() = ratioBinding.progressBinding.image
}
