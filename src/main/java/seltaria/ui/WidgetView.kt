package seltaria.ui

import com.mobile.newFramework.objects.cms.widgets.Widget

interface WidgetView {

    /**
     * @return true if showing else false
     */
    fun isShowing(): Boolean

    /**
     * Hide widget
     */
    fun hideWidget()

    /**
     * Update the view of widget
     */
    fun updateWidgetAt(position: Int, isNewDataCame: Boolean)

    /**
     * Set the visibility of widget
     */
    fun setWidgetVisible(visible: Boolean)

    /**
     * Adds showWidget for a Widget to the base visibility and update calls.
     */
    interface WidgetSectionView: WidgetView{
        fun showWidget(widget: Widget)
    }

    /**
     * A home widget holder that the adapter hands each new version of its widget.
     */
    interface BannerCallback : WidgetView {
        fun onWidgetUpdated(widget: Widget)
    }

}
