/*
 * Shows a product rating sheet: the user taps one of five stars, a review form appears, and form
 * actions go to a shared view model. The product and the tracking origin come from the arguments
 * built by newInstance and are read in onViewCreated. Star clicks redraw the stars and send
 * Action.SelectRating; the view model then answers with State values, which show the form, show
 * validation errors or close the screen, and with Event values, which show warnings. The dialog
 * field is non-null only after onCreateDialog has run; when it is null, the code treats the
 * fragment as hosted directly in RatingsAndReviewsActivity and skips dialog-only steps. The hint
 * field links updateRatingStars to the form setup, so a star count from 1 to 5 must be applied
 * before RatingChanged fills the form.
 */
package com.mobile.ratingsandreviews.ratereview

import app.core.base.navigation.ActivityNavigator
import app.core.imageloader.SvgLoader
import app.core.ratings.RateReviewViewModelFactory
import app.core.ratings.review.Action
import app.core.ratings.review.CloseClickListener
import app.core.ratings.review.Event
import app.core.ratings.review.HintFocusChangeListener
import app.core.ratings.review.RateReviewViewModel
import app.core.ratings.review.RateReviewViewModelImpl
import app.core.ratings.review.State
import app.core.ratings.review.SubmitClickListener
import app.core.session.UserManager
import app.core.tracking.Analytics
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.components.customfontviews.Button
import com.mobile.components.customfontviews.MaterialEditText
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.jutils.DeviceInfoHelper
import com.mobile.ratingsandreviews.RatingsAndReviewsActivity
import com.mobile.shop.ShopActivity
import com.mobile.tracking.TrackingPage
import com.mobile.tracking.gtm.AppTracker
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi
import java.util.Locale

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class RateReviewFragment : BottomSheetDialogFragment(), ActivityNavigator.Listener {

    /**
     * The shared factory is checked once outside the lock and again inside it, so two threads
     * racing here still store a single instance.
     */
    private val viewModel: RateReviewViewModel by lazy {
        // The factory is shared and created only once
        val factory = RateReviewViewModelFactory.instance ?: synchronized(RateReviewViewModelFactory::class.java) {
            RateReviewViewModelFactory.instance ?: RateReviewViewModelFactory().also { RateReviewViewModelFactory.instance = it }
        }
        // The provider is scoped to this fragment, so the same view model instance is returned
        // while this fragment lives; it is requested as the concrete RateReviewViewModelImpl class
        // but used through its interface.
        ViewModelProvider(this, factory).get(RateReviewViewModelImpl::class.java)
    }
    /**
     * Assigned only inside the show listener; reading it before the sheet is first shown throws.
     */
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * Null until the dialog is shown, so earlier resizes in the state observer change only the
     * peek height.
     */
    private var bottomSheetView: View? = null
    /**
     * Set by updateRatingStars only for counts 1 to 5; the RatingChanged branch reads it, so
     * reaching that branch first throws.
     */
    private lateinit var hint: String

    /**
     * Assigned only when the argument is present, yet onViewCreated reads quickRating.product
     * unconditionally afterwards, so the argument is required.
     */
    private lateinit var quickRating: QuickRating
    private var dialog: BottomSheetDialog? = null
    /**
     * When null, every impression and star-tracking call is skipped.
     */
    private var origin: String? = null

    companion object Factory {

        /**
         * The bundle keys must match the ones read back in onViewCreated.
         */
        fun newInstance(rating: QuickRating?, origin: String?): RateReviewFragment {
            val fragment = RateReviewFragment()
            val bundle = Bundle()
            bundle.putParcelable("quick_rating_extra", rating)
            bundle.putString("rate_review_origin", origin)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        Analytics.init(this, context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        this.dialog = dialog

        // The sheet container view exists only once the dialog is shown, so the behavior is
        // fetched in this listener.
        dialog.setOnShowListener { dialogInterface ->
            val dialog = dialogInterface as BottomSheetDialog
            bottomSheetView = dialog.findViewById(R.id.design_bottom_sheet)
            behavior = BottomSheetBehavior.from<View>(bottomSheetView as View)
            // The sheet can be neither swiped away nor dragged, and outside touches are ignored
            // below, so only the close buttons dismiss it.
            behavior.isHideable = false
            behavior.isDraggable = false

            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //this method will be called when sliding the bottom sheet
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Once fully expanded, the small close icon is swapped for the toolbar, whose
                    // close button dismisses the dialog; the listener is set again on every
                    // expansion.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        requireView().findViewById<ConstraintLayout>(R.id.pop_up_toolbar).visibility = View.VISIBLE
                        requireView().findViewById<AppCompatImageView>(R.id.iv_close_notification).visibility = View.GONE
                        requireView().findViewById<AppCompatImageView>(R.id.iv_pop_up_close).setOnClickListener {
                            this@RateReviewFragment.dialog?.dismiss()
                        }
                    }
                }

            })
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.attributes?.windowAnimations = R.anim.slide_up
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.rate_review_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.arguments?.getParcelable<QuickRating>("quick_rating_extra")?.let {
            quickRating = it
        }
        this.arguments?.getString("rate_review_origin")?.let {
            origin = it
        }

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // requireView() is only called while a view exists.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is State.Reset -> {
                    // A count of 0 clears all five stars; updateRatingStars then returns before
                    // touching the star message or hint.
                    updateRatingStars(0)
                }
                is State.RatingChanged -> {
                    updateRatingStars(state.rating)
                    // The title is the current hint, upper-cased in the device locale; for 4 stars
                    // it shows pdv_review_comment_4.
                    requireView().findViewById<TextView>(R.id.tv_container_review_title).text = hint.toUpperCase(Locale.getDefault())

                    setReviewFormVisible(true)
                    // Labels are set again on every rating change so the comment hint follows the
                    // chosen star count.
                    requireView().findViewById<View>(R.id.ic_product_review_title).findViewById<EditText>(R.id.text_field).hint = getString(R.string.pdv_review_title)
                    requireView().findViewById<View>(R.id.ic_product_review_message).findViewById<EditText>(R.id.text_field_multiline).hint = hint
                    requireView().findViewById<View>(R.id.ic_product_review_username).findViewById<EditText>(R.id.text_field).hint = getString(R.string.pdv_review_name)
                    requireView().findViewById<View>(R.id.ic_product_review_title).findViewById<MaterialEditText>(R.id.text_field).setFloatingLabelText(getString(R.string.pdv_review_title))
                    requireView().findViewById<View>(R.id.ic_product_review_message).findViewById<TextView>(R.id.text_field_multiline_title).text = getString(R.string.write_comment)
                    requireView().findViewById<View>(R.id.ic_product_review_username).findViewById<MaterialEditText>(R.id.text_field).setFloatingLabelText(getString(R.string.pdv_review_name))
                    requireView().findViewById<View>(R.id.ic_product_review_message).findViewById<EditText>(R.id.text_field_multiline).onFocusChangeListener = HintFocusChangeListener(this)

                    // Submit becomes clickable only after a first rating, so the form cannot be
                    // sent with no stars chosen.
                    requireView().findViewById<Button>(R.id.bt_submit_review).setOnClickListener(SubmitClickListener(this))
                }
                is State.ValidationFailed -> {
                    // When errors is null nothing changes, and messages from an earlier failure
                    // stay visible.
                    state.result.errors?.let { errors -> showFormErrors(errors) }
                }
                is State.Close -> {
                    // In dialog mode, a ShopActivity host with a nav controller either opens the
                    // pending-reviews screen or pops to its root; with no dialog the fallback
                    // presses back on a RatingsAndReviewsActivity host. The fallback also runs if
                    // this block yields null, but for a ShopActivity host the cast then fails and
                    // nothing more happens.
                    dialog?.let {
                        if (activity is ShopActivity) {
                            val shopController = (activity as ShopActivity).shopNavController
                            shopController?.let {
                                // Continue with the pending reviews when more products wait for a rating
                                if (quickRating.hasMoreRatings) {
                                    val intent = Intent(it.activity, RatingsAndReviewsActivity::class.java)
                                    intent.putExtra("fragment_destiny", "pending_reviews_fragment")
                                    // The result comes back to that activity's onActivityResult
                                    // with request code 888.
                                    it.activity.startActivityForResult(intent, 888)
                                } else {
                                    (it.activity as? ShopActivity)?.popToRoot(false)
                                }
                            }
                        }
                    } ?: (activity as? RatingsAndReviewsActivity)?.onBackPressed()
                }
            }

            // The dialog's own behavior is used here, so this does not need the sheet to have
            // been shown. Each rating change or reset sets the sheet and its peek height to
            // the full device height.
            if (state is State.RatingChanged || state is State.Reset) {
                dialog?.let {
                    it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // Using the full device height as the peek height means even the collapsed
                    // state shows the whole sheet.
                    val size = DeviceInfoHelper.getHeight(requireContext())
                    bottomSheetView?.layoutParams?.height = size
                    it.behavior.peekHeight = size
                }
            }
        }

        // A warning is shown in the sheet's own toast view in dialog mode and is also passed to a
        // RatingsAndReviewsActivity host, so both can happen.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                is Event.ShowWarning -> {
                    dialog?.let {
                        requireView().findViewById<CustomToastLikeView>(R.id.pop_up_warning).show(Analytics.formatMessage(requireContext(), event.message))
                    }
                    (activity as? RatingsAndReviewsActivity)?.setWarningMessage(event.message)
                }
            }
        }

        // The form stays hidden until a star is chosen and RatingChanged shows it.
        setReviewFormVisible(false)

        requireView().findViewById<TextView>(R.id.tv_rating_quick_product_name).setFormattedText(R.string.ph_first_space_second, quickRating.product.brandName, quickRating.product.name)

        // The name field is prefilled with the signed-in user's name and can be edited.
        requireView().findViewById<View>(R.id.ic_product_review_username).findViewById<EditText>(R.id.text_field).setText(UserManager.getInstance().userName)

        // LoadImage
        if (SvgLoader.instance() != null) {
            // The image loads only when the loader instance exists; otherwise the image view keeps
            // its layout content.
            val request = SvgLoader.SvgRequest(quickRating.product.getImageUrl())
            request.tag(this)
            // The placeholder is set on SvgRequest itself rather than on this request, so the
            // value is shared with other requests and must be set before into() runs.
            SvgLoader.SvgRequest.placeholder = R.drawable.pktheme_image_placeholder
            request.into(requireView().findViewById<ImageView>(R.id.image_view), requireView().findViewById<ProgressBar>(R.id.image_loading_progress))
        }

        // Listeners take zero-based indexes, which RatingClickListener turns into counts:
        // iv_one_star sends 1 and iv_five_stars sends 5.
        requireView().findViewById<ImageView>(R.id.iv_one_star).setOnClickListener(RatingClickListener(0))
        requireView().findViewById<ImageView>(R.id.iv_two_stars).setOnClickListener(RatingClickListener(1))
        requireView().findViewById<ImageView>(R.id.iv_three_stars).setOnClickListener(RatingClickListener(2))
        requireView().findViewById<ImageView>(R.id.iv_four_stars).setOnClickListener(RatingClickListener(3))
        requireView().findViewById<ImageView>(R.id.iv_five_stars).setOnClickListener(RatingClickListener(4))

        // The small close icon shows only in dialog mode; the toolbar's close button replaces it
        // once the sheet expands.
        dialog?.let {
            requireView().findViewById<AppCompatImageView>(R.id.iv_close_notification).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.iv_close_notification).setOnClickListener(CloseClickListener(this))
        }
    }

    override fun onDestroyView() {
        // Dismissing here closes the dialog window as soon as the fragment's view is torn down.
        dialog?.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item dismisses the dialog only in dialog mode; super still handles the item
        // afterwards.
        if (item.itemId == android.R.id.home) {
            dialog?.dismiss()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        (activity as? RatingsAndReviewsActivity)?.supportActionBar?.setTitle(R.string.rate_and_review)
        (activity as? RatingsAndReviewsActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_ic_arrow_back_white_24dp)

        // The impression is sent only in dialog mode with a known origin, while the page and event
        // tracking below run on every resume, including a return from another screen.
        dialog?.let {
            origin?.let { origin -> AppTracker.getInstance().bottomSheetImpression(origin) }
        }
        AppTracker.getInstance().trackPage(TrackingPage.PRODUCT_PAGE_RATING)
        Analytics.trackEvent("Account", "Ratings form", "Ratings form")
    }

    override fun onNavigatorSet(navigator: ActivityNavigator?) {
        // No-op
    }

    /**
     * Hides all three field errors so that messages from an earlier validation do not remain next
     * to fields that now pass.
     */
    private fun clearFieldErrors() {
        requireView().findViewById<View>(R.id.ic_product_review_title).findViewById<TextView>(R.id.form_field_error_message).visibility = View.GONE
        requireView().findViewById<View>(R.id.ic_product_review_message).findViewById<TextView>(R.id.form_multiline_field_error_message).visibility = View.GONE
        requireView().findViewById<View>(R.id.ic_product_review_username).findViewById<TextView>(R.id.form_field_error_message).visibility = View.GONE
    }

    /**
     * The star message and the review form group are always shown or hidden together.
     */
    private fun setReviewFormVisible(isVisible: Boolean) {
        requireView().findViewById<TextView>(R.id.tv_product_rate_star_message).visibility = if (isVisible) View.VISIBLE else View.GONE
        requireView().findViewById<Group>(R.id.gr_product_review).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Holds the zero-based star index; the rating sent to tracking and the view model is one
     * higher.
     */
    private inner class RatingClickListener(private val stars: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog?.let { dialog ->
                origin?.let { origin ->
                    val rating = stars + 1
                    AppTracker.getInstance().bottomSheetRatingStar(origin, rating)
                }
            }

            // Stars are redrawn at once, before the view model answers with a new state.
            updateRatingStars(stars + 1)
            // The view model gets the product SKU with the one-based rating, such as 3 for the
            // third star.
            viewModel.sendAction(Action.SelectRating(quickRating.product.sku, stars + 1))
        }
    }

    /**
     * Selection is cumulative: a count of 3 selects the first three stars and clears the last two.
     * The count also picks the star message and the comment hint, with 1 and 2 sharing one hint;
     * any other count, such as the 0 sent by Reset, returns after the star update and leaves both
     * unchanged.
     */
    private fun updateRatingStars(stars: Int) {
        requireView().findViewById<ImageView>(R.id.iv_one_star).isSelected = stars in 1..5
        requireView().findViewById<ImageView>(R.id.iv_two_stars).isSelected = stars in 2..5
        requireView().findViewById<ImageView>(R.id.iv_three_stars).isSelected = stars in 3..5
        requireView().findViewById<ImageView>(R.id.iv_four_stars).isSelected = stars in 4..5
        requireView().findViewById<ImageView>(R.id.iv_five_stars).isSelected = stars in 5..5

        val message = requireView().findViewById<TextView>(R.id.tv_product_rate_star_message)
        hint = when (stars) {
            1 -> {
                message.text = getString(R.string.pdv_rating_1_star)
                getString(R.string.pdv_review_comment_12)
            }
            2 -> {
                message.text = getString(R.string.pdv_rating_2_star)
                getString(R.string.pdv_review_comment_12)
            }
            3 -> {
                message.text = getString(R.string.pdv_rating_3_star)
                getString(R.string.pdv_review_comment_3)
            }
            4 -> {
                message.text = getString(R.string.pdv_rating_4_star)
                getString(R.string.pdv_review_comment_4)
            }
            5 -> {
                message.text = getString(R.string.pdv_rating_5_star)
                getString(R.string.pdv_review_comment_5)
            }
            else -> {
                return
            }
        }
    }

    /**
     * Known field keys map to the form include and its error view; the multiline comment field
     * uses its own error view id. Unknown keys are skipped, since return@forEach only moves on to
     * the next entry.
     */
    private fun showFormErrors(errors: Map<String, String>) {
        clearFieldErrors()

        errors.forEach { (field, message) ->
            val fieldId: Int
            val errorViewId: Int
            val errorView: TextView
            when (field) {
                "title" -> {
                    fieldId = R.id.ic_product_review_title
                    errorViewId = R.id.form_field_error_message
                    errorView = requireView().findViewById<View>(fieldId).findViewById(errorViewId)
                }
                "comment" -> {
                    fieldId = R.id.ic_product_review_message
                    errorViewId = R.id.form_multiline_field_error_message
                    errorView = requireView().findViewById<View>(fieldId).findViewById(errorViewId)
                }
                "name" -> {
                    fieldId = R.id.ic_product_review_username
                    errorViewId = R.id.form_field_error_message
                    errorView = requireView().findViewById<View>(fieldId).findViewById(errorViewId)
                }
                else -> return@forEach
            }
            // Reached only for known keys, because each branch assigns errorView and the else
            // branch moves on first.
            errorView.visibility = View.VISIBLE
            errorView.text = message
        }
    }
}
