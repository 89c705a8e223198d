/*
 * Shows a footer with two icons whose taps go to a PdvActionCallbacks, the first calling dialPhone
 * and the second openShopAndFinish; only the first can be hidden. Both methods act through
 * binding, so they do nothing until it is set.
 */
package com.mobile.products.footerviewcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FooterButtonsBinding
import app.ui.click.SafeClickListener
import pdv.PdvActionCallbacks as FooterButtonsOnClickListener

class FooterButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: FooterButtonsBinding? = null

    fun setCtaVisibility(visible: Boolean) {
        binding?.firstIcon?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setListeners(footerButtonsOnClickListener: FooterButtonsOnClickListener) {
        // Each icon gets its own SafeClickListener built with 1000 around one callback method.
        binding?.firstIcon?.setOnClickListener(SafeClickListener(1000) {
            footerButtonsOnClickListener.dialPhone()
        })

        binding?.secondIcon?.setOnClickListener(SafeClickListener(1000) {
            footerButtonsOnClickListener.openShopAndFinish()
        })
    }
}
