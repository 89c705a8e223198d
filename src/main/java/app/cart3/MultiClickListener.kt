/*
 * Click listener whose integer type decides how its untyped target is cast: 0 hides loading
 * through a cart row's handler, 1 passes three stars to a RateReviewFragment, and any other value
 * calls the target as a function.
 */
package app.cart3

import android.view.View
import com.mobile.ratereview.RateReviewFragment

class MultiClickListener : View.OnClickListener {
    val target: Any
    val type: Int

    constructor(target: Any, type: Int) {
        this.target = target
        this.type = type
    }

    override fun onClick(view: View) {
        // A target that does not match its type makes the cast throw.
        when (type) {
            0 -> {
                val cacheItemViewHolder = target as CartItemViewHolder
                cacheItemViewHolder.cartEventHandler.hideLoading()
            }
            1 -> {
                val rteuFragment = target as RateReviewFragment
                rteuFragment.onStarClicked(3)
            }
            else -> {
                val overlay = target as () -> Unit
                overlay()
            }
        }
    }
}
