package com.mobile.components.fab

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * The "back to top" button of long lists. Its visibility is published as visibilityState, and
 * currentOffset sets its distance from the bottom edge (the phone or tablet offset).
 */
class FabGoToTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.floatingActionButtonStyle
) : FloatingActionButton(context, attrs, defStyleAttr) {

    /**
     * Nullable because the superclass constructor may set the visibility before this is built.
     */
    private var mutableVisibilityState: MutableLiveData<Boolean>? = MutableLiveData()

    /** True while the button is shown. */
    val visibilityState: LiveData<Boolean> get() = mutableVisibilityState!!

    /** Bottom margins of the button on phones and on tablets, in pixels. */
    val phoneMargin: Int = (16 * resources.displayMetrics.density).toInt()
    val tabletMargin: Int = (24 * resources.displayMetrics.density).toInt()

    var phoneOffset: Int = phoneMargin
    var tabletOffset: Int = tabletMargin

    /** Distance of the button from the bottom edge of its parent. */
    var currentOffset: Int = phoneMargin
        set(value) {
            field = value
            (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = value
                layoutParams = it
            }
        }

    /**
     * Publishes only a change: an observer that sets the visibility it was told of (as the catalog
     * does) is then not called again.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        val isVisible = visibility == VISIBLE
        mutableVisibilityState?.let { if (it.value != isVisible) it.value = isVisible }
    }
}
