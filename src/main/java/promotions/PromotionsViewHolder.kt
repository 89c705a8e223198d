/*
 * Renders a product's promotions inside a recycler row. When product details arrive, it ends the
 * loading state and shows up to two CPR labels, then a divider if both kinds exist, then every
 * regular promotion with an icon chosen by its type. Each bind clears the list and inflates fresh
 * rows, so rebinding does not stack items. Regular promotions that have a target become clickable
 * and pass that target to the listener. showLoading switches between the footer's first view and
 * the content layout.
 */
package promotions

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import com.zando.android.app.R
import app.databinding.ConstraintBinding
import databinding.CprItemBinding
import databinding.PdvPromotionsCprPromoDividerBinding
import databinding.PromoItemBinding
import hexcodec.ViewUtils
import app.listeners.ProductDetailsListener
import app.listeners.ProductListeners

class PromotionsViewHolder(
    val binding: ConstraintBinding,
    productListeners: ProductListeners?
) : RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    companion object {
        const val defaultViewType = 0
    }

    /**
     * Same object as the constructor's productListeners, typed as PromotionClickListener; this
     * compiles only because ProductListeners extends it. When it is null, promotion clicks do
     * nothing.
     */
    val listener: PromotionClickListener? = productListeners
    /**
     * Starts true, and only showLoading changes it.
     */
    var loading = true

    init {
        ViewUtils.setup(binding.root)
    }

    override fun showProductDetails(productComplete: ProductComplete) {
        // Must run before the visibility check below: showLoading(false) makes the content
        // visible, and the next lines hide it again when there is nothing to show.
        showLoading(false)

        val hasContent = productComplete.hasPromotions() || productComplete.hasCPRPromotions()
        binding.contentLayout.visibility = if (hasContent) View.VISIBLE else View.GONE

        val hasCPR = productComplete.hasCPRPromotions()
        val hasPromos = productComplete.hasPromotions()
        val hasBoth = hasCPR && hasPromos

        // Rows are inflated anew on every bind, so the container is emptied first; without this, a
        // rebound holder would keep the previous product's rows.
        binding.list.removeAllViews()

        if (hasCPR) {
            // Only the first two CPR promotions are shown
            productComplete.cprPromotions.filterIndexed { index, _ -> index <= 1 }.forEach {
                // The content layout only supplies layout parameters here; with attachToRoot
                // false, the row is added to the list below and not to the content layout.
                val promoItem =
                    LayoutInflater.from(this@PromotionsViewHolder.itemView.context).inflate(
                        R.layout.pdv_promotions_cpr_item,
                        binding.contentLayout,
                        false
                    )
                // missingId follows the lookups: it names the icon until the icon is found, then
                // the text, so the exception reports the first view missing from the row. The icon
                // is checked for presence but not bound.
                var missingId = R.id.cpr_icon
                if (ViewBindings.findChildViewById<AppCompatImageView>(promoItem, R.id.cpr_icon) != null) {
                    missingId = R.id.cpr_text
                    val cprText = ViewBindings.findChildViewById<TextView>(promoItem, R.id.cpr_text)
                    if (cprText != null) {
                        val itemBinding = CprItemBinding(promoItem as ConstraintLayout, cprText)
                        itemBinding.cprText.text = it.label
                        binding.list.addView(promoItem)
                        // Moves on to the next CPR promotion; reaching the throw means one of the
                        // lookups failed.
                        return@forEach
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + promoItem.resources.getResourceName(missingId)
                )
            }
        }

        // The divider appears only between a CPR block and a regular block, never on its own.
        if (hasBoth) {

            val divider =
                LayoutInflater.from(this@PromotionsViewHolder.itemView.context).inflate(
                    R.layout.pdv_promotions_cpr_promo_divider,
                    binding.contentLayout,
                    false
                )
            if (divider == null) {
                throw NullPointerException("rootView")
            }
            val dividerBinding = PdvPromotionsCprPromoDividerBinding(divider, divider)
            binding.list.addView(dividerBinding.root)
        }

        if (hasPromos) {
            // Unlike the CPR block, every regular promotion gets a row, with no cap.
            productComplete.promotions.map {
                val promoItem =
                    LayoutInflater.from(this@PromotionsViewHolder.itemView.context).inflate(
                        R.layout.pdv_promotions_promo_item,
                        binding.contentLayout,
                        false
                    )
                var missingId = R.id.promo_icon
                val promoIcon = ViewBindings.findChildViewById<AppCompatImageView>(promoItem, R.id.promo_icon)
                if (promoIcon != null) {
                    missingId = R.id.promo_text
                    val promoText = ViewBindings.findChildViewById<TextView>(promoItem, R.id.promo_text)
                    if (promoText != null) {
                        val itemBinding = PromoItemBinding(promoIcon, promoItem as ConstraintLayout, promoText)
                        itemBinding.promoText.text = it.label
                        // An unrecognised or null type falls back to the generic icon; for
                        // example, "pickup" gives ic_galtetia_pickup and "sale" gives ic_promo.
                        val iconRes = when (it.type) {
                            "express" -> R.drawable.ic_express
                            "pickup" -> R.drawable.ic_galtetia_pickup
                            "prime" -> R.drawable.ic_prime
                            "galtetia-pay" -> R.drawable.ic_galtetia_pay
                            "download-app" -> R.drawable.ic_download_app
                            "galtetia-star" -> R.drawable.ic_galtetia_star
                            else -> R.drawable.ic_promo
                        }

                        itemBinding.promoIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                itemView.context,
                                iconRes
                            )
                        )


                        // Only promotions with a target get the highlight colour and a click
                        // handler, and the handler passes that target to the listener.
                        it.target?.let { target ->
                            itemBinding.promoText.apply {
                                setTextColorId(R.color.pkthemeInfo500)
                                setOnClickListener {
                                    listener?.onPromotionTargetClick(target)
                                }
                            }
                        }
                        binding.list.addView(promoItem)
                        return@map
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + promoItem.resources.getResourceName(missingId)
                )
            }
        }

    }

    /**
     * Previews are ignored; this row renders only complete product details.
     */
    override fun showProductPreview(productPreview: ProductPreview) {
    }

    /**
     * Shows exactly one of the footer's first view and the content layout, depending on the flag.
     */
    override fun showLoading(isLoading: Boolean) {
        loading = isLoading
        binding.footer.firstView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (loading) View.GONE else View.VISIBLE
    }
}
