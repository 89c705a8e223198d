package androidx.constraintlayout.core.motion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// Inflates a layout with the inflater of the given parent's context
object a_2 {
    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)
}
