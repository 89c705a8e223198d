package app.newsfeed.holder

import androidx.recyclerview.widget.RecyclerView

/**
 * A touch listener on a feed slider that takes no touch for itself: the slider scrolls as usual.
 */
class NoOpTouchListener : RecyclerView.SimpleOnItemTouchListener()
