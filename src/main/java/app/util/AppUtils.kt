/*
 * Static helpers: converting a widget into a countdown config, formatting nanosecond durations as
 * fixed-width text, mapping link type strings to fragment types, and looking up a value across two
 * parallel arrays.
 */
package app.util

import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.cms.widgets.Widget
import countdown.CountdownConfig

@Suppress("DEPRECATION")
class AppUtils
{
    // @JvmStatic lets Java call each helper as a static method on AppUtils; from Java, the widget
    // extension takes the widget as its first argument.
    companion object
    {
        /**
         * Переводим из widget в CountdownConfig
         */
        @JvmStatic
        fun Widget.toCountdownModel() = CountdownConfig(
            countdownTime, centered, countdownLabel,
            headerBackground, headerTextColor, afterTimeMessage,
            title, subTitle, isActive, isFlashSale, countdownTimeText)

        /**
         * Форматирует длительность в наносекундах в строку шириной 6 символов
         */
        @JvmStatic
        fun formatDuration(nanos: Long): String
        {
            // Each branch rounds to the nearest unit by adding half a unit before integer division
            // for positive values and subtracting it for negative ones, since Long division
            // truncates toward zero. Thresholds sit half a unit below 1000, so a value that would
            // round to 1000 moves up a unit; e.g. 999_499 ns gives (999499+500)/1000 = 999 µs,
            // while 999_500 ns gives (999500+500000)/1000000 = 1 ms.
            val s = when
            {
                // Seconds carry a trailing space so that every unit suffix is two characters wide.
                nanos <= -999500000L -> "${(nanos - 500000000) / 1000000000} s "
                nanos <= -999500L    -> "${(nanos - 500000) / 1000000} ms"
                // Zero falls here and gives (0-500)/1000 = 0 µs; -1_500 ns gives (-1500-500)/1000
                // = -2 µs.
                nanos <= 0           -> "${(nanos - 500) / 1000} \u00b5s"
                nanos < 999500       -> "${(nanos + 500) / 1000} \u00b5s"
                nanos < 999500000    -> "${(nanos + 500000) / 1000000} ms"
                else             -> "${(nanos + 500000000) / 1000000000} s "
            }
            // Pads on the left to six characters, e.g. 1_234_567 ns becomes "  1 ms"; longer text
            // is not cut.
            return "%6s".format(s)
        }

        /**
         * Returns the fragment type from the link type
         * @param type the link type
         */
        @JvmStatic
        fun toFragmentType(type: String) = when (type)
        {
            "externallink"   -> FragmentType.EXTERNAL_LINK
            "catalogcategory" -> FragmentType.CATALOG_CATEGORY
            "catalogbrand"   -> FragmentType.CATALOG_BRAND
            "catalogquery"   -> FragmentType.CATALOG_QUERY
            "wishlist"       -> FragmentType.WISH_LIST
            "seller"         -> FragmentType.SELLER_PAGE
            "catalogseller"  -> FragmentType.SELLER_PAGE
            "shopinshop"     -> FragmentType.WEB_SHOP_PAGE
            "campaign"       -> FragmentType.CAMPAIGNS
            "staticpage"     -> FragmentType.WEB_STATIC_PAGE
            "b"              -> FragmentType.CATALOG_BRAND
            "d"              -> FragmentType.PRODUCT_DETAILS
            "ss"             -> FragmentType.WEB_SHOP_PAGE
            "mlp"            -> FragmentType.CATALOG
            "cart"           -> FragmentType.SHOPPING_CART
            "category"       -> FragmentType.CATALOG_CATEGORY
            "seolandingpage" -> FragmentType.CATALOG
            "order"          -> FragmentType.ORDER_DETAILS
            "catalog"        -> FragmentType.CATALOG
            "customer"       -> FragmentType.MY_ACCOUNT
            "webgame"        -> FragmentType.GAME_WEB
            "productdetail"  -> FragmentType.PRODUCT_DETAILS
            "last_viewed"    -> FragmentType.LAST_VIEWED_LIST
            else             -> FragmentType.UNKNOWN
        }

        /**
         * Ищет значение в массиве [from] и возвращает элемент [to] с тем же индексом
         * @param value искомое значение
         * @param from массив для поиска
         * @param to массив со значениями для возврата
         * @return значение из [to] или null
         */
        @JvmStatic
        fun lookupValue(value: String?, from: Array<String?>, to: Array<String?>): String?
        {
            // Only indices present in both arrays are checked, so extra entries in the longer
            // array are ignored.
            val len = from.size.coerceAtMost(to.size)
            for (idx in 0 until len)
            {
                val k = from[idx]
                // A null value matches a null key; otherwise this is plain, case-sensitive string
                // equality. The first match wins, so later duplicate keys are never reached.
                if ((value == null && k == null) || (value != null && value == k))
                    // A null at the matching index in to comes back as null, the same as no match.
                    return to[idx]
            }
            return null
        }
    }
}
