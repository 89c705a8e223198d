/*
 * Shows a product rating and review form, either inside a bottom sheet dialog or embedded in an
 * activity when no dialog is created. onViewCreated reads the product and origin from the
 * arguments, wires the star and close views to listener objects built with this fragment, and
 * observes the view model's state and event streams. A star tap updates the stars locally and
 * sends a SubmitRating action. The answer comes back as a state: RatingSuccessState reveals the
 * review fields, ReviewErrorState shows per-field errors, and ReviewSuccessState leaves the form.
 * The binding exists only between onCreateView and onDestroyView, and quickRating must be set
 * before any star or state handling runs.
 */
package com.mobile.ratereview

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.authenticator.Authenticator
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.login.jumiaaccount.GaltetiaAccountActivity
import com.mobile.miro.MiroImageLoader
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.shop.ShopActivity
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import androidx.fragment.app.viewModels
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.checkout.ui.WarningMessages
import app.databinding.NavigationBinding as ProductReviewPopupBinding
import filter.ActionClickListener
import app.filters.options.ClickDispatcher
import app.checkout.listeners.MultiActionClickListener
import app.cart3.MultiClickListener
import forms.SubmitClickListener
import navigation.NavigationHost
import popup.CloseClickListener
import app.ratereview.ui.BottomSheetShowListener
import app.ratereview.ui.RatingClickListener
import app.ratereview.ui.RatingFocusListener
import app.ratereview.ui.RateReviewViewModelFactory
import app.tracking.PageTracker
import java.util.Locale

/**
 * Shows the rate and review form for the product passed in the fragment arguments.
 */
class RateReviewFragment : BottomSheetDialogFragment(), NavigationHost.ReadyListener {

    companion object {
        /**
         * Rating before any star is chosen; updateStars(0) selects no star because 0 lies outside
         * every star's range.
         */
        const val NO_VALUE = 0
    }

    // The factory is a shared instance, created on first use.
    val viewModel: RateReviewViewModel by viewModels {
        RateReviewViewModelFactory.instance ?: synchronized(RateReviewViewModelFactory::class.java) {
            RateReviewViewModelFactory.instance
                ?: RateReviewViewModelFactory().also { RateReviewViewModelFactory.factory = it }
        }
    }

    /**
     * Assigned only in onCreateDialog, so null means the fragment is not shown as a dialog;
     * tracking, the close button, warnings and the exit path all branch on it.
     */
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Read only when the sheet is sized to the display; while null, the safe calls skip the height
     * change.
     */
    var sheetView: View? = null
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    /**
     * Set from the "quick_rating_extra" argument; if that argument is missing, the first access in
     * onViewCreated throws.
     */
    lateinit var quickRating: QuickRating
    /**
     * Set only by updateStars for ratings 1 to 5. The RatingSuccessState branch reads it, so that
     * state relies on updateStars having just run with a rating in that range.
     */
    lateinit var hint: String
    /**
     * Holds the last value passed to updateStars.
     */
    var rating: Int = NO_VALUE
    var origin: String? = null
    /**
     * Null once onDestroyView has run, so the many !! accesses throw if a callback arrives after
     * that.
     */
    var binding: ProductReviewPopupBinding? = null

    /**
     * Clears all three field errors before each error state is drawn, so a message from an earlier
     * submit does not stay on a field the server no longer rejects.
     */
    fun hideFieldErrors() {
        binding!!.reviewTitleBinding.formFieldErrorMessage.visibility = View.GONE
        binding!!.reviewMessageBinding.multilineErrorMessage.visibility = View.GONE
        binding!!.reviewUsernameBinding.formFieldErrorMessage.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // creating the bottom sheet dialog
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Registered before the dialog is returned, so it runs on the first show.
        bottomSheetDialog?.setOnShowListener(BottomSheetShowListener(this))
        // A tap outside the sheet does not close the form.
        bottomSheetDialog?.setCanceledOnTouchOutside(false)
        bottomSheetDialog?.window?.attributes?.windowAnimations = R.anim.slide_up

        return bottomSheetDialog as BottomSheetDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated first and then bound, and the binding's rootLayout is what gets
        // returned.
        val superBinding = inflater.inflate(R.layout.rate_review_fragment, container, false)

        binding = ProductReviewPopupBinding.bind(superBinding)

        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        // Dismisses the dialog together with the view, if there is one.
        bottomSheetDialog?.dismiss()

        super.onDestroyView()

        // Cleared after super so no views are held past the view lifecycle.
        binding = null
    }

    override fun onDetach() = super.onDetach()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button closes the dialog in dialog mode; when embedded, only the superclass
        // handles it.
        if (item.itemId == android.R.id.home) {
            bottomSheetDialog?.dismiss()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (activity as? GaltetiaAccountActivity)?.supportActionBar?.setTitle(R.string.rate_and_review)
        (activity as? GaltetiaAccountActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_arrow_back_white_24dp)


        // The impression is tracked only in dialog mode with an origin set. The page tracking and
        // the TrackRatingForm action below run on every resume.
        bottomSheetDialog?.let {
            origin?.let {
                AppTracker.getInstance().bottomSheetImpression(it)
            }
        }

        AppTracker.getInstance().trackPage(TrackingPage.PRODUCT_PAGE_RATING)
        PageTracker.trackPage("Account", "Ratings form", "Ratings form")

        viewModel.handleAction(RateReviewAction.TrackRatingForm)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If an argument is absent, the field keeps its previous value.
        arguments?.getParcelable<QuickRating>("quick_rating_extra")?.let {
            quickRating = it
        }

        arguments?.getString("rate_review_origin")?.let { origin = it }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.stateView.observe(viewLifecycleOwner, ::renderViewState)
        viewModel.actionsView.observe(viewLifecycleOwner, ::performViewEvent)

        // The review fields stay hidden until a rating succeeds.
        showReviewForm(false)

        binding!!.productNameText.setFormattedText(R.string.ph_first_space_second, quickRating.product.brandName, quickRating.product.name)
        binding!!.reviewUsernameBinding.formFieldInput.setText(Authenticator.getInstance().getFirstName())
        // Creates the shared image loader if no instance exists yet, checking again under the
        // lock.
        if (MiroImageLoader.instance == null) {
            synchronized(MiroImageLoader::class.java) {
                if (MiroImageLoader.instance == null) {
                    MiroImageLoader.instance = MiroImageLoader()
                }
            }
        }
        if (MiroImageLoader.instance != null) {
            val imageUrl = quickRating.product.imageUrl
            MiroImageLoader.ImageLoadRequest(imageUrl).apply {
                bindFragment(this@RateReviewFragment)
                // The placeholder is set on the request class, not on this single request.
                MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
            }.loadWithPlaceholder(binding!!.productImageBinding.image, binding!!.productImageBinding.progress)
        }

        // Each star gets its own listener object built with this fragment; the tap handling lives
        // in those classes.
        binding!!.ratingStarsBinding.firstStar.setOnClickListener(MultiActionClickListener(this, 1))
        binding!!.ratingStarsBinding.secondStar.setOnClickListener(ActionClickListener(this, 1))
        binding!!.ratingStarsBinding.thirdStar.setOnClickListener(MultiClickListener(this, 1))
        binding!!.ratingStarsBinding.fourthStar.setOnClickListener(com.google.android.material.search.i_2(this, 1))
        binding!!.ratingStarsBinding.fifthStar.setOnClickListener(RatingClickListener(this))

        // The close button appears and is wired only in dialog mode.
        bottomSheetDialog?.let {
            binding!!.closeNotificationButton.visibility = View.VISIBLE
            binding!!.closeNotificationButton.setOnClickListener(ClickDispatcher(this, 2))
        }
    }

    /**
     * Tracks the star count in dialog mode when an origin is set, shows the chosen stars at once,
     * then asks the view model to submit the rating for the product's sku. Its reply arrives
     * through renderViewState.
     */
    fun onStarClicked(stars: Int) {
        bottomSheetDialog?.let {
            origin?.let {
                AppTracker.getInstance().bottomSheetRatingStar(it, stars)
            }
        }

        updateStars(stars)

        viewModel.handleAction(RateReviewAction.SubmitRating(quickRating.product.sku, stars))
    }

    fun showReviewForm(shouldShow: Boolean) {
        binding!!.starMessageText.visibility = if (shouldShow) View.VISIBLE else View.GONE
        binding!!.reviewGroup.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Star n is selected when n <= stars <= 5; for stars = 3, the first three are selected and the
     * fourth and fifth are not. A value of 0 clears all five, and because the when has no else
     * branch, the message and hint keep their previous values. Ratings 1 to 3 share one message
     * and 4 to 5 another, while 1 and 2 share a hint and 3, 4 and 5 each have their own.
     */
    fun updateStars(stars: Int) {
        rating = stars

        with(binding!!) {
            ratingStarsBinding.firstStar.isSelected = stars in 1..5
            ratingStarsBinding.secondStar.isSelected = stars in 2..5
            ratingStarsBinding.thirdStar.isSelected = stars in 3..5
            ratingStarsBinding.fourthStar.isSelected = stars in 4..5
            ratingStarsBinding.fifthStar.isSelected = stars in 5..5

            when (stars) {
                1, 2 -> {
                    starMessageText.text = getString(R.string.pdv_rating_1_star)
                    hint = getString(R.string.pdv_review_comment_12)
                }
                3 -> {
                    starMessageText.text = getString(R.string.pdv_rating_1_star)
                    hint = getString(R.string.pdv_review_comment_3)
                }
                4 -> {
                    starMessageText.text = getString(R.string.pdv_rating_5_star)
                    hint = getString(R.string.pdv_review_comment_4)
                }
                5 -> {
                    starMessageText.text = getString(R.string.pdv_rating_5_star)
                    hint = getString(R.string.pdv_review_comment_5)
                }
            }
        }
    }


    override fun onAttached() {

    }

    private fun renderViewState(state: RateReviewState) {
        // Computed before the when so the sizing step after it knows whether this is the initial
        // state.
        val shouldShowAnimation = state is RateReviewState.InitialState

        when (state) {
            is RateReviewState.InitialState -> updateStars(0)
            is RateReviewState.RatingSuccessState -> {
                // Redraws the stars from the state's rating, so the stars and hint match even when
                // the state is drawn without a tap.
                updateStars(state.rating)

                with(binding!!) {
                    // The heading is the star-specific hint, uppercased with the default locale.
                    reviewTitleText.text = hint.uppercase(Locale.getDefault())
                    showReviewForm(true)
                    reviewTitleBinding.formFieldInput.hint = getString(R.string.pdv_review_title)
                    reviewMessageBinding.multilineInput.hint = hint
                    reviewUsernameBinding.formFieldInput.hint = getString(R.string.pdv_review_name)
                    reviewTitleBinding.formFieldInput.setFloatingLabelText(getString(R.string.pdv_review_title))
                    reviewMessageBinding.multilineLabel.text = getString(R.string.write_comment)
                    reviewUsernameBinding.formFieldInput.setFloatingLabelText(getString(R.string.pdv_review_name))
                    // The focus and submit listeners are attached only here, so submitting is
                    // possible only after a rating has succeeded.
                    reviewMessageBinding.multilineInput.onFocusChangeListener = RatingFocusListener(this@RateReviewFragment)
                    submitButton.setOnClickListener(SubmitClickListener(this@RateReviewFragment, 1))
                }
            }
            is RateReviewState.ReviewErrorState -> {
                // Only the keys "title", "comment" and "name" map to fields; other keys are
                // ignored. When errorMessages is null, the errors already on screen stay as they
                // are.
                state.resource.errorMessages?.let { errors ->
                    hideFieldErrors()
                    errors.entries.forEach { (field, message) ->
                        when (field) {
                            "title" -> {
                                binding!!.reviewTitleBinding.formFieldErrorMessage.visibility = View.VISIBLE
                                binding!!.reviewTitleBinding.formFieldErrorMessage.text = message
                            }
                            "comment" -> {
                                binding!!.reviewMessageBinding.multilineErrorMessage.visibility = View.VISIBLE
                                binding!!.reviewMessageBinding.multilineErrorMessage.text = message
                            }
                            "name" -> {
                                binding!!.reviewUsernameBinding.formFieldErrorMessage.visibility = View.VISIBLE
                                binding!!.reviewUsernameBinding.formFieldErrorMessage.text = message
                            }
                        }
                    }
                }
            }
            is RateReviewState.ReviewSuccessState -> {
                // In dialog mode the exit needs a ShopActivity with a nav controller, and
                // otherwise nothing happens. If more ratings are pending, it opens the pending
                // reviews screen. If not, it asks the activity to close the form. Embedded, the
                // exit is a back press.
                if (bottomSheetDialog != null) {
                    (activity as? ShopActivity)?.shopNavController?.let { navController ->
                        if (quickRating.hasMoreRatings) {
                            val bundle = Bundle()
                            bundle.putString("com.mobile.view.FragmentType", FragmentType.PENDING_REVIEWS.name)
                            var clazz: Class<*>? = null
                            try {
                                // The class is looked up by name at run time; if that fails, the
                                // exception is reported and no screen is opened.
                                clazz = Class.forName("com.mobile.jalrotor.JalroTorActivity")
                            } catch (exception: Exception) {
                                CrashReporter.recordException(exception)
                            }
                            clazz?.let {
                                navController.activity.startActivityForResult(Intent(navController.activity, it).putExtras(bundle), 888)
                            }
                        } else {
                            (navController.activity as? ShopActivity)?.closeRateReview(false)
                        }
                    }
                } else {
                    (activity as? BaseActivityMVVM)?.onBackPressed()
                }
            }
        }

        // Only in dialog mode, and only for the initial state or a successful rating. The
        // dialog's own behavior is used, so a state that arrives before the sheet is shown (a
        // recreated screen) needs no show listener to have run.
        if ((state is RateReviewState.RatingSuccessState || shouldShowAnimation) && bottomSheetDialog != null) {
            // Expands the sheet through the dialog's own behavior.
            bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // The display height is used both as the layout height and as the peek height, so the
            // sheet fills the screen and cannot rest partly open.
            val displayHeight = requireContext().let {
                DeviceInfoHelper.getDisplaySize(it).height
            }
            Logger2.logStackTrace()
            sheetView?.layoutParams?.height = displayHeight
            bottomSheetDialog!!.behavior.peekHeight = displayHeight
        }
    }

    /**
     * In dialog mode the warning shows in the popup. Any BaseActivityMVVM host is also given the
     * warning, so both can show it.
     */
    private fun performViewEvent(event: RateReviewEvent) {
        if (event is RateReviewEvent.ShowWarning) {
            bottomSheetDialog?.let {
                binding!!.popupWarningView.showMessage(WarningMessages.warningForResource(requireContext(), event.resource))
            }

            (activity as? BaseActivityMVVM)?.setWarningMessage(
                event.resource
            )
        }
    }

    /**
     * Shows the popup toolbar and hides the close button once the bottom sheet is expanded.
     */
    class SheetStateCallback(private val fragment: RateReviewFragment) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

        /**
         * Only STATE_EXPANDED is handled: the popup toolbar appears, the close button is hidden
         * and the popup close button is wired. Other states change nothing, so the toolbar stays
         * visible after a later collapse. The fragment's binding must still exist when this runs.
         */
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    with(fragment.binding!!) {
                        popupToolbar.visibility = View.VISIBLE
                        closeNotificationButton.visibility = View.GONE
                        popupCloseButton.setOnClickListener(CloseClickListener(fragment, 2))
                    }
                }
                else -> {
                }
            }
        }
    }
}
