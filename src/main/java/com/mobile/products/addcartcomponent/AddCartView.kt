/*
 * A quantity stepper that inflates a layout holding add and remove buttons, a quantity label and a
 * progress bar, and wraps them in a ProgressFooterBinding. A button click hides the label, shows
 * the progress bar, disables both buttons and sends cartTotal plus or minus one to a
 * QuantityListener. cartTotal changes only when the caller confirms a value through setQuantity,
 * which also restores the idle state. Whether each button is enabled depends on minQuantity and
 * the last maxReached flag.
 */
package com.mobile.products.addcartcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ProgressFooterBinding
import app.ui.click.SafeClickListener
import com.mobile.components.customfontviews.ImageButton
import com.zando.android.app.R
import listeners.QuantityListener

class AddCartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private lateinit var binding: ProgressFooterBinding
    /**
     * A click only proposes a new value: with cartTotal 3, tapping add sends 4, but the label and
     * cartTotal stay at 3 until setQuantity(4, …) is called.
     */
    var cartTotal: Int = 0
        private set
    /**
     * The remove button is enabled only while cartTotal is greater than this value. With 1, a
     * total of 1 disables it. A change takes effect on the next setQuantity or hideProgressBar
     * call.
     */
    var minQuantity: Int = 0
    private var maxReached: Boolean = false

    init {
        // The inflated root must be a ConstraintLayout, because it is cast to one for the binding
        // below.
        val view = LayoutInflater.from(context).inflate(R.layout.add_to_cart_view, this, false)
        addView(view)

        // Find views by id
        val btnAddToCart = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_add_to_cart)
        val btnRemoveToCart = ViewBindings.findChildViewById<ImageButton>(view, R.id.btn_remove_to_cart)
        val cartTextQuantity = ViewBindings.findChildViewById<TextView>(view, R.id.cart_item_text_quantity)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)

        // Ensure all required views are found
        if (btnAddToCart == null || btnRemoveToCart == null || cartTextQuantity == null || progressBar == null) {
            val missingId =
                if (btnAddToCart == null) R.id.btn_add_to_cart else if (btnRemoveToCart == null) R.id.btn_remove_to_cart else if (cartTextQuantity == null) R.id.cart_item_text_quantity else R.id.progressBar
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(missingId)}")
        }

        // The add button becomes firstButton, the remove button secondButton, and the quantity
        // text messageText.
        binding = ProgressFooterBinding(view as ConstraintLayout, btnAddToCart, btnRemoveToCart, cartTextQuantity, progressBar)

        if (attrs != null) {
            // The layout_height given to this view sets both the width and height of each button,
            // so they are square. WRAP_CONTENT is used when the height is absent.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
            val size = a.getLayoutDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.firstButton.layoutParams.height = size
            binding.firstButton.layoutParams.width = size
            binding.secondButton.layoutParams.height = size
            binding.secondButton.layoutParams.width = size
            a.recycle()
        }
    }

    fun setQuantity(quantity: Int, maxReached: Boolean) {
        cartTotal = quantity
        this.maxReached = maxReached
        binding.messageText.text = quantity.toString()
        binding.secondButton.isEnabled = quantity > minQuantity
        binding.firstButton.isEnabled = !maxReached
        hideProgressBar()
    }

    /**
     * Button states are rebuilt from the stored cartTotal and maxReached. After a failed request
     * it brings back the last confirmed quantity.
     */
    fun hideProgressBar() {
        binding.messageText.visibility = VISIBLE
        binding.progressBar.visibility = GONE
        binding.firstButton.isEnabled = !maxReached
        binding.secondButton.isEnabled = cartTotal > minQuantity
    }

    fun setOnAddCartListener(listener: QuantityListener?) {
        binding.firstButton.setOnClickListener(SafeClickListener(1000) {
            binding.messageText.visibility = GONE
            binding.progressBar.visibility = VISIBLE
            // Both buttons stay disabled until setQuantity or hideProgressBar runs. With a null
            // listener, nothing calls them and the progress bar stays shown.
            binding.firstButton.isEnabled = false
            binding.secondButton.isEnabled = false
            listener?.onQuantityChanged(cartTotal + 1)
        })
    }

    fun setOnRemoveFromCartListener(listener: QuantityListener?) {
        binding.secondButton.setOnClickListener(SafeClickListener(1000) {
            binding.messageText.visibility = GONE
            binding.progressBar.visibility = VISIBLE
            binding.secondButton.isEnabled = false
            binding.firstButton.isEnabled = false
            // Sends one less than the confirmed total, for example 3 becomes 2.
            listener?.onQuantityChanged(cartTotal - 1)
        })
    }
}
