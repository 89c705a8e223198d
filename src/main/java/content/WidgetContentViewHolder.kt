package content

import seltaria.ui.UrlHandler

/**
 * A home widget holder whose content opens a link: getTargetListener is the handler the tapped
 * link goes to, or null when the holder has none.
 */
interface WidgetContentViewHolder {
    fun getTargetListener(): UrlHandler?
}
