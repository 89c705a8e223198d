package view.layout

/**
 * Data class, so two events are equal when position and isInternalScroll both match.
 */
data class PagerScrollEvent(val position: Int, val isInternalScroll: Boolean)
