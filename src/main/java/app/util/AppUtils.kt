package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import buffers.DataBuffer
import checks.Checks
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.objects.cms.widgets.Widget
import countdown.CountdownConfig
import resutil.ResourceUtils
import tasks.LogConfig
import tasks.LogHolder
import tasks.LogRecordInfo
import java.io.EOFException

@Suppress("DEPRECATION")
class AppUtils : UtilsContract
{
    companion object
    {
        /**
         * Проверяет, что в начале буфера нет непечатных управляющих символов
         */
        @JvmStatic
        fun DataBuffer.isPrintableText(): Boolean = try
        {
            // читаем до 64 байт буфера и проверяем первые 16 символов на управляющие
            val cp = DataBuffer()
            // The copy holds at most 64 bytes, so the check never consumes or alters the caller's
            // buffer.
            val len = size.coerceAtMost(64L)
            copyTo(cp, 0L, len)
            var i = 0
            // At most 16 code points are checked. An empty buffer skips the loop and counts as
            // printable.
            while(i < 16 && !cp.exhausted())
            {
                val c = cp.readCodePoint()
                // Tab, newline and carriage return are ISO control characters but also whitespace,
                // so they are allowed.
                if (Character.isISOControl(c) && !Character.isWhitespace(c))
                    return false
                i++
            }
            true
        }
        catch (e: EOFException)
        {
            // Any EOFException while reading the copy gives false instead of being thrown.
            false
        }

        /**
         * Переводим из widget в CountdownConfig
         */
        @JvmStatic
        fun Widget.toCountdownModel() = CountdownConfig(
            countdownTime, centered, countdownLabel,
            headerBackground, headerTextColor, afterTimeMessage,
            title, subTitle, isActive, isFlashSale, countdownTimeText)

        /**
         * Пишет в лог строку с именами очереди и записи и выровненной меткой
         */
        @JvmStatic
        fun logTagged(record: LogRecordInfo, config: LogConfig, s: String) =
            LogHolder.logger.fine("${config.name} ${"%-22s".format(s)}: ${record.name}")

        /**
         * Форматирует длительность в наносекундах в строку шириной 6 символов
         */
        @JvmStatic
        fun formatDuration(l: Long): String
        {
            // Each unit rounds half away from zero. The limits sit at 999500 so that a value which
            // would round to 1000 moves up a unit. For example, 999499 gives "999 µs" and 999500
            // gives "1 ms". A negative input such as -1500 gives (-1500 - 500) / 1000 = "-2 µs".
            val s = when
            {
                // Seconds carry a trailing space so that "s " is as wide as the two-character
                // units "ms" and "µs".
                l <= -999500000L -> "${(l - 500000000) / 1000000000} s "
                l <= -999500L    -> "${(l - 500000) / 1000000} ms"
                l <= 0           -> "${(l - 500) / 1000} \u00b5s"
                l < 999500       -> "${(l + 500) / 1000} \u00b5s"
                l < 999500000    -> "${(l + 500000) / 1000000} ms"
                else             -> "${(l + 500000000) / 1000000000} s "
            }
            // Pads on the left to 6 characters. A longer string is kept whole, not cut.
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
            // Only indices present in both arrays are searched, so extra entries in the longer
            // array are ignored.
            val len = from.size.coerceAtMost(to.size)
            for (idx in 0 until len)
            {
                val k = from[idx]
                // A null value matches a null key. The first match wins. Null comes back both when
                // nothing matches and when the matching entry in [to] is null.
                if ((value == null && k == null) || (value != null && value == k))
                    return to[idx]
            }
            return null
        }

        /**
         * Возвращает строку идентификатор приложения из ресурсов
         * @return appId
         */
        @JvmStatic
        fun getGoogleAppId(context: Context, bundle: String?): String?
        {
            Checks.checkNotNull(context)
            val resources = context.resources
            // A null or empty bundle falls back to the app's own resource package.
            @SuppressLint("DiscouragedApi")
            val id = resources.getIdentifier("google_app_id", "string", if (TextUtils.isEmpty(bundle)) ResourceUtils.getResourcePackageName(context) else bundle)
            // getIdentifier returns 0 when no such string resource exists.
            if (id != 0)
                // A missing resource is ignored and gives null.
                try { return resources.getString(id) }
                catch (e: Resources.NotFoundException) {/*NO-OP*/}
            return null
        }
    }
}
