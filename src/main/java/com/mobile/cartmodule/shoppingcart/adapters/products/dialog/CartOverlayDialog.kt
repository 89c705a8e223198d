/*
 * Shows the overlay attached to a cart product's removeItem as an AlertDialog, with a title, a
 * message, a close icon and one button for each overlay action. The product is read back from the
 * fragment arguments, and the parent fragment, cast to CatalogView, receives each button's action
 * type together with that product. onCreateDialog builds the view by hand: it looks up the
 * layout's views, then appends the action buttons into the container with spacers between them,
 * styling main and secondary actions differently. The dialog must be created through the product
 * constructor and shown from a fragment that implements CatalogView, or the first read of either
 * property throws.
 */
package com.mobile.cartmodule.shoppingcart.adapters.products.dialog

import delegates.autoCleared
import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.catalog2.CatalogView
import com.mobile.newFramework.objects.common.WidgetProduct
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.zando.android.app.R
import databinding.ButtonOverlayBinding
import databinding.CartOverlayDialogBinding

/**
 * Dialog that lets the cart offer per-product actions; it keeps no product or handler in fields,
 * so both are looked up again on each use.
 */
@Instrumented
class CartOverlayDialog() : DialogFragment(), TraceFieldInterface {

    /**
     * The product travels in the arguments and the cart is the fragment that shows this dialog, so
     * the dialog Android rebuilds after a rotation or a restored process shows the product again
     * and reports its actions to the rebuilt cart.
     */
    constructor(cartProduct: WidgetProduct) : this() {
        // The key "cartProduct" must match the one the cartProduct getter reads, or that getter
        // fails with a null product.
        arguments = bundleOf("cartProduct" to cartProduct)
    }

    /**
     * Read from the arguments on every access. requireArguments throws if no arguments were set,
     * and the !! throws if the bundle lacks a WidgetProduct under "cartProduct".
     */
    private val cartProduct: WidgetProduct
        get() = requireArguments().getParcelable<WidgetProduct>("cartProduct")!!

    /**
     * Resolved at click time rather than cached, so it points at whatever parent fragment hosts
     * the dialog then. It throws if the dialog has no parent fragment, and the cast throws if that
     * parent is not a CatalogView.
     */
    private val cartEventHandler: CatalogView
        get() = requireParentFragment() as CatalogView

    /**
     * Assigned in onCreateDialog before any read; the private setter leaves this dialog as the
     * only writer.
     */
    var binding: CartOverlayDialogBinding by autoCleared()
        private set

    /** The trace New Relic's agent hands this instrumented dialog. */
    var trace: Trace? = null

    /**
     * Hook of New Relic's TraceFieldInterface; it only stores the trace it is given.
     */
    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }

    /**
     * Builds the dialog's whole view and returns the AlertDialog that builder.create() produces.
     * When the fragment has no activity, the elvis branch throws IllegalStateException.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let { fragmentActivity ->
            val builder =
                AlertDialog.Builder(fragmentActivity, R.style.pkthemeDialogClose)
            val inflater = requireActivity().layoutInflater
            // removeItem and its overlay may be null. The title and message are then set to null
            // and show nothing, no buttons are added, and only the close icon remains.
            val remove = cartProduct.removeItem
            val overlay = remove?.overlay
            // Bind the dialog layout, failing on the first missing view
            val view = inflater.inflate(R.layout.cart_overlay_dialog, null, false)
            val closeImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_cart_overlay_dialog_close)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.iv_cart_overlay_dialog_close))
            val actionList = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_cart_dialog_action_list)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_cart_dialog_action_list))
            // The title combo is only checked for presence; it is not passed to the binding.
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_cart_dialog_title_combo)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ll_cart_dialog_title_combo))
            val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cart_overlay_dialog_title)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_cart_overlay_dialog_title))
            val messageView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dialog_message)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_dialog_message))
            // The later code treats imageView as the close control, titleText and subtitleText as
            // the two texts, and container as the holder of the action buttons.
            binding = CartOverlayDialogBinding(view as ConstraintLayout, closeImage, actionList, titleView, messageView)
            binding.titleText.text = overlay?.title
            binding.subtitleText.text = overlay?.text
            // Closing through the icon dismisses without telling the cart anything.
            binding.imageView.setOnClickListener { dismiss() }
            // Null actions add nothing. An empty list adds only this leading spacer.
            overlay?.actions?.let { actions ->
                val baseContext = fragmentActivity.baseContext
                val space = Space(baseContext)
                // The 8dp dimension is in pixels and toInt truncates it; for example, at a density
                // of 2.625 it is 21.0, giving 21.
                space.minimumHeight = this.resources.getDimension(R.dimen.dimen_8dp).toInt()
                binding.container.addView(space)
                actions.forEach { action ->
                    // Bind one action button, failing on the first missing view
                    val buttonView = requireActivity().layoutInflater.inflate(R.layout.button_dialog_action, null, false)
                    // The gl_end guideline is only checked for presence.
                    ViewBindings.findChildViewById<Guideline>(buttonView, R.id.gl_end)
                        ?: throw NullPointerException("Missing required view with ID: " + buttonView.resources.getResourceName(R.id.gl_end))
                    val actionImage = ViewBindings.findChildViewById<AppCompatImageView>(buttonView, R.id.iv_button_dialog_action)
                        ?: throw NullPointerException("Missing required view with ID: " + buttonView.resources.getResourceName(R.id.iv_button_dialog_action))
                    val actionText = ViewBindings.findChildViewById<AppCompatTextView>(buttonView, R.id.tv_button_dialog_action)
                        ?: throw NullPointerException("Missing required view with ID: " + buttonView.resources.getResourceName(R.id.tv_button_dialog_action))
                    val buttonDialogAction = ButtonOverlayBinding(buttonView as ConstraintLayout, actionImage, actionText)
                    buttonDialogAction.textView.text = action.cta
                    // Main actions get a filled background, 4dp elevation and white text. Other
                    // actions get a bordered background, no elevation and primary-colored text.
                    when (action.isMainAction) {
                        true -> {
                            buttonDialogAction.root.background = ContextCompat.getDrawable(
                                baseContext,
                                R.drawable.background_overlay_action_main
                            )
                            // If context is null, this falls back to 4 raw pixels rather than 4dp.
                            buttonDialogAction.root.elevation = context?.resources?.getDimension(R.dimen.dimen_4dp) ?: 4f
                            buttonDialogAction.textView.setTextColor(
                                ContextCompat.getColor(
                                    baseContext,
                                    R.color.pkthemeWhite
                                )
                            )
                            // Only "add_to_wishlist" and "remove_item" set an icon. Any other type
                            // leaves the image view as the layout defines it.
                            when (action.type) {
                                "add_to_wishlist" -> {
                                    buttonDialogAction.imageView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            baseContext,
                                            R.drawable.svg_favorite_white
                                        )
                                    )

                                }
                                "remove_item" -> {
                                    buttonDialogAction.imageView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            baseContext,
                                            R.drawable.ic_remove_item_white
                                        )
                                    )
                                }
                            }
                        }
                        false -> {
                            buttonDialogAction.root.background = ContextCompat.getDrawable(
                                baseContext,
                                R.drawable.border_secondary_button
                            )
                            buttonDialogAction.root.elevation = context?.resources?.getDimension(R.dimen.dimen_0dp) ?: 0f
                            buttonDialogAction.textView.setTextColor(
                                ContextCompat.getColor(
                                    baseContext,
                                    R.color.pkthemeMallPrimary500
                                )
                            )
                            when (action.type) {
                                "add_to_wishlist" -> {
                                    buttonDialogAction.imageView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            baseContext,
                                            R.drawable.svg_favorite_white_background
                                        )
                                    )

                                }
                                "remove_item" -> {
                                    buttonDialogAction.imageView.setImageDrawable(
                                        ContextCompat.getDrawable(
                                            baseContext,
                                            R.drawable.ic_remove_item
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // The type is captured as-is, so unrecognized types still reach the cart
                    // unchanged.
                    val type = action.type
                    // Every button, "remove_item" included, reports its own type to the cart,
                    // then closes the dialog.
                    buttonDialogAction.root.setOnClickListener {
                        // The cart decides what the type means; the dialog only forwards it with
                        // the product read from the arguments.
                        cartEventHandler.showProductAdded(type, cartProduct)
                        dismiss()
                    }
                    // Each button is followed by its own spacer, so n actions yield 2n+1 children.
                    // For example, two actions give spacer, button, spacer, button, spacer.
                    binding.container.addView(buttonDialogAction.root)
                    val spaceAction = Space(baseContext)
                    spaceAction.minimumHeight = this.resources.getDimension(R.dimen.dimen_8dp).toInt()
                    binding.container.addView(spaceAction)
                }
            }
            // The hand-bound root becomes the AlertDialog's custom content.
            builder.setView(binding.root)
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
