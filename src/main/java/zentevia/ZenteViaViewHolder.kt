/*
 * Base holder for the adapter's ratio variants: subclasses supply the progress bar, title, image
 * container and image view that onBindViewHolder fills, and the listener also serves as the
 * UrlHandler target.
 */
package zentevia

import content.WidgetContentViewHolder
import seltaria.ui.UrlHandler
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.mobile.components.customfontviews.TextView
import seltaria.ui.SeltaRiaView

abstract class ZenteViaViewHolder(
    val binding: ViewBinding,
    open val listener: SeltaRiaView?
) : RecyclerView.ViewHolder(binding.root), WidgetContentViewHolder {

    /**
     * Reads the open listener property, so a subclass that overrides listener changes what this
     * returns.
     */
    override fun getTargetListener(): UrlHandler? = listener

    abstract val progressBar: ProgressBar
    abstract val titleView: TextView
    abstract val imageContainer: FrameLayout
    abstract val imageView: ImageView

    companion object {
        const val defaultViewType = 0
    }
}
