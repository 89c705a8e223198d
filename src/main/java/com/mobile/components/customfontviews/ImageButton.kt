/*
 * Image button whose elevation drops to zero while disabled and returns to the value read from its
 * XML attributes when enabled.
 */
package com.mobile.components.customfontviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.my.galtetia.R

/**
 * Show disabled image button with no elevation.
 */
open class ImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var elevation: Int = 0

    init {
        if (attrs != null) {
            // Without attrs, or without this attribute, the stored elevation stays 0, so enabling
            // also gives no elevation.
            val ta = context.obtainStyledAttributes(attrs, intArrayOf(R.attr.elevation))
            elevation = ta.getDimensionPixelSize(0, 0)
            ta.recycle()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        setElevation(if (enabled) elevation.toFloat() else 0f)
        super.setEnabled(enabled)
    }
}
