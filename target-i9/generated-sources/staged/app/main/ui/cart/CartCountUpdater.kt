package app.main.ui.cart

import android.widget.TextView

/**
 * Writes the cart count into the badge; posted to the badge view so it runs once the menu's action
 * view is attached.
 */
class CartCountUpdater(private val textView: TextView, private val count: Int) : Runnable {
    override fun run() {
        textView.text = count.toString()
    }
}
