/*
 * Routes clicks from three unrelated widgets through one View.OnClickListener, and kind picks the
 * behaviour. A kind of 0 scrolls a tab feed back to the top, 1 handles a retry button, and any
 * other value asks a wishlist row for a product preview. target and payload are untyped and are
 * cast on each click, so a kind paired with the wrong objects throws ClassCastException at click
 * time rather than when the dispatcher is built.
 */
package com.mobile.shop.newsfeed.tab

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mobile.components.button.RefreshMaterialButton
import com.mobile.newFramework.objects.common.WidgetProduct
import com.mobile.products.details.ProductPreview
import com.mobile.shop.ShopActivity
import com.mobile.utils.compoundviews.LoadingRetryButton
import com.zando.android.app.R
import app.wishlist2.WishlistProductViewHolder

class ClickDispatcher(val kind: Int, val target: Any?, val payload: Any?) : View.OnClickListener {
    /**
     * The clicked view v is ignored, and every branch acts on target instead.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val button = target as RefreshMaterialButton
                val fragment = payload as TabFeedFragment
                // binding!! throws if the fragment's binding is null at click time.
                val recyclerView: RecyclerView? = fragment.binding!!.recyclerView
                button.animateVisibility(false)
                val layoutManager = recyclerView?.layoutManager
                if (layoutManager is GridLayoutManager) {
                    val manager = recyclerView?.layoutManager as GridLayoutManager
                    val spanCount = manager.spanCount
                    // Jumps to spanCount squared, so 3 columns give position 9, about three rows
                    // down. This leaves only a short distance for the smooth scroll below.
                    recyclerView?.scrollToPosition(manager.spanCount * spanCount)
                } else if (layoutManager is StaggeredGridLayoutManager) {
                    val manager = recyclerView?.layoutManager as StaggeredGridLayoutManager
                    val spanCount = manager.spanCount
                    recyclerView?.scrollToPosition(manager.spanCount * spanCount)
                } else if (recyclerView != null) {
                    // Other layout managers jump to position 1 before the smooth scroll.
                    recyclerView.layoutManager?.scrollToPosition(1)
                }
                if (recyclerView != null) {
                    // Posted so the smooth scroll to 0 starts after the jump above has been laid
                    // out.
                    recyclerView.post { recyclerView.smoothScrollToPosition(0) }
                }
                fragment.configureRecyclerView()
            }
            1 -> {
                val button = target as LoadingRetryButton
                val listener = payload as View.OnClickListener?
                if (button.animated) {
                    button.binding.button.visibility = View.GONE
                    button.binding.progressBar.visibility = View.VISIBLE
                }
                if (listener != null) {
                    // The check reads the class name of the button's context, not the screen the
                    // user sees, so it holds only when that name contains "checkout".
                    val name = button.context.javaClass.name
                    // inside checkout the "continue shopping" button leads back to the shop
                    val goToShop = if (name.contains("checkout")) {
                        val text = button.binding.button.text.toString()
                        val continueShopping = button.context.getString(R.string.continue_shopping)
                        text.contains(continueShopping)
                    } else {
                        false
                    }
                    if (goToShop) {
                        val intent = Intent(button.context, ShopActivity::class.java)
                        // CLEAR_TOP reuses an existing ShopActivity in the task and finishes the
                        // activities above it. The listener is not called on this path.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        button.context.startActivity(intent)
                    } else {
                        // The listener receives the retry button, not the clicked view v.
                        listener.onClick(button)
                    }
                }
            }
            else -> {
                val holder = target as WishlistProductViewHolder
                val product = payload as WidgetProduct
                // Nothing happens if the holder has no listener.
                holder.listener?.onProductPreviewRequested(ProductPreview.Factory.fromWidgetProduct(product))
            }
        }
    }
}
