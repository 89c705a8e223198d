package com.mobile.components.customfontviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

/**
 * The app's text field, declared in layouts so it takes the theme's font. Inside a TextInputLayout it
 * answers the layout's hint, which the layout shows as its label.
 */
open class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr)
