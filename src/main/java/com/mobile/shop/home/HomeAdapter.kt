/*
 * Feeds a RecyclerView from a list of HomeWidgetViewHolder items, which are data items rather than
 * views. Each item's viewType picks the concrete RecyclerView holder that onCreateViewHolder
 * inflates, and onBindViewHolder then checks the holder's class to decide how the item's widget is
 * passed in. Every holder gets the same SeltaRiaView listener; the slider also gets the Lifecycle,
 * and carousel and header holders get the adapter itself. The adapter also acts as a
 * TimerFinishListener, rebinding items of viewType 3 when notified. DiffCallback decides which
 * rows change when the list is replaced.
 */
package com.mobile.shop.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerViewHolderA as FiveFourBannerViewHolder
import app.banner.BannerViewHolderB as FiveTwoBannerViewHolder
import app.banner.BannerViewHolderC as OneOneBannerViewHolder
import app.banner.BannerViewHolderD as ThreeFourBannerViewHolder
import app.banner.BannerViewHolderE as ThreeOneBannerViewHolder
import app.banner.BannerViewHolderF as ThreeTwoBannerViewHolder
import app.banner.BannerViewHolderG as TwoOneBannerViewHolder
import carousel.CatalogCarouselViewHolder
import fenrovel.CatalogWidgetViewHolder
import com.zando.android.app.R
import app.databinding.CatalogCarouselBinding
import app.databinding.CatalogMainSliderBinding
import app.databinding.FenroVelBinding
import app.databinding.SeltaRiaBinding
import app.databinding.FloorProductItemBinding
import app.databinding.ZenteViaWidgetBinding
import app.databinding.PromoCarouselBinding
import app.databinding.RatioBannerBinding
import app.databinding.RatioBannerBinding2 as RatioFiveFourBannerBinding
import app.databinding.RatioFiveTwoBannerBinding
import app.databinding.RatioOneOneBannerBinding
import app.databinding.RatioThreeOneBannerBinding
import app.databinding.RatioThreeTwoBannerBinding
import app.databinding.RatioTwoOneBannerBinding
import seltaria.ui.SeltaRiaView
import seltaria.ui.WidgetView
import zentevia.ZenteViaWidgetViewHolder
import app.widget.header.TimerFinishListener
import app.caltelio.ProductItemViewHolder
import app.caltelio.TeaserViewHolder
import app.promo.PromoCarouselViewHolder
import app.widget.slider.WidgetSliderViewHolder

/**
 * The listener is public and is handed to every created holder; lifecycle is used only when
 * binding the slider.
 */
class HomeAdapter(val listener: SeltaRiaView,
                  private val lifecycle: Lifecycle) :
        ListAdapter<HomeWidgetViewHolder, RecyclerView.ViewHolder>(DiffCallback()), TimerFinishListener {



    /**
     * Filter text forwarded to carousel and floor product holders at bind time, with null treated
     * as empty. Changing it rebinds nothing by itself, so visible rows keep the old value until
     * they are bound again.
     */
    var filterText: String? = ""
    /**
     * Called through TimerFinishListener. It collects the positions first and then notifies each
     * one: if the items at 2 and 5 have viewType 3, it calls notifyItemChanged(2) and
     * notifyItemChanged(5), which rebinds those rows through onBindViewHolder.
     */
    override fun onFinished() {
        val indexes: MutableList<Int> = ArrayList()
        currentList.forEachIndexed { index, viewHolder ->
            if (viewHolder.viewType == 3) {
                indexes.add(index)
            }
        }
        indexes.forEach {
            notifyItemChanged(it)
        }
    }

    /**
     * The item's own viewType is the RecyclerView view type, so onCreateViewHolder must map each
     * value back to an item class.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * Dispatches on the runtime class of the created holder, not on the item. In every branch a
     * null widget skips binding, leaving the holder with whatever it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = getItem(position)

        if (holder is PromoCarouselViewHolder) {
            viewHolder.widget?.let {
                // hideTextLine is read only when the item is a
                // HomeWidgetViewHolder.PromoCarouselViewHolder; any other item type binds with
                // false.
                val isFirstHorizontalIcon = (viewHolder as? HomeWidgetViewHolder.PromoCarouselViewHolder)?.hideTextLine ?: false
                holder.bind(it, isFirstHorizontalIcon)
            }
        } else if (holder is WidgetSliderViewHolder) {
            viewHolder.widget?.let {
                holder.bindSlider(it, lifecycle)
            }
        } else if (holder is CatalogCarouselViewHolder) {
            viewHolder.widget?.let {
                // Set before bind so the carousel sees the current filter while binding.
                holder.filterText = filterText ?: ""
                // Widgets of type flash_sales_products_carousel are bound as a copy with
                // isFlashSale set. The item's own widget stays unchanged, so DiffCallback keeps
                // comparing the unflagged original.
                holder.bind(
                    if (it.type == "flash_sales_products_carousel")
                        it.copy(isFlashSale = true)
                    else
                        it
                )
            }
        } else if (holder is ProductItemViewHolder) {
            (viewHolder as? HomeWidgetViewHolder.FloorProductViewHolder)?.let {
                // Binds only when the item is a FloorProductViewHolder whose position and
                // isBottomWidget are both set; otherwise the holder is left untouched.
                if (it.position != null && it.isBottomWidget != null)
                    it.widget?.let {widget->
                        holder.bindCountdown(widget, it.position!!, it.isBottomWidget!!, filterText
                            ?: "")
                    }

            }
        } else{
            viewHolder.widget?.let {
                // Remaining holders receive the widget only if they implement
                // WidgetView.BannerCallback; other holders get no data here.
                if (holder is WidgetView.BannerCallback) {
                    holder.onWidgetUpdated(it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch builds a throwaway item with null arguments just to read its viewType, and
        // the first matching branch wins. If two item classes reported the same viewType, the
        // later one could never be created.
        val viewHolder = when (viewType) {
            HomeWidgetViewHolder.SliderViewHolder(null).viewType -> {
                HomeWidgetViewHolder.SliderViewHolder(null)
            }
            HomeWidgetViewHolder.ZenteViaViewHolder(null).viewType -> {
                HomeWidgetViewHolder.ZenteViaViewHolder(null)
            }
            HomeWidgetViewHolder.CarouselViewHolder(null).viewType -> {
                HomeWidgetViewHolder.CarouselViewHolder(null)
            }
            HomeWidgetViewHolder.FloorHeaderViewHolder(null).viewType -> {
                HomeWidgetViewHolder.FloorHeaderViewHolder(null)
            }
            HomeWidgetViewHolder.FloorProductViewHolder().viewType -> {
                HomeWidgetViewHolder.FloorProductViewHolder()
            }
            HomeWidgetViewHolder.ThumbnailViewHolder(null).viewType -> {
                HomeWidgetViewHolder.ThumbnailViewHolder(null)
            }
              HomeWidgetViewHolder.BannerOneOneViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerOneOneViewHolder(null)
            }
            HomeWidgetViewHolder.BannerTwoOneViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerTwoOneViewHolder(null)
            }
            HomeWidgetViewHolder.BannerThreeOneViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerThreeOneViewHolder(null)
            }
            HomeWidgetViewHolder.BannerThreeTwoViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerThreeTwoViewHolder(null)
            }
            HomeWidgetViewHolder.BannerThreeFourViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerThreeFourViewHolder(null)
            }
            HomeWidgetViewHolder.BannerFiveTwoViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerFiveTwoViewHolder(null)
            }
            HomeWidgetViewHolder.BannerFiveFourViewHolder(null).viewType -> {
                HomeWidgetViewHolder.BannerFiveFourViewHolder(null)
            }
            HomeWidgetViewHolder.FlashSaleCarouselViewHolder(null).viewType -> {
                HomeWidgetViewHolder.FlashSaleCarouselViewHolder(null)
            }
            HomeWidgetViewHolder.PromoCarouselViewHolder().viewType -> {
                HomeWidgetViewHolder.PromoCarouselViewHolder()
            }
            else -> {
                // Unmatched view types fall through to EmptyViewHolder, which the second when has
                // no branch for, so they end in the IllegalArgumentException below.
                HomeWidgetViewHolder.EmptyViewHolder
            }
        }

        // Maps the chosen item class to a concrete holder, inflating its binding with the parent's
        // context.
        return when (viewHolder) {
            is HomeWidgetViewHolder.SliderViewHolder -> {
                WidgetSliderViewHolder(CatalogMainSliderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent), listener)
            }
            is HomeWidgetViewHolder.ZenteViaViewHolder -> {
                ZenteViaWidgetViewHolder(ZenteViaWidgetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent),
                        listener)
            }
            is HomeWidgetViewHolder.CarouselViewHolder -> {
                CatalogCarouselViewHolder(
                        CatalogCarouselBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent),
                        listener, this)
            }
            is HomeWidgetViewHolder.FlashSaleCarouselViewHolder -> {
                // Plain and flash-sale carousel items create the same holder with the same binding
                // and arguments. At bind time, only the widget's type string decides whether
                // isFlashSale is set.
                CatalogCarouselViewHolder(
                        CatalogCarouselBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent),
                        listener, this)
            }
            is HomeWidgetViewHolder.FloorHeaderViewHolder -> {
                // This layout is inflated directly with attachToRoot false and then bound as
                // SeltaRiaBinding.
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.catalog_widget_header, parent, false)
                TeaserViewHolder(SeltaRiaBinding.bind(view),
                        listener, this)
            }
            is HomeWidgetViewHolder.FloorProductViewHolder -> {
                ProductItemViewHolder(FloorProductItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent),
                        listener)
            }
            is HomeWidgetViewHolder.ThumbnailViewHolder -> {
                CatalogWidgetViewHolder(FenroVelBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent),
                        listener)
            }
            is HomeWidgetViewHolder.BannerOneOneViewHolder -> {
                      OneOneBannerViewHolder(RatioOneOneBannerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent),
                    listener)
            }
             is HomeWidgetViewHolder.BannerTwoOneViewHolder -> {
                      TwoOneBannerViewHolder(RatioTwoOneBannerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent),
                    listener)
            }

            is HomeWidgetViewHolder.BannerThreeOneViewHolder -> {
                      ThreeOneBannerViewHolder(RatioThreeOneBannerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent),
                    listener)
            }
            is HomeWidgetViewHolder.BannerThreeTwoViewHolder -> {
                      ThreeTwoBannerViewHolder(RatioThreeTwoBannerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent),
                    listener)
            }
            is HomeWidgetViewHolder.BannerThreeFourViewHolder -> {
                      ThreeFourBannerViewHolder(RatioBannerBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent),
                    listener)
            }
            is HomeWidgetViewHolder.BannerFiveTwoViewHolder -> {
                FiveTwoBannerViewHolder(RatioFiveTwoBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent), listener)
            }
            is HomeWidgetViewHolder.BannerFiveFourViewHolder -> {
                FiveFourBannerViewHolder(RatioFiveFourBannerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent), listener)
            }
            is HomeWidgetViewHolder.PromoCarouselViewHolder -> {
                PromoCarouselViewHolder(PromoCarouselBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent),
                        listener)
            }
            else -> {
                // Reached by EmptyViewHolder, so an unknown view type fails at creation instead of
                // producing a blank row.
                throw IllegalArgumentException("Unknown ViewType")
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Widget holders are hidden before the base handling whenever they leave the window.
        if (holder is WidgetView) holder.hideWidget()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Decides how the diff matches old and new items when a new list is submitted.
     */
    class DiffCallback : DiffUtil.ItemCallback<HomeWidgetViewHolder>() {

        override fun areItemsTheSame(oldItem: HomeWidgetViewHolder, newItem: HomeWidgetViewHolder): Boolean {
            // Items match by viewType alone, so DiffUtil can pair any two items of the same type.
            // Reordering items that share a type therefore appears as content changes rather than
            // moves.
            return oldItem.viewType == newItem.viewType
        }

        override fun areContentsTheSame(oldItem: HomeWidgetViewHolder, newItem: HomeWidgetViewHolder): Boolean {
            // Contents are equal when the widgets are equal by equals. Two items with null widgets
            // count as unchanged, so their rows are not rebound.
            return oldItem.widget == newItem.widget
        }
    }

}
