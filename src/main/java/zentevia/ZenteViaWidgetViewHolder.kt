package zentevia

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ZenteViaWidgetBinding
import app.widget.header.WidgetHeader
import app.widget.header.WidgetHeaderRenderer
import com.mobile.newFramework.objects.cms.widgets.Widget
import hexcodec.ViewUtils
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView

/**
 * Holds a home free-links widget: a skeleton while loading, then the header and the links laid out
 * in the widget's number of columns, each link drawn in the widget's aspect ratio by ZenteViaAdapter.
 */
class ZenteViaWidgetViewHolder(
    val binding: ZenteViaWidgetBinding,
    val listener: SeltaRiaView?
) : RecyclerView.ViewHolder(binding.root), WidgetView.BannerCallback {
    private var loading = true
    private val presenter: WidgetHeaderRenderer = WidgetHeaderRenderer(listener, null)

    init {
        ViewUtils.configure(binding.root)
    }

    override fun isShowing(): Boolean {
        return loading
    }

    override fun onWidgetUpdated(widget: Widget) {
        loading = false
        binding.skeletonBinding.root.visibility = View.GONE
        binding.contentList.visibility = View.VISIBLE
        val header = WidgetHeader().also {
            it.title = widget.title.orEmpty()
            it.titleColor = widget.headerTextColor
            it.backgroundColor = widget.headerBackground
            it.isCentered = widget.centered
        }
        presenter.bindHeader(binding.headerBinding, header)
        // A widget without a column count shows one link a row.
        binding.contentList.layoutManager = GridLayoutManager(itemView.context, widget.columns.coerceAtLeast(1))
        // Under a coloured header the link titles keep the default colour; otherwise they take the
        // header's text colour.
        binding.contentList.adapter = ZenteViaAdapter(widget, listener, header.hasBackgroundColor())
    }

    override fun hideWidget() {
        presenter.cancelCountdown()
    }

    override fun updateWidgetAt(position: Int, isNewDataCame: Boolean) {
        loading = isNewDataCame
        binding.skeletonBinding.root.visibility = if (isNewDataCame) View.VISIBLE else View.GONE
        binding.contentList.visibility = if (isNewDataCame) View.GONE else View.VISIBLE
    }

    override fun setWidgetVisible(visible: Boolean) {
        loading = visible
    }
}
