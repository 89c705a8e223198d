/*
 * Turns a list of CMS widgets into a flat list of home rows, choosing each row's subtype from the
 * widget's type string. Product-floor widgets expand into one header row plus one row per product,
 * up to 24. Banner widgets pick their subtype from the widget's aspect ratio.
 */
package com.mobile.shop.home

import com.mobile.newFramework.objects.cms.widgets.Widget
import com.mobile.utils.AspectRatio

fun List<Widget>.toViewHolders(): ArrayList<HomeWidgetViewHolder>{

    val viewHolders: ArrayList<HomeWidgetViewHolder> = arrayListOf()

    // Widgets keep their input order. A type that matches no branch adds nothing, so the output
    // can be shorter than the input.
    this.forEach { widget ->
        when (widget.type){
            "main_teasers"->{
                viewHolders.add(HomeWidgetViewHolder.SliderViewHolder(widget))
            }
            "thumbnails"->{
                viewHolders.add(HomeWidgetViewHolder.ThumbnailViewHolder(widget))
            }
            "free_links"->{
                viewHolders.add(HomeWidgetViewHolder.ZenteViaViewHolder(widget))
            }
            "products_carousel" ->{
                viewHolders.add(HomeWidgetViewHolder.CarouselViewHolder(widget))
            }
            "flash_sales_products_carousel" ->{
                viewHolders.add(HomeWidgetViewHolder.FlashSaleCarouselViewHolder(widget))
            }
            "content_products", "last_searched", "last_viewed"->{
                viewHolders.add(HomeWidgetViewHolder.FloorHeaderViewHolder(widget))

                //load first 24 products only
                val productSize = widget.products?.take(24)?.size ?:0
                //if modulus is 0 when divide by 2 set boundry to 2 else set boundry to 1
                val boundry = if((productSize and 1)==0) 2 else 1
                widget.products?.forEachIndexed { index, productMultiple ->

                    if( index<productSize ) {
                        viewHolders.add(
                            HomeWidgetViewHolder.FloorProductViewHolder(
                                widget,
                                index,
                                index >= productSize-boundry
                            )
                        )
                    }
                }


            }
            "single_banner", "double_banner"->{
                viewHolders.add(
                    when (AspectRatio.fromValue(widget.aspectRatio)) {
                        AspectRatio.ONE_TO_ONE -> HomeWidgetViewHolder.BannerOneOneViewHolder(widget)
                        AspectRatio.TWO_TO_ONE -> HomeWidgetViewHolder.BannerTwoOneViewHolder(widget)
                        AspectRatio.THREE_TO_ONE -> HomeWidgetViewHolder.BannerThreeOneViewHolder(widget)
                        AspectRatio.THREE_TO_TWO -> HomeWidgetViewHolder.BannerThreeTwoViewHolder(widget)
                        AspectRatio.THREE_TO_FOUR -> HomeWidgetViewHolder.BannerThreeFourViewHolder(widget)
                        AspectRatio.FIVE_TO_TWO -> HomeWidgetViewHolder.BannerFiveTwoViewHolder(widget)
                        AspectRatio.FIVE_TO_FOUR -> HomeWidgetViewHolder.BannerFiveFourViewHolder(widget)

                        else -> HomeWidgetViewHolder.BannerTwoOneViewHolder(widget)
                    }
                )
            }
            "promo_carousel"->{
                var hasTextLine: Boolean=false
                // Items whose text is null or blank do not count, so a data list that is null or
                // empty leaves hasTextLine false.
                val checkItem= widget.data?.find { it.text?.isNotBlank() == true }
                if (checkItem!=null){
                    hasTextLine=true
                }
                viewHolders.add(HomeWidgetViewHolder.PromoCarouselViewHolder(widget, hideTextLine = hasTextLine))
            }
        }
    }

    // Returns a new list, which is empty when the input is empty.
    return viewHolders
}
