/*
 * Turns a network response code into one of several full-screen error layouts and wires their
 * buttons back to a caller-supplied listener. The view inflates a single binding holding four
 * sibling panels: a generic retry panel, a compact maintenance panel, a web-based maintenance
 * panel and an overload panel. Each call to showErrorState maps the code to an error state and
 * shows the matching panel, hiding the others. Clicks on retry or choose-country buttons go to the
 * listener with this view as the argument, so one listener can serve several error views.
 */
package com.mobile.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.mobile.error.ErrorStateItem
import com.mobile.jdomain.common.shop.ShopSelector
import com.zando.android.app.R
import app.databinding.OverloadLayoutBinding as ErrorViewBinding
import com.mobile.error.ErrorStateMapper
import listeners.AddressListActionListener
import listeners.AddressListCallback

/**
 * Container view that owns the error panels; it can be created from code or inflated from XML.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set once in init and never reassigned, so it is always initialised before any other member
     * runs.
     */
    lateinit var binding: ErrorViewBinding

    init {
        // Passing this with attachToParent true adds the inflated panels straight into this
        // ConstraintLayout.
        binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Can be called repeatedly; each branch sets visibility explicitly, so the last call decides
     * which panel is on screen.
     */
    fun showErrorState(
        responseCode: Int,
        lifecycle: Lifecycle?,
        listener: AddressListActionListener?,
        showChooseCountry: Boolean? = false,
        showMaintenanceView: Boolean? = false
    ) {
        // The type of the returned state picks the branch below, and its text, image and button
        // fields fill the default panel.
        val errorState = ErrorStateMapper.map(context, responseCode, true)

        when (errorState.type) {
            ErrorStateItem.Type.DEFAULT_ERROR -> {
                // Each optional part is hidden when its value is null or empty, so text or images
                // from an earlier call do not linger.
                if (errorState.title.isNullOrEmpty()) {
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorLabel.visibility = View.GONE
                } else {
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorLabel.visibility = View.VISIBLE
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorLabel.text = errorState.title
                }
                if (errorState.image == null) {
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorImage.visibility = View.GONE
                } else {
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorImage.visibility = View.VISIBLE
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorImage.setImageDrawable(errorState.image)
                }
                if (errorState.details.isNullOrEmpty()) {
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorDetailsLabel.visibility = View.GONE
                } else {
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorDetailsLabel.visibility = View.VISIBLE
                    binding.splashFragmentRetryStub.errorInfo.fragmentRootErrorDetailsLabel.text = errorState.details
                }
                // Without button text the retry button is hidden and no click listener is attached
                // in this call.
                if (errorState.buttonText.isNullOrEmpty()) {
                    binding.splashFragmentRetryStub.fragmentRootErrorButton.visibility = View.GONE
                } else {
                    binding.splashFragmentRetryStub.fragmentRootErrorButton.visibility = View.VISIBLE
                    binding.splashFragmentRetryStub.fragmentRootErrorButton.setButtonText(errorState.buttonText)
                    binding.splashFragmentRetryStub.fragmentRootErrorButton.setButtonBackground(errorState.buttonBackground)
                    binding.splashFragmentRetryStub.fragmentRootErrorButton.setTextButtonColor(errorState.buttonTextColor)
                    // A null lifecycle skips the button's lifecycle binding; the button is still
                    // shown.
                    lifecycle?.let {
                        binding.splashFragmentRetryStub.fragmentRootErrorButton.setLifeCycle(it)
                    }
                    binding.splashFragmentRetryStub.fragmentRootErrorButton.setOnClickListener {
                        // A null listener turns the click into a no-op.
                        listener?.onRetryClick(this)
                    }
                }
                // Only the generic retry panel stays visible in this branch.
                binding.splashFragmentRetryStub.root.visibility = View.VISIBLE
                binding.splashScreenMaintenanceStub.root.visibility = View.GONE
                binding.overloadedErrorView.visibility = View.GONE
                binding.maintenanceView.root.visibility = View.GONE
            }

            ErrorStateItem.Type.MAINTENANCE_ERROR -> {
                // The flag is a nullable Boolean; null counts as false and falls through to the
                // compact maintenance panel.
                if (showMaintenanceView == true) {
                    binding.maintenanceView.root.visibility = View.VISIBLE
                    binding.splashFragmentRetryStub.root.visibility = View.GONE
                    binding.splashScreenMaintenanceStub.root.visibility = View.GONE
                    binding.overloadedErrorView.visibility = View.GONE
                    // The WebView client and page load are set again on every call that reaches
                    // this branch.
                    binding.maintenanceView.wvMaintenance.webChromeClient = WebChromeClient()
                    // The maintenance page is served from the current shop's domain
                    val shop: ShopSelector = ShopSelector.getInstance()
                    binding.maintenanceView.wvMaintenance.loadUrl("https://" + shop.domain + "/maintenance.html")
                    binding.maintenanceView.btnTryAgain.setOnClickListener {
                        listener?.onRetryClick(this)
                    }
                    // The choose-country button is shown only when the caller asks for it.
                    if (showChooseCountry == true) {
                        binding.maintenanceView.btnChooseCountry.setOnClickListener {
                            listener?.onChooseCountryClick(this)
                        }
                        binding.maintenanceView.btnChooseCountry.visibility = View.VISIBLE
                    } else {
                        binding.maintenanceView.btnChooseCountry.visibility = View.GONE
                    }
                } else {
                    // Compact maintenance panel used when the web-based page is not requested.
                    binding.splashFragmentRetryStub.root.visibility = View.GONE
                    binding.splashScreenMaintenanceStub.root.visibility = View.VISIBLE
                    binding.overloadedErrorView.visibility = View.GONE
                    binding.maintenanceView.root.visibility = View.GONE
                    binding.splashScreenMaintenanceStub.fragmentRootRetryMaintenance.setOnClickListener {
                        listener?.onRetryClick(this)
                    }
                    if (showChooseCountry == true) {
                        binding.splashScreenMaintenanceStub.fragmentRootCcMaintenance.setOnClickListener {
                            listener?.onChooseCountryClick(this)
                        }
                        // Here visibility needs both the caller flag and the can_change_country
                        // resource; for example, flag true with the resource false still hides the
                        // button.
                        binding.splashScreenMaintenanceStub.fragmentRootCcMaintenance.visibility =
                            if (context.getResources().getBoolean(R.bool.can_change_country)) View.VISIBLE else View.GONE
                    } else {
                        binding.splashScreenMaintenanceStub.fragmentRootCcMaintenance.visibility = View.GONE
                    }
                }
            }

            // Overload state shows only the overload panel and sets it up with the lifecycle and a
            // callback built from the listener.
            ErrorStateItem.Type.OVERLOAD_ERROR -> {
                binding.splashFragmentRetryStub.root.visibility = View.GONE
                binding.splashScreenMaintenanceStub.root.visibility = View.GONE
                binding.overloadedErrorView.visibility = View.VISIBLE
                binding.maintenanceView.root.visibility = View.GONE
                binding.overloadedErrorView.show()
                binding.overloadedErrorView.setup(lifecycle, AddressListCallback(listener))
            }

            else -> {}
        }
    }
}
