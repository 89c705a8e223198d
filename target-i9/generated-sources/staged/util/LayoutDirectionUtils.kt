package util

import android.content.Context

/**
 * The layout direction of the app's current configuration (View.LAYOUT_DIRECTION_RTL for Arabic,
 * else LTR), for views that place things by side.
 */
object LayoutDirectionUtils {
    @JvmStatic
    fun getLayoutDirection(context: Context): Int = context.resources.configuration.layoutDirection
}
