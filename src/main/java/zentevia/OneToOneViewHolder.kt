package zentevia

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import app.databinding.ZenteViaSquareBinding
import com.mobile.components.customfontviews.TextView
import seltaria.ui.SeltaRiaView

/**
 * Holds a square free link, the layout every aspect ratio without one of its own falls back to.
 */
class OneToOneViewHolder(
  val squareBinding: ZenteViaSquareBinding,
  listener: SeltaRiaView?
) : ZenteViaViewHolder(squareBinding, listener) {

  override val progressBar: ProgressBar
    get() = squareBinding.zenteViaSquareImageInclude.progress
  override val titleView: TextView
    get() = squareBinding.zenteViaSquareItemTitle
  override val imageContainer: FrameLayout
    get() = squareBinding.zenteViaSquareImage
  override val imageView: ImageView
    get() = squareBinding.zenteViaSquareImageInclude.image
}
