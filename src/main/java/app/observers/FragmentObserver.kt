/*
 * A LiveData observer whose action is chosen by kind, with target and value cast to the types that
 * kind expects. Kind 0 runs an address-book navigation action on a CreateAddressFragment, and kind
 * 1 fires a CheckoutPaymentFragment's submit event and then clears its input. Kind 2 passes
 * regions to an AddressSelectionBinding, and kind 3 renders a StaticPage's HTML and featured boxes
 * in a WebPageActivity. Any other kind handles a WalletLoadingActivity result. The creator must
 * pair kind with the matching target and value, since every branch casts without checks and a
 * mismatch throws ClassCastException.
 */
package app.observers

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.StringUtils
import app.databinding.AddressSelectionBinding
import com.mobile.checkout.addresses.AddressBookNavControllerEvent
import com.mobile.checkout.addresses.addaddress.CreateAddressFragment
import com.mobile.checkout.payment.CheckoutPaymentFragment
import com.mobile.components.customfontviews.TextView
import com.mobile.components.recycler.HorizontalListView
import com.mobile.newFramework.objects.home.base.BaseTeaserObject
import com.mobile.newFramework.objects.statics.StaticPage
import com.mobile.repository.Resource
import com.mobile.webpages.WebPageActivity
import com.urbanairship.actions.WalletLoadingActivity
import com.zando.android.app.R
import featuredbox.FeaturedBoxAdapter
import util.LayoutDirectionUtils

class FragmentObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as CreateAddressFragment
                val event = value as AddressBookNavControllerEvent
                val navController = fragment.navController
                // If the fragment has no nav controller yet, the event is dropped, not retried.
                if (navController != null) {
                    event.navigationAction.invoke(navController)
                }
            }

            1 -> {
                val fragment = target as CheckoutPaymentFragment
                // The value is only checked to be Unit and carries no data, so each emission
                // causes exactly one submit and one clear.
                value as Unit
                fragment.viewModelActivity.submitEvent.value = Unit
                fragment.requireBinding().inputField.setText("")
            }

            2 -> (target as AddressSelectionBinding).setRegionsResource(value as Resource<*>?)

            3 -> {
                val activity = target as WebPageActivity
                val resource = value as Resource<*>?
                if (resource != null && resource.isSuccess) {
                    val page = resource.data as StaticPage?
                    if (!page?.html.isNullOrEmpty()) {
                        activity.binding.includedBinding.root.visibility = View.GONE
                        activity.binding.webView.loadDataWithBaseURL(
                            null,
                            StringUtils.fromHtmlText(StringUtils.fromHtmlText((resource.data as StaticPage?)?.html).toString()).toString(),
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                }
                if (resource != null && resource.isSuccess) {
                    val page = resource.data as StaticPage?
                    if (page?.hasFeaturedBoxes() == true) {
                        val staticPage = resource.data as StaticPage?
                        activity.binding.featuredBoxesContainer.visibility = View.VISIBLE
                        val inflater = LayoutInflater.from(activity)
                        if (staticPage != null) {
                            // One inflated view is appended per featured box, in list order, and
                            // this code only adds views to the container, never removes them.
                            for (box: BaseTeaserObject in staticPage.featuredBoxes) {
                                // attachToRoot is false so the container supplies layout params,
                                // while addView below does the single attach.
                                val view = inflater.inflate(
                                    R.layout.shop_fragment_featured_box,
                                    activity.binding.featuredBoxesContainer,
                                    false
                                )
                                view.findViewById<TextView>(R.id.shop_featured_box_title).setText(box.title)
                                val listView = view.findViewById<HorizontalListView>(R.id.shop_featured_box_horizontal_list)
                                listView.setHasFixedSize(true)
                                val context: Context? = listView.context
                                // The list is laid out right-to-left only when it has a context
                                // whose layout direction is RTL, and left-to-right otherwise.
                                listView.setLocaleDirection(context != null && LayoutDirectionUtils.getLayoutDirection(context) == View.LAYOUT_DIRECTION_RTL)
                                listView.adapter = FeaturedBoxAdapter(box.data, activity)
                                activity.binding.featuredBoxesContainer.addView(view)
                            }
                        }
                    }
                }
            }

            else -> {
                val activity = target as WalletLoadingActivity
                val loadingResult = value as WalletLoadingActivity.a_2
                // Only when b is null and a is set does it open a with a VIEW intent, and in that
                // case the activity is not finished. Every other case, including both null,
                // finishes the activity.
                if (loadingResult.b == null && loadingResult.a != null) {
                    activity.startActivity(Intent("android.intent.action.VIEW", loadingResult.a))
                } else {
                    activity.finish()
                }
            }
        }
    }
}
