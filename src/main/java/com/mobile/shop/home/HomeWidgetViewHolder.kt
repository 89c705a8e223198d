/*
 * Models the rows of the home screen list as a sealed hierarchy, where each subtype pairs a fixed
 * integer viewType with an optional Widget that holds the row's content. The toViewHolders mapper
 * builds these rows from a widget list. Banner subtypes use three-digit codes, and the other
 * subtypes use small codes. Because the hierarchy is sealed, a `when` over it can cover every
 * subtype. viewType values must stay distinct so that each row kind keeps its own code.
 */
package com.mobile.shop.home

import com.mobile.newFramework.objects.cms.widgets.Widget

sealed class HomeWidgetViewHolder(
    val viewType: Int,
    open val widget: Widget? = null
){
    /**
     * A singleton with viewType -1 and a null widget; the mapper never produces it.
     */
    object EmptyViewHolder: HomeWidgetViewHolder(viewType = -1)

    data class SliderViewHolder(
        override val widget: Widget? =null
    ): HomeWidgetViewHolder( 0,widget)

    data class ZenteViaViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 1,widget)

    data class CarouselViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 2,widget)

    data class FloorHeaderViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 3,widget)

    /**
     * position is the product's index within the widget's product list, and isBottomWidget marks
     * the last one or two product rows of that widget.
     */
    data class FloorProductViewHolder(
        override val widget: Widget?=null,
        val position: Int? =0,
        val isBottomWidget: Boolean?=false
    ): HomeWidgetViewHolder( 4,widget)

    data class ThumbnailViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 5,widget)

    data class FlashSaleCarouselViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 7,widget)

    /**
     * The mapper passes true for hideTextLine when at least one of the widget's data items has
     * non-blank text.
     */
    data class PromoCarouselViewHolder(
        override val widget: Widget?=null,
        val hideTextLine: Boolean? = false,
    ): HomeWidgetViewHolder( 8,widget)
    //600
    data class BannerOneOneViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 600,widget)
    //610
    data class BannerTwoOneViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 610,widget)
    //620
    data class BannerThreeOneViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 620,widget)
    //630
    data class BannerThreeTwoViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 630,widget)
    //640
    data class BannerThreeFourViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 640,widget)
    //650
    data class BannerFiveTwoViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 650,widget)
    //660
    data class BannerFiveFourViewHolder(
        override val widget: Widget?=null
    ): HomeWidgetViewHolder( 660,widget)
}
