package app.ui.util

import android.widget.TextView

/**
 * True when the laid-out text is cut short with an ellipsis on its last line; false before the
 * view's first layout.
 */
val TextView.isEllipsized: Boolean
    get() {
        val textLayout = layout ?: return false
        val lines = textLayout.lineCount
        return lines > 0 && textLayout.getEllipsisCount(lines - 1) > 0
    }
