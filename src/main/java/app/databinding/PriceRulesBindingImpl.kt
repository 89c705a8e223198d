/*
 * Binds one PriceRules object to a layout of two text views. setPriceRules or invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings then writes the label, or a VAT caption when
 * the label is missing, into priceText, and the formatted value into discountText through the
 * ph_discount pattern.
 */
package app.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.cart.PriceRules
import com.zando.android.app.R
import components.ComponentProvider

class PriceRulesBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : PriceRulesBinding(bindingComponent, root, bindings[1] as TextView?, bindings[2] as TextView?) {

    /**
     * Three views are mapped: the root LinearLayout at 0, priceText at 1 and discountText at 2; no
     * includes and no id-only views.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null))

    override fun invalidateAll() {
        synchronized(this) {
            // 0x2 marks a full rebind; 0x1 marks a new PriceRules; every mask in executeBindings
            // is 0x3, so either bit refreshes both texts.
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {

        synchronized(this) {

            if (mDirtyFlags != 0L) {

                return true

            }

        }

        return false
    }

    /**
     * 48 is the id used by setPriceRules when it notifies; any other id is rejected with false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (48 == variableId) {
            setPriceRules(variable as PriceRules?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setPriceRules(priceRules: PriceRules?) {
        this.mPriceRules = priceRules
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(48)
        super.requestRebind()
    }

    /**
     * No observable fields are registered, so there is nothing to react to.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {

        return false
    }

    public override fun executeBindings() {
        var priceRulesValue: String? = null
        var priceRulesLabelIsNull = false
        var priceRulesValue1: String? = null
        val priceRules = mPriceRules
        val dirtyFlags: Long
        // Flags are taken and cleared under the lock so that a setter called during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        if (dirtyFlags and 0x3L != 0L) {
            // A null PriceRules leaves both label and value null, which shows the VAT caption and
            // passes null to the formatter.
            if (priceRules != null) {
                priceRulesValue = priceRules.label
                priceRulesValue1 = priceRules.value
            }
            // Without a label the VAT caption is shown instead
            priceRulesLabelIsNull = priceRulesValue == null
        }

        if (dirtyFlags and 0x3L != 0L) {
            if (priceRulesLabelIsNull) {
                priceRulesValue = priceText.resources.getString(R.string.vat_string)
            }
        }
        if (dirtyFlags and 0x3L != 0L) {
            TextViewBindingAdapter.setText(priceText, priceRulesValue)

            // For example, with a pattern holding one placeholder, the formatter's output for the
            // value replaces it.
            val discountFormat = discountText.resources.getString(R.string.ph_discount)
            val applicationContext = discountText.context.applicationContext
            // The formatter comes from the component registered on the application context, not on
            // the view's own context.
            val componentProvider = ComponentProvider.get(applicationContext, ComponentProvider::class.java)
            discountText.text = String.format(discountFormat, componentProvider.getComponent().format(priceRulesValue1))
        }
    }

    @JvmField
    var mDirtyFlags: Long = -1L

    init {

        priceText.tag = null
        discountText.tag = null
        (bindings[0] as LinearLayout).tag = null
        setRootTag(root)
        // Starts with a full rebind so both texts are set before any PriceRules arrives.
        invalidateAll()
    }
}
