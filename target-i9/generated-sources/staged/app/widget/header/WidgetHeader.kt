package app.widget.header

data class WidgetHeader(
    var title: String = "",
    var subTitle: String = "",
    var target: String = "",
    var titleColor: String? = null,
    var backgroundColor: String? = null,
    var isCentered: Boolean = false,
    var timer: Long? = 0,
    var isToShowTopSpace: Boolean = true,
    var isToShowFlashSaleIcon: Boolean = false,
) {
    /**
     * A null, empty or fully transparent default colour all count as having no background.
     */
    fun hasBackgroundColor() = !backgroundColor.isNullOrEmpty() && backgroundColor != WIDGET_DEFAULT_BACKGROUND_COLOR

    /**
     * A null, zero or negative timer means no countdown. The default is 0.
     */
    fun hasTimer() = (timer ?: 0L) > 0L

    fun hasTitle() = title.isNotEmpty()
}

const val WIDGET_DEFAULT_BACKGROUND_COLOR = "#00000000"
