/*
 * Shows payment options as expandable cards. Each card's view id must equal its index in options.
 * check collapses the previously checked card's info group and expands the new one with 150 ms
 * height animations. onClick turns taps on a card's radio, label or container into check calls
 * using the card's position tag. Taps on a disabled option's link open a web page instead.
 * relatedFields maps option labels to the extra form fields of the checked option.
 */
package com.mobile.utils

import app.analytics.DataUtils
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.annotation.IdRes
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.mobile.checkout.CheckoutActivity
import com.mobile.components.customfontviews.RadioButton
import com.mobile.components.customfontviews.TextView
import com.mobile.jdomain.repository.EnvironmentConfigsRepository
import com.mobile.newFramework.forms.PaymentOption
import com.mobile.newFramework.objects.pay.WalletBalance
import com.mobile.repository.Resource
import com.mobile.webpages.WebPageActivity
import com.zando.android.app.R
import currency.CurrencyFormatter
import app.config.entity.EnvironmentConfigEntity
import app.inbox.listeners.BaseFormField
import app.livedata.ComponentRadioGroup
import app.livedata.HeightAnimatorUpdateListener
import app.livedata.ScrollToCardListener
import app.checkout.nav.PaymentCallbacks
import app.widget.viewholder.HeightAnimatorEndListener
import app.checkout.ui.HeightAnimatorListener

open class PaymentRadioGroup(context: Context, attrs: AttributeSet) :
    ComponentRadioGroup(context, attrs),
    View.OnClickListener {
    lateinit var options: Array<PaymentOption>
    lateinit var helper: CurrencyFormatter
    lateinit var environmentConfigsRepository: EnvironmentConfigsRepository
    /**
     * -1 means nothing is checked; otherwise it is both a child view id and an index into options.
     */
    private var checkedIndex = -1
    val relatedFields = LinkedHashMap<String, ArrayList<BaseFormField>>()
    @JvmField
    val walletBalance = MediatorLiveData<Resource<WalletBalance>>()
    val selectedOption = MutableLiveData<EnvironmentConfigEntity>()

    final override fun check(@IdRes buttonId: Int) {
        // Checking the current id again does nothing; check(-1) still collapses the current card
        // and clears the selection.
        if (buttonId != -1 && buttonId == checkedIndex) return
        // Collapse previously checked payment
        if (checkedIndex != -1) {
            val previouslyCheckedRadio = findViewById<View>(checkedIndex).findViewById<View>(R.id.form_radio_payment)
            val previouslyCheckedInfo = findViewById<View>(checkedIndex).findViewById<View>(R.id.form_radio_payment_info_group)
            // The old card collapses only when its form_radio_payment view is this RadioButton
            // type; checkedIndex moves on either way.
            if (previouslyCheckedRadio is RadioButton) {
                previouslyCheckedRadio.isChecked = false
                previouslyCheckedInfo.clearAnimation()
                // The animation shrinks the info group from its current height to 0.
                val collapseAnimator = ValueAnimator.ofInt(previouslyCheckedInfo.height, 0)
                collapseAnimator.duration = 150
                collapseAnimator.addUpdateListener(HeightAnimatorListener(previouslyCheckedInfo))
                collapseAnimator.addListener(HeightAnimatorEndListener(previouslyCheckedInfo))
                collapseAnimator.start()
            }
        }
        if (buttonId != -1) {
            val currentlyChecked = findViewById<View>(buttonId).findViewById<View>(R.id.form_radio_payment_info_group)
            val currentlyCheckedRadio = findViewById<View>(buttonId).findViewById<View>(R.id.form_radio_payment)
            val textView = findViewById<View>(buttonId).findViewById<TextView>(R.id.form_radio_payment_text)
            // Update view state. Expand currently checked card if necessary
            if (currentlyCheckedRadio is RadioButton) {
                currentlyCheckedRadio.isChecked = true
            }
            // An info group that is already visible keeps its size and is not animated again.
            if (currentlyChecked.visibility != View.VISIBLE) {
                currentlyChecked.clearAnimation()
                currentlyChecked.visibility = View.VISIBLE
                // Width 0 means the label is not laid out yet, so the group is shown at once with
                // no animation. Example: width 320 measures the group at most 320 wide with free
                // height, then animates from 0 to measuredHeight.
                if (textView.width > 0) {
                    val widthSpec = MeasureSpec.makeMeasureSpec(textView.width, MeasureSpec.AT_MOST)
                    val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    currentlyChecked.measure(widthSpec, heightSpec)
                    val animator = ValueAnimator.ofInt(0, currentlyChecked.measuredHeight)
                    animator.duration = 150
                    animator.addUpdateListener(HeightAnimatorUpdateListener(currentlyChecked))
                    animator.addListener(ScrollToCardListener(this, currentlyCheckedRadio))
                    animator.start()
                }
            }
        }

        // The new id is stored even when no animation ran.
        checkedIndex = buttonId
    }

    /**
     * This throws when nothing is checked, because -1 is not a valid index; check
     * checkedRadioButtonId first.
     */
    open val checkedOption: PaymentOption
        get() = options[checkedIndex]
    override fun getCheckedRadioButtonId(): Int {
        return checkedIndex
    }

    open val checkedRelatedFields: ArrayList<BaseFormField>?
        get() = if (checkedIndex == -1) {
            null
        } else {
            val checkedOption = options[checkedIndex]
            if (checkedOption != null && DataUtils.isMapNotEmpty(relatedFields)) {
                relatedFields[checkedOption.label]
            } else {
                null
            }
        }

    final override fun onClick(v: View) {
        val id = v.id
        // Select the clicked payment option
        if (id == R.id.form_radio_payment || id == R.id.form_radio_payment_text || id == R.id.payment_item_container) {
            // Every clickable view needs an Int position tag, or the cast throws.
            check(v.getTag(com.my.galtetia.R.id.position) as Int)
        } else if (id == R.id.form_payment_disabled_link) {
            // If we're clicking a disabled payment's help link, we should send the user
            // to the unavailable page.
            val checkedOption = options[v.getTag(com.my.galtetia.R.id.position) as Int]
            val infoBundle = Bundle()
            infoBundle.putString("arg_title", context.getString(R.string.payment_info))
            infoBundle.putString("arg_id", checkedOption.linkTarget)
            // The context must be a CheckoutActivity, or this cast throws.
            val navController = (context as CheckoutActivity).getNavController()
            val intent = Intent(navController.activity, WebPageActivity::class.java).putExtras(infoBundle)
            // The web page receives the option's linkTarget as arg_id, plus the payment info
            // title.
            intent.putExtra("PAGE_TYPE", "unavailablepage")
            navController.activity.startActivity(intent)
        }
    }

    fun findRootParent(v: PaymentRadioGroup, view: View): ViewParent {
        return view.parent.parent.parent.parent.parent.parent.parent.parent
    }

    open fun setCallbacks(callbacks: PaymentCallbacks) {
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /** The checked index when no option is checked. */
        const val noSelection = -1
    }
}
