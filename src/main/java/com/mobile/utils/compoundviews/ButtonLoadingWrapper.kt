/*
 * Constraint layout that inflates a layout holding a progress bar and tints that bar with a color
 * read from XML attributes, falling back to the theme white. setLoading only toggles the bar's
 * visibility, and the custom drawing order keeps the first child above the rest.
 */
package com.mobile.utils.compoundviews

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import com.zando.android.app.R
import app.databinding.ProgressBinding
import productmapping.ProductMapper

class ButtonLoadingWrapper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    var loadingColor: Int = 0
    private var binding: ProgressBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.button_loading_wrapper, this)
        // Fails at construction, naming the resource, if the inflated layout lacks the progress
        // view.
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(this, R.id.progress_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.progress_view)
            )
        binding = ProgressBinding(this, progressBar)
        // Without this, getChildDrawingOrder below is never consulted.
        isChildrenDrawingOrderEnabled = true

        context.theme.obtainStyledAttributes(
            attributeSet,
            ProductMapper.loadingColorAttrs,
            0,
            0
        ).apply {
            try {
                // Reads index 0 of the attribute array; when the attribute is absent, the theme
                // white is used.
                loadingColor = getColor(
                    0,
                    ContextCompat.getColor(context, R.color.pkthemeWhite)
                )
            } finally {
                recycle()
            }
        }

        // The tint is applied only here, so assigning loadingColor after construction does not
        // retint the bar.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            loadingColor,
            PorterDuff.Mode.SRC_IN
        )
    }

    fun setLoading(loadBoolean: Boolean) {
        binding.progressBar.isVisible = loadBoolean
    }

    // Draws child 0 last so it stays on top of the other children
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        // With three children, draw slots i = 0, 1, 2 map to children 1, 2, 0.
        if (childCount == i + 1) return 0
        return i + 1
    }
}
