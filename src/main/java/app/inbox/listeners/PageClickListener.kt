/*
 * Click handler in which flags chooses the behaviour: zero opens a static web page built from a
 * VoucherListAction's link, and any other value runs action as a no-argument function.
 */
package app.inbox.listeners

import app.analytics.Logger2
import app.analytics.StringUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mobile.webpages.WebPageActivity
import com.mobile.widget.catalog.CatalogProductItemBlockViewHolder

class PageClickListener(
    private val action: Any,
    private val flags: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (flags == 0) {
            // With flags 0, action must be a VoucherListAction or this cast throws.
            val act = action as VoucherListAction
            Logger2.logWarning("clicked open static page please")

            val intent = Intent(act.context, WebPageActivity::class.java)
            val args = Bundle()
            args.putString("arg_title", act.link.linkText)
            val linkTarget = act.link.linkTarget
            val parts = StringUtils.splitNonEmpty(linkTarget, "::")
            // The id is the second piece only when the link target splits into exactly two pieces
            // on "::", so pieces [x, y] give y and any other count gives an empty id.
            args.putString("arg_id", if (parts.size == 2) parts[1] else "")
            args.putString("PAGE_TYPE", "staticpage")
            intent.putExtras(args)
            act.context.startActivity(intent)
            return
        }

        val block = action as () -> Unit
        val localFlags = CatalogProductItemBlockViewHolder.DEFAULT_FLAGS
        block()
    }
}
