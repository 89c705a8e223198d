/*
 * Builds a seller profile page in a RecyclerView from pairs of a Seller and a ListItem, where the
 * ListItem's viewType picks the row kind: seller header, profile info, KPI score or review.
 * onCreateViewHolder turns a view type into a holder, and onBindViewHolder then chooses what to
 * draw by the holder's class, reading the Seller for the first three kinds and the ListItem's
 * review for the last. SellerDiffCallback treats entries with the same view type as the same row.
 * sellerListener is handed to the header and KPI holders, productListener to review holders.
 */
package app.sellers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.CatalogSellerWidgetBinding
import app.databinding.ReviewItemBinding
import app.databinding.SellerKpiBinding
import app.databinding.SellerProfileInfoBinding
import app.listitems.ListItem
import app.obvevia.SellerActionListener
import app.viewholders.BindingViewHolder
import app.viewholders.ReviewViewHolder
import com.mobile.components.customfontviews.TextView
import com.mobile.domain.model.seller.Seller
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import com.mobile.products.sellerprofile.holders.viewholders.SellerProfileKPIViewHolder
import com.mobile.widget.seller.SellerHeaderPresenter
import com.mobile.widget.seller.SellerWidgetViewHolder
import com.zando.android.app.R
import kotlin.Pair

class SellerAdapter(val sellerListener: SellerActionListener?, val productListener: ProductClickListener) : ListAdapter<Pair<Seller, ListItem>, RecyclerView.ViewHolder>(SellerDiffCallback()) {
    override fun getItemViewType(position: Int): Int {
        // The ListItem half decides the row kind; the value returned here comes back as the Int
        // argument of onCreateViewHolder.
        return getItem(position).second.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, so each holder created in onCreateViewHolder must match
        // exactly one branch here.
        when (holder) {
            is SellerWidgetViewHolder -> {
                getItem(position)?.let {
                    holder.bindSeller(it.first)
                }
            }
            is BindingViewHolder -> {
                getItem(position)?.let {
                    with(holder) {
                        val seller = it.first
                        val context = binding.root.context
                        // Each of the three rows is hidden when its field is null or empty, and is
                        // set visible again otherwise, because a recycled holder may still carry
                        // the visibility from an earlier seller.
                        if (seller.since.isNullOrEmpty()) {
                            binding.sellingOnGaltetia.isVisible = false
                        } else {
                            val sinceBuilder = SpannableStringBuilder()
                            // The row text is the label from resources followed by the seller
                            // value, with only the value in bold.
                            val string = context?.resources?.getString(R.string.selling_on_galtetia)
                            sinceBuilder.append(string)
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            // start marks the end of the label; with a 12-character label and a
                            // value of "7", the bold span covers 12 to 13.
                            val start = sinceBuilder.length
                            sinceBuilder.append(seller.since)
                            // SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start of the
                            // value bold but not text appended after it.
                            sinceBuilder.setSpan(boldSpan, start, sinceBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            binding.sellingOnGaltetia.text = sinceBuilder
                            binding.sellingOnGaltetia.isVisible = true
                        }
                        if (seller.itemSold.isNullOrEmpty()) {
                            binding.successfulSales.isVisible = false
                        } else {
                            val itemSoldBuilder = SpannableStringBuilder()
                            val string = context?.resources?.getString(R.string.item_sold)
                            itemSoldBuilder.append(string)
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val start = itemSoldBuilder.length
                            // Same label-plus-bold-value layout as the row above, here for the
                            // count of items sold.
                            itemSoldBuilder.append(seller.itemSold)
                            itemSoldBuilder.setSpan(boldSpan, start, itemSoldBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            binding.successfulSales.text = itemSoldBuilder
                            binding.successfulSales.isVisible = true
                        }

                        if (seller.origin.isNullOrEmpty()) {
                            binding.countryOfOrigin.isVisible = false
                        } else {
                            val originBuilder = SpannableStringBuilder()
                            originBuilder.append(context?.resources?.getString(R.string.country_origin))
                            val boldSpan = StyleSpan(Typeface.BOLD)
                            val start = originBuilder.length
                            // The country of origin follows the same pattern, with only the origin
                            // value in bold.
                            originBuilder.append(seller.origin)
                            originBuilder.setSpan(boldSpan, start, originBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            binding.countryOfOrigin.text = originBuilder
                            binding.countryOfOrigin.isVisible = true
                        }
                    }
                }
            }
            is SellerProfileKPIViewHolder -> {
                getItem(position)?.let {
                    with(holder) {
                        val seller = it.first
                        val kpiPresenter = holder.presenter
                        // bindKpi is called on the holder's binding with the holder's presenter in
                        // scope, passing the seller's score.
                        with(kpiPresenter) { binding.bindKpi(seller.score) }
                    }
                }
            }
            is ReviewViewHolder -> {
                getItem(position)?.let {
                    // A null review shows the empty-state row; otherwise highlighted set to true
                    // shows the product name, and false or null hides it.
                    if (it.second.review == null) {
                        holder.showNoReviews()
                    } else {
                        if (it.second.highlighted == true) {
                            holder.bind(it.second.review ?: ProductReviewComment(), productNameVisible = true)
                        } else {
                            holder.bind(it.second.review ?: ProductReviewComment(), productNameVisible = false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {

        // The Int parameter is the value returned by getItemViewType, not a list position: 0 is
        // the seller header, 1 profile info, 2 KPI, 3 review, and any other value throws below.
        val viewType = when (position) {
            0 -> ListItem.SellerType
            1 -> ListItem.ProfileInfoType
            2 -> ListItem.KpiType
            3 -> ListItem.ReviewType()
            else -> ListItem.UnknownType
        }

        return when (viewType) {
            is ListItem.SellerType -> {
                val binding = CatalogSellerWidgetBinding.inflate(LayoutInflater.from(parent.context), parent)
                SellerWidgetViewHolder(binding, sellerListener, SellerHeaderPresenter.PresenterPage.SellerProfile)
            }
            is ListItem.ProfileInfoType -> {
                // The profile info row is bound by hand: each child is looked up in turn, and only
                // when all four IDs are found is the binding built.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.catalog_seller_profile_info, parent, false)
                // Look up the required child views; the first missing one is reported
                var missingId = R.id.country_of_origin
                val countryOfOrigin = ViewBindings.findChildViewById<TextView>(view, R.id.country_of_origin)
                if (countryOfOrigin != null) {
                    missingId = R.id.seller_profile_info_title
                    // The title view must exist, but it is not kept or passed to the binding.
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.seller_profile_info_title) != null) {
                        missingId = R.id.selling_on_galtetia
                        val sellingOnGaltetia = ViewBindings.findChildViewById<TextView>(view, R.id.selling_on_galtetia)
                        if (sellingOnGaltetia != null) {
                            missingId = R.id.successful_sales
                            val successfulSales = ViewBindings.findChildViewById<TextView>(view, R.id.successful_sales)
                            if (successfulSales != null) {
                                // The layout root must be a ConstraintLayout, or the cast throws
                                // ClassCastException.
                                val binding = SellerProfileInfoBinding(view as ConstraintLayout, countryOfOrigin, sellingOnGaltetia, successfulSales)
                                // This return leaves onCreateViewHolder directly, so reaching the
                                // lines below means a lookup failed.
                                return BindingViewHolder(binding)
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into a readable name for the error message.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            is ListItem.KpiType -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = SellerKpiBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The KPI holder gets the same nullable sellerListener and SellerProfile page as
                // the header holder.
                SellerProfileKPIViewHolder(binding, sellerListener, SellerHeaderPresenter.PresenterPage.SellerProfile)
            }
            is ListItem.ReviewType -> {
                val viewBinding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Review rows report clicks to productListener, not to sellerListener.
                ReviewViewHolder(viewBinding, productListener)
            }
            else -> throw IllegalArgumentException("Unknown ViewType")
        }
    }
}
