/*
 * Starts a live chat session with one of two providers, chosen by the configuration's provider
 * string. Each constructor stores one dependency of a different type in the shared field. The
 * salesforce path casts that field to a shop selector to read its currency, so that path needs an
 * instance built with the shop selector constructor, or the cast throws. The sprinklr path only
 * opens the chat activity and never reads the dependency.
 */
package livechat

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.livechat.LiveChatConfig
import app.livechat2.ChatSessionCallbacks
import cart.CartService
import com.mobile.jdomain.common.shop.ShopSelector
import com.mobile.jdomain.repository.jcheckout.ralreTix.CheckoutRalreTixRepositoryImpl
import com.mobile.jdomain.repository.pdv.delivery.PdvDeliveryRepository
import com.mobile.jdomain.repository.vouchers.VouchersRepository
import com.mobile.livechat.LiveChatActivity
import com.mobile.livechat.salesforce.LiveChatSalesForceProvider

class LiveChatLauncher {

    // Holds whichever dependency this instance was created with
    @JvmField
    val dependency: Any

    constructor(checkoutRalreTixRepository: CheckoutRalreTixRepositoryImpl) {
        dependency = checkoutRalreTixRepository
    }

    constructor(pdvDeliveryRepository: PdvDeliveryRepository) {
        dependency = pdvDeliveryRepository
    }

    constructor(repository: CartService) {
        dependency = repository
    }

    /**
     * Internal, so this constructor can be called only from within the same module.
     */
    internal constructor(vouchersRepository: VouchersRepository) {
        dependency = vouchersRepository
    }

    constructor(shopSelector: ShopSelector) {
        dependency = shopSelector
    }

    /**
     * initiates the providers live chat if configured to the provided [activity]
     *
     * @param activity Activity to show live chat on
     */
    fun startLiveChat(config: LiveChatConfig?, callbacks: ChatSessionCallbacks?, activity: FragmentActivity?) {
        // A null config, a null provider or any provider value other than the two below does
        // nothing.
        when(config?.chatProvider){
            "salesforce" -> {
                // Without salesforce settings nothing starts; when they exist, the activity and
                // callbacks are passed on even if null.
                config?.liveChatSalesForceConfig?.also {
                    LiveChatSalesForceProvider.startChat(
                        activity,
                        it,
                        (dependency as ShopSelector).currency,
                        callbacks
                    )
                }
            }
            "sprinklr" -> {
                // A null activity skips the launch, and the intent carries no extras, so the chat
                // screen receives neither the config nor the callbacks.
                activity?.also {
                    val intent = Intent(it, LiveChatActivity::class.java)
                    it.startActivity(intent)
                }
            }
        }
    }
}
