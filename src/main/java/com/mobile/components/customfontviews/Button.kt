package com.mobile.components.customfontviews

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button, declared in layouts beside the app's [TextView] so both take the theme's font.
 */
open class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle,
) : AppCompatButton(context, attrs, defStyleAttr) {

    /**
     * Shows the string [format] filled with [quantity], as the filters screen's save button counts
     * the chosen filters.
     */
    fun setQuantityText(@StringRes format: Int, quantity: Int) {
        text = context.getString(format, quantity)
    }
}
