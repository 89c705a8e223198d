package hexcodec

import android.view.View

import androidx.core.view.ViewCompat

/**
 * Prepares the root view of a list item once, when its holder is built: accessibility services
 * read the item as one unit. The holders call it under several names.
 */
object ViewUtils {

    @JvmStatic
    fun prepare(root: View) {
        ViewCompat.setImportantForAccessibility(root, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    @JvmStatic
    fun setup(root: View) = prepare(root)

    @JvmStatic
    fun setupView(root: View) = prepare(root)

    @JvmStatic
    fun setupRoot(root: View) = prepare(root)

    @JvmStatic
    fun applyRootStyle(root: View) = prepare(root)

    @JvmStatic
    fun makeAccessible(root: View) = prepare(root)

    @JvmStatic
    fun initialize(root: View) = prepare(root)

    @JvmStatic
    fun configure(root: View) = prepare(root)

    @JvmStatic
    fun prepareView(root: View) = prepare(root)
}

/** [ViewUtils.prepare] as an extension. */
fun View.prepare() = ViewUtils.prepare(this)

/** [ViewUtils.prepare] as an extension. */
fun View.configure() = ViewUtils.prepare(this)

/** [ViewUtils.prepare] as an extension. */
fun View.prepareView() = ViewUtils.prepare(this)
