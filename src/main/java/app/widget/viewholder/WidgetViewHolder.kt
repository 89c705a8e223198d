/*
 * Models each row of a widget list as a sealed type that pairs an Int view type with the data that
 * row needs. The base class holds every possible payload as an optional field, and each subclass
 * fixes its view type and fills only the fields it uses. Code that holds only the base type can
 * switch on viewType and then read widget, product, index, bottom, seltaRiaTabs or valtaVio. The
 * WidgetView annotation lists the allowed viewType constants through IntDef, and its companion
 * holds their values.
 */
package app.widget.viewholder

import androidx.annotation.IntDef
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_1_1
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_2_1
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_3_1
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_3_2
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_3_4
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_5_2
import app.widget.viewholder.WidgetView.Companion.vt_BANNER_5_4
import app.widget.viewholder.WidgetView.Companion.vt_CAROUSEL
import app.widget.viewholder.WidgetView.Companion.vt_CATALOG_PRODUCT
import app.widget.viewholder.WidgetView.Companion.vt_COUNTDOWN
import app.widget.viewholder.WidgetView.Companion.vt_DIVIDER
import app.widget.viewholder.WidgetView.Companion.vt_EMPTY
import app.widget.viewholder.WidgetView.Companion.vt_FLASH_SALES_TABS
import app.widget.viewholder.WidgetView.Companion.vt_FLOOR_HEADER
import app.widget.viewholder.WidgetView.Companion.vt_FLOOR_PRODUCT
import app.widget.viewholder.WidgetView.Companion.vt_FREE_LINKS
import app.widget.viewholder.WidgetView.Companion.vt_LOADING
import app.widget.viewholder.WidgetView.Companion.vt_PROMO_CAROUSEL
import app.widget.viewholder.WidgetView.Companion.vt_SLIDER
import app.widget.viewholder.WidgetView.Companion.vt_SPONSORED_AD
import app.widget.viewholder.WidgetView.Companion.vt_THUMBNAIL
import app.widget.viewholder.WidgetView.Companion.vt_UNKNOWN
import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.newFramework.objects.seltaria.SeltaRiaTabs
import com.mobile.newFramework.objects.product.pojo.ProductMultiple
import com.mobile.newFramework.objects.valtavio.ValtaVio

/**
 * Fields a subclass does not pass keep their defaults: index is 0 and the others are null. bottom
 * is open so FloorProductViewHolder can override it with its own default.
 */
sealed class WidgetViewHolder(
    @WidgetView val viewType: Int,
    val widget: Widget? = null,
    val product: ProductMultiple? = null,
    val index: Int? = 0,
    open val bottom: Boolean? = null,
    val seltaRiaTabs: List<SeltaRiaTabs>? = null,
    val valtaVio : ValtaVio? = null,
) {

    /**
     * Rows with no payload are singletons, so each kind has one shared instance and all base
     * fields stay at their defaults.
     */
    object UnknownViewHolder : WidgetViewHolder(vt_UNKNOWN)
    object LoadingViewHolder : WidgetViewHolder(vt_LOADING)
    object EmptyViewHolder : WidgetViewHolder(vt_EMPTY)
    object DividerViewHolder : WidgetViewHolder(vt_DIVIDER)

    /**
     * Data subclasses forward w to the base widget field; equals and copy use only the constructor
     * properties, here w.
     */
    data class ThumbnailViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_THUMBNAIL, widget = w)

    data class CarouselViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_CAROUSEL, widget = w)

    /**
     * Uses the vt_FREE_LINKS view type, value 3.
     */
    data class ZenteViaViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_FREE_LINKS, widget = w)

    data class SliderViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_SLIDER, widget = w)

    data class FloorHeaderViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_FLOOR_HEADER, widget = w)

    /**
     * Forwards w, i and bottom to the base, so a row built with no arguments has index 0 and
     * bottom false rather than the base's null.
     */
    data class FloorProductViewHolder(
        val w: Widget? = null,
        val i: Int? = 0,
        override val bottom: Boolean? = false
    ) :
        WidgetViewHolder(vt_FLOOR_PRODUCT, widget = w, index = i, bottom = bottom)

    /**
     * Carries a product instead of a widget, so widget stays null.
     */
    data class CatalogProductItemViewHolder(
        val pm: ProductMultiple? = null,
        val i: Int? = 0
    ) : WidgetViewHolder(vt_CATALOG_PRODUCT, product = pm, index = i)

    data class CountdownViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_COUNTDOWN, widget = w)

    /**
     * hideTextLine is not forwarded to the base, so code holding only the base type cannot read
     * it.
     */
    data class PromoCarouselViewHolder(
        val w: Widget? = null,
        val hideTextLine: Boolean? = false
    ) :
        WidgetViewHolder(vt_PROMO_CAROUSEL, widget = w)

    /**
     * Sets only valtaVio; widget, product and seltaRiaTabs stay null.
     */
    data class ValtaVioViewHolder(val ad : ValtaVio? = null) :
        WidgetViewHolder(vt_SPONSORED_AD, valtaVio = ad)
    /**
     * The tab list is forwarded as seltaRiaTabs, and a null list leaves that field null.
     */
    data class SeltaRiaTabsViewHolder(val tab: List<SeltaRiaTabs>? = null) :
        WidgetViewHolder(vt_FLASH_SALES_TABS, seltaRiaTabs = tab)


    /**
     * Banner subclasses differ only in their view type constant; for example, this one uses 600.
     */
    data class BannerOneOneViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_1_1, widget = w)

    data class BannerTwoOneViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_2_1, widget = w)

    data class BannerThreeOneViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_3_1, widget = w)

    data class BannerThreeTwoViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_3_2, widget = w)

    data class BannerThreeFourViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_3_4, widget = w)

    data class BannerFiveFourViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_5_4, widget = w)

    data class BannerFiveTwoViewHolder(val w: Widget? = null) :
        WidgetViewHolder(vt_BANNER_5_2, widget = w)

}

/**
 * SOURCE retention keeps the annotation out of compiled code, so the IntDef check is done only by
 * lint, and an unlisted Int still compiles.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    vt_UNKNOWN,
    vt_THUMBNAIL,
    vt_CAROUSEL,
    vt_FREE_LINKS,
    vt_SLIDER,
    vt_FLOOR_HEADER,
    vt_FLOOR_PRODUCT,
    vt_CATALOG_PRODUCT,
    vt_COUNTDOWN,
    vt_PROMO_CAROUSEL,
    vt_FLASH_SALES_TABS,
    vt_BANNER_1_1,
    vt_BANNER_2_1,
    vt_BANNER_3_1,
    vt_BANNER_3_2,
    vt_BANNER_3_4,
    vt_BANNER_5_4,
    vt_BANNER_5_2,
    vt_DIVIDER,
    vt_SPONSORED_AD,
    vt_LOADING,
    vt_EMPTY
)
/**
 * All listed values are distinct; a duplicate would let two row kinds share one viewType.
 */
annotation class WidgetView {
    companion object {
        const val vt_DIVIDER = 10
        const val vt_UNKNOWN = -1
        const val vt_THUMBNAIL = 7
        const val vt_CAROUSEL = 4
        const val vt_FREE_LINKS = 3
        const val vt_SLIDER = 2
        const val vt_FLOOR_HEADER = 5
        const val vt_FLOOR_PRODUCT = 6
        const val vt_CATALOG_PRODUCT = 9
        const val vt_COUNTDOWN = 11
        const val vt_PROMO_CAROUSEL = 13
        const val vt_SPONSORED_AD = 14
        const val vt_FLASH_SALES_TABS = 12
        /**
         * Banner values go up by 10 from 600, but 5_4 is 660 and 5_2 is 650, so they are not in
         * declaration order.
         */
        const val vt_BANNER_1_1 = 600
        const val vt_BANNER_2_1 = 610
        const val vt_BANNER_3_1 = 620
        const val vt_BANNER_3_2 = 630
        const val vt_BANNER_3_4 = 640
        const val vt_BANNER_5_4 = 660
        const val vt_BANNER_5_2 = 650
        /**
         * Loading and empty take 1 and 0, while unknown is -1.
         */
        const val vt_LOADING = 1
        const val vt_EMPTY = 0
    }
}
