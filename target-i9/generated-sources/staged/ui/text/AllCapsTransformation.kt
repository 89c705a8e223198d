package ui.text

import android.content.Context
import android.graphics.Rect
import android.text.method.TransformationMethod
import android.view.View
import java.util.Locale

class AllCapsTransformation(context: Context) : TransformationMethod {
    /**
     * The locale is read once here, so a later locale change does not affect this instance.
     */
    private val locale: Locale = context.resources.configuration.locales.get(0)

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        // Uppercasing follows the locale's rules, so a Turkish "i" becomes a dotted capital I.
        return source?.toString()?.uppercase(locale)
    }

    override fun onFocusChanged(
        view: View?, sourceText: CharSequence?, focused: Boolean,
        direction: Int, previouslyFocusedRect: Rect?
    ) {
        // do nothing
    }
}
