/*
 * Renders a cart screen list of (WidgetSection, CartViewType) pairs as two row kinds: a cart
 * summary card and an empty-cart info item. ListAdapter diffs each submitted list with
 * SectionDiffCallback. getItemViewType exposes each pair's CartViewType as an int id,
 * onCreateViewHolder turns that id back into a type to build the matching holder, and
 * onBindViewHolder fills it from the WidgetSection. Summary binding rebuilds the entry rows, the
 * fees line and one of two free-shipping banners on each bind, resetting views that a recycled
 * holder may still show from an earlier item.
 */
package app.cart.summary

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.catalog2.CatalogView
import app.catalog2.CartViewType
import app.catalog2.SectionDiffCallback
import app.cart3.CartItemViewHolder
import app.cart3.CartSummaryViewHolder
import app.cart3.MultiClickListener
import app.cart3.ProductActionClickListener
import currency.CurrencyFormatter
import app.databinding.CartSummaryBinding
import app.databinding.CountdownBinding2
import ui.text.IconImageSpan

import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.common.WidgetSection
import com.zando.android.app.R

/**
 * cartEventHandler is handed to both holder kinds, while currencyFormatter goes to summary holders
 * and is also used here for the free-shipping amount.
 */
class CartSummaryAdapter(
  private val cartEventHandler: CatalogView,
  private val currencyFormatter: CurrencyFormatter
) : ListAdapter<Pair<WidgetSection, CartViewType>, RecyclerView.ViewHolder>(SectionDiffCallback()) {

  /**
   * The id returned here must be one that CartViewTypeFactory.fromTypeId maps to CartSummary or
   * EmptyInfo, otherwise onCreateViewHolder throws IllegalArgumentException.
   */
  override fun getItemViewType(position: Int) = getItem(position).second.typeId

  /**
   * Dispatches on the holder's runtime class; a holder of any other class is left unbound.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CartSummaryViewHolder -> {
        (getItem(position))?.let { (summary, _) ->
          with(holder) {
            setSkeletonVisible(false)
            view.cartSummaryHeader.text = summary.title
            view.subtotal.textView.text = summary.subTotal?.text
            // The subtotal amount is converted to Double for setCurrency; when subTotal or its
            // value is null, the subtext view is not written and keeps whatever it held before.
            summary.subTotal?.value?.toDouble()?.let {
              view.subtotal.subtextView.setCurrency(it)
            }

            // Divider and entry list are shown only when there are summary entries
            val hadCouponDiscount = !summary.summaryEntries.isNullOrEmpty()
            // The flag is true whenever any summary entry exists, whether or not it is a discount.
            view.divider.isGone = !hadCouponDiscount
            view.cartSummaryEntries.isGone = !hadCouponDiscount

            if (hadCouponDiscount) {
              // Clear entry rows added by a previous bind
              if (view.cartSummaryEntries.childCount > 0) {
                // Rows from an earlier bind of this recycled holder must be removed first, or
                // every rebind would append a duplicate set.
                view.cartSummaryEntries.removeAllViews()
              }

              // Add one row per summary entry
              summary.summaryEntries.orEmpty().forEach {
                // Inflated with attachToRoot false so the container's layout params apply, and
                // then attached explicitly by addView below.
                val layout = LayoutInflater.from(view.root.context)
                  .inflate(R.layout.cart_summary_entry_item, view.cartSummaryEntries, false)
                // The !! makes a missing label or value id in the entry layout fail at once with a
                // NullPointerException.
                val label = layout.findViewById<TextView>(R.id.cart_summary_entry_label)!!
                val value = layout.findViewById<TextView>(R.id.cart_summary_entry_value)!!
                label.text = it.text

                // Discount entries use the highlight color and the ph_discount string template
                // around the formatted amount; all other entries use gray and plain currency text.
                if (it.isDiscount) {
                  value.setTextColor(
                    ContextCompat.getColor(
                      view.root.context,
                      R.color.pkthemeHighlight700
                    )
                  )
                  value.text = value.context.getString(
                    R.string.ph_discount,
                    value.formatter.format(it.value)
                  )
                } else {
                  value.setTextColor(
                    ContextCompat.getColor(
                      view.root.context,
                      R.color.pkthemeGray800
                    )
                  )
                  value.setCurrency(it.value)
                }

                view.cartSummaryEntries.addView(layout)
              }
            }

            // The fees line is hidden when the text is null or empty, and its text is only written
            // when it will be shown.
            view.subtotal.cartSummarySubtotalFees.isGone = summary.subTotal?.shippingFeesText.isNullOrEmpty()
            if (summary.subTotal?.shippingFeesText.isNullOrEmpty().not()) {
              view.subtotal.cartSummarySubtotalFees.text = summary.subTotal?.shippingFeesText
            }

            // Both banners start hidden, so a null cartFreeShipping or a type other than "small"
            // or "expanded" shows no banner, and at most one is made visible.
            view.shippingSimple.root.isGone = true
            view.shippingExhaustive.root.isGone = true
            summary.cartFreeShipping?.also {
              when(it.type) {
                "small" -> {

                  // The server text acts as a format template; when textValue is present it is
                  // parsed to Double, formatted as currency and substituted into the text.
                  var text = it.text
                  it.textValue?.also {
                    text = text.format(currencyFormatter.format(it.toDouble()))
                  }
                  // The two trailing spaces leave room for the icon: the span below covers only
                  // the last character, so one space stays as a gap before the icon.
                  text = "$text  "
                  view.shippingSimple.root.isVisible = true

                  // Eligible carts get the free-shipping drawable at the start with 4dp drawable
                  // padding; ineligible carts have the drawable and description cleared and 4dp
                  // horizontal padding set instead.
                  if (it.isEligible) {
                    view.shippingSimple.labelText.setCompoundDrawablesWithIntrinsicBounds(
                      R.drawable.ic_cart_free_shipping,
                      0, 0, 0
                    )
                    view.shippingSimple.labelText.contentDescription = "Simple_Eligible_Shipping_Icon"
                    view.shippingSimple.labelText.compoundDrawablePadding = view.root.context.resources
                      .getDimension(R.dimen.dimen_4dp).toInt()
                  } else {
                    view.shippingSimple.labelText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    view.shippingSimple.labelText.contentDescription = null
                    view.shippingSimple.labelText.compoundDrawablePadding = 0
                    view.shippingSimple.labelText.setPadding(
                      view.root.context.resources.getDimension(R.dimen.dimen_4dp).toInt(),
                      0,
                      view.root.context.resources.getDimension(R.dimen.dimen_4dp).toInt(),
                      0
                    )
                  }

                  // The IconImageSpan replaces the final space of the text, e.g. for a text of
                  // length 10 it spans indices 9 to 10.
                  val image = IconImageSpan(view.root.context)
                  val again = SpannableString(text)
                  again.setSpan(
                    image,
                    text.length - 1,
                    text.length,
                    0
                  )
                  view.shippingSimple.labelText.text = again
                }
                "expanded" -> {
                  var text = it.text
                  it.textValue?.also {
                    text = text.format(currencyFormatter.format(it.toDouble()))
                  }

                  text = "$text  "
                  view.shippingExhaustive.root.isVisible = true
                  view.shippingExhaustive.subtitleText.text = it.title
                  view.shippingExhaustive.titleText.text = text

                  // Eligible carts get green borders and highlighted subtitle text, and the else
                  // branch resets them to the defaults.
                  if (it.isEligible) {
                    view.shippingExhaustive.container.background = ContextCompat.getDrawable(
                          view.root.context, R.drawable.background_border_light_green)

                    view.shippingExhaustive.subtitleText.setTextColor(ContextCompat.getColor(
                      view.root.context,
                      R.color.pkthemeHighlight700
                    ))

                    view.shippingExhaustive.buttonRow.background = ContextCompat.getDrawable(
                      view.root.context, R.drawable.background_border_light_green_top_radius
                    )
                  } else {
                    // A recycled holder may still carry an eligible cart's green borders and text.
                    view.shippingExhaustive.container.background = null
                    view.shippingExhaustive.subtitleText.setTextColor(ContextCompat.getColor(
                      view.root.context,
                      R.color.pkthemeGray800
                    ))
                    view.shippingExhaustive.buttonRow.background = null
                  }

                  // The listener receives index 0, the free-shipping section and this holder.
                  view.shippingExhaustive.icon.setOnClickListener(ProductActionClickListener(
                    0, it, this))
                }
              }
            }
          }
        }
      }

      is CartItemViewHolder -> {
        (getItem(position))?.let { (view, _) ->
          with(holder.view) {
            // Here the destructured first element is the WidgetSection, whose title, text and cta
            // fill the empty-state item.
            subtextView.text = view.title
            textView.text = view.text
            actionButton.text = view.cta
            actionButton.setOnClickListener(MultiClickListener(holder, 0))
          }
        }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Converts the int id from getItemViewType back into a CartViewType to choose the holder.
    when (CartViewType.CartViewTypeFactory.fromTypeId(viewType)) {
      is CartViewType.CartSummary -> {
        return CartSummaryViewHolder(
          view = CartSummaryBinding.inflate(
            LayoutInflater.from(parent.context), parent
          ),
          currencyFormatter = currencyFormatter,
          cartEventHandler = cartEventHandler
        )
      }
      is CartViewType.EmptyInfo -> {
        // The empty-state binding is assembled by hand. missingId is advanced just before each
        // lookup, so when a child is absent the exception names that child: with the button found
        // but the image absent, missingId stays iv_cart_empty_state.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cart_empty_item, parent, false)
        // Id of the first required child that could not be found
        var missingId = R.id.bt_cart_empty_state
        val button = ViewBindings.findChildViewById<Button>(view, R.id.bt_cart_empty_state)
        if (button != null) {
          missingId = R.id.iv_cart_empty_state
          // The image is only checked for presence and is not passed to the binding.
          if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_cart_empty_state) != null) {
            missingId = R.id.tv_cart_empty_state_subtitle
            val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cart_empty_state_subtitle)
            if (subtitle != null) {
              missingId = R.id.tv_cart_empty_state_title
              val title = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cart_empty_state_title)
              if (title != null) {
                // The cast requires the layout's root to be a ConstraintLayout and throws
                // ClassCastException otherwise.
                return CartItemViewHolder(
                  view = CountdownBinding2(view as ConstraintLayout, button, subtitle, title),
                  cartEventHandler = cartEventHandler
                )
              }
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
      }
      else -> throw IllegalArgumentException("Unknown ViewType")
    }
  }
}
