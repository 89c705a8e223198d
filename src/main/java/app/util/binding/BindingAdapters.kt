/*
 * Supplies data-binding adapters that turn prices into formatted text, optionally wrapped in bold
 * coloured HTML, and switch views between visible and gone. The price adapters get a formatter
 * through ComponentProvider from the application context and format the value. They either set the
 * result directly or wrap it with coloredBoldHtml and parse it with StringUtils.fromHtmlText. The
 * placeholder variants pass the result through String.format, so the placeholder must hold a
 * matching format specifier.
 */
package app.util.binding

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.analytics.StringUtils
import com.mobile.components.customfontviews.TextView
import com.zando.android.app.R
import components.ComponentProvider

object BindingAdapters {

    /**
     * The text is HTML-escaped, so "A<B" becomes "A&lt;B" and cannot add markup. The colour
     * integer is inserted as is, in decimal.
     */
    @JvmStatic
    fun coloredBoldHtml(color: Int, text: String): String {
        return "<b><font color='" + color +"'>" + TextUtils.htmlEncode(text) + "</font></b>"
    }

    /**
     * Sets the price formatted as currency.
     */
    @JvmStatic
    @BindingAdapter("textCurrency")
    fun setCurrencyText(textView: TextView, price: Double) {
        val context = textView.context.applicationContext
        val value = ComponentProvider.get(context, ComponentProvider::class.java).getComponent().format(price)
        textView.text = value
    }

    /**
     * Shares the textCurrency attribute with setCurrencyText, and data binding picks this adapter
     * when placeHolderResource is also set. A placeholder like "Total: %s" gets the formatted
     * price in place of %s.
     */
    @JvmStatic
    @BindingAdapter("textCurrency", "placeHolderResource")
    fun setCurrencyWithPlaceholder(textView: TextView, price: Double, placeHolderResource: String) {
        val context = textView.context.applicationContext
        val value = ComponentProvider.get(context, ComponentProvider::class.java).getComponent().format(price)
        textView.text = String.format(placeHolderResource, value)
    }

    @JvmStatic
    @BindingAdapter("textCurrencyColor", "placeHolderResource")
    fun setCurrencyColorText(textView: TextView, price: Double, placeHolderResource: String) {
        val context = textView.context
        val currencyFormatter =
            ComponentProvider.get(context.applicationContext, ComponentProvider::class.java).getComponent()
        // Exactly zero shows the free label instead of an amount. Negative prices are still
        // formatted and take the highlight colour below.
        val value: String = if(price == 0.0) {
            context.getString(R.string.free_label)
        } else {
            currencyFormatter.format(price)
        }
        val colorStr = coloredBoldHtml(
            ContextCompat.getColor(
                context,
                if (price > 0) R.color.pkthemeMallPrimary500 else R.color.pkthemeHighlight500Alpha
            ), value)
        // The placeholder itself is not escaped, so any markup in it is parsed along with the
        // coloured price.
        textView.text = StringUtils.fromHtmlText(String.format(placeHolderResource, colorStr))
    }

    @JvmStatic
    @BindingAdapter("setStringHtml", "setPlaceHolder")
    fun setHtmlOrHide(textView: TextView, htmlString: String, place: String?) {
        // A null or empty place hides the view and leaves its previous text unchanged.
        if (!StringUtils.isEmpty(place)) {
            textView.text = StringUtils.fromHtmlText(String.format(htmlString, place))
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * Unlike setCurrencyColorText, zero is formatted as an amount, and only prices above zero get
     * the gray colour.
     */
    @JvmStatic
    @BindingAdapter("textValueCurrencyColor")
    fun setValueCurrencyColor(textView: TextView, price: Double) {
        val context = textView.context
        val currencyFormatter =
            ComponentProvider.get(context.applicationContext, ComponentProvider::class.java).getComponent()
        val value = currencyFormatter.format(price)
        textView.text = StringUtils.fromHtmlText(
            coloredBoldHtml(
                ContextCompat.getColor(
                    context,
                    if (price > 0) R.color.pkthemeGray800 else R.color.pkthemeHighlight500Alpha
                ), value)
        )
    }

    @JvmStatic
    @BindingAdapter("showHide")
    fun setShowHide(view: View, show: Boolean) {
            view.visibility = if (show) View.VISIBLE else View.GONE
    }
    @JvmStatic
    @BindingAdapter("showHideText")
    fun setShowHideText(view: View, text: String?) {
        view.visibility = if (StringUtils.isNotEmpty(text)) View.VISIBLE else View.GONE
    }

}
