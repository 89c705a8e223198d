/*
 * A list row holding a live chat button. It stays hidden until bindLiveChat gets a config that
 * enables chat on the product page. Product preview, details and loading callbacks are ignored, so
 * bindLiveChat alone sets the row's state.
 */
package com.mobile.products.details.holders.livechat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.SafeClickListener
import com.mobile.newFramework.objects.product.pojo.ProductComplete
import com.mobile.products.details.ProductPreview
import app.databinding.ButtonContainerBinding3
import app.inbox.events.EventCallback
import app.listeners.ProductDetailsListener
import app.livechat.LiveChatConfig
import hexcodec.ViewUtils

class PdvLiveChatBlockViewHolder(private val binding: ButtonContainerBinding3,
                                 private val listener: EventCallback?) :
    RecyclerView.ViewHolder(binding.root), ProductDetailsListener {

    init {
        binding.root.also { ViewUtils.setup(it) }
        // Starts hidden. A null config passed to bindLiveChat leaves it hidden and sets no click
        // handler.
        binding.container.visibility = View.GONE
    }

    fun bindLiveChat(config: LiveChatConfig?) {
        config?.also { chatConfig->

            binding.container.apply {
                // Because && binds tighter than ||, the row shows if either condition holds. One
                // is the SalesForce config being enabled with button, deployment and organization
                // ids all non-empty. The other is the general config being enabled with a
                // non-empty provider and request.
                this.visibility =
                    if (chatConfig.liveChatSalesForceConfig.isChatEnabledOnPdv && chatConfig.liveChatSalesForceConfig.buttonId.isNotEmpty()
                        && chatConfig.liveChatSalesForceConfig.deploymentId.isNotEmpty() && chatConfig.liveChatSalesForceConfig.organizationId.isNotEmpty()
                        || chatConfig.isChatEnabledOnPdv && chatConfig.chatProvider.isNotEmpty() && chatConfig.configRequest.isNotEmpty()
                    ) View.VISIBLE else View.GONE
            }
            // A click passes the bound config to the listener. With a null listener, clicks do
            // nothing.
            binding.button.setOnClickListener(SafeClickListener(2000) {
                listener?.onEvent(chatConfig)
            })
        }
    }

    /**
     * These listener callbacks are intentionally empty.
     */
    override fun showProductPreview(productPreview: ProductPreview) {

    }

    override fun showProductDetails(productComplete: ProductComplete) {

    }

    override fun showLoading(isLoading: Boolean) {

    }


}
