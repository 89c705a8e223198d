package com.mobile.components.customfontviews

import android.content.Context
import android.util.AttributeSet

/**
 * Text field with a label naming it. The label is shown as the hint, so it stays readable while
 * the field is empty.
 */
open class MaterialEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : EditText(context, attrs, defStyleAttr) {

    fun setFloatingLabelText(label: CharSequence?) {
        hint = label
    }
}
