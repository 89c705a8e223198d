/*
 * Binds one inflated layout with a LinearLayout root. bind finds each required view under the
 * root, throws NullPointerException naming the first missing id, and passes the views it found to
 * the constructor, which only stores them. Views inside included layouts are searched under that
 * include's root and wrapped in ProgressImageBinding, RatingStarsBinding or ReviewMessageBinding,
 * while the two form fields are bound through FormFieldBinding.bind. The lookups run in a fixed
 * order, so that order decides which missing id a broken layout reports. Casting the root and the
 * include roots throws ClassCastException when the layout uses other view types.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.zando.android.app.R;

/**
 * Layout of Review and Rating a Product
 */
public final class NavigationBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind gets it by casting the view it was given to LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Found by the id bt_submit_review under the root.
     */
    @NonNull
    public final Button submitButton;

    /**
     * A ConstraintLayout Group, which applies visibility to all the views it references at once.
     * Found by gr_product_review.
     */
    @NonNull
    public final Group reviewGroup;

    /**
     * Wraps the ic_prod_image include: its FrameLayout root, the image view and the loading
     * progress bar.
     */
    @NonNull
    public final ProgressImageBinding productImageBinding;

    /**
     * Wraps the ic_product_rating_bar include and its five star image views.
     */
    @NonNull
    public final RatingStarsBinding ratingStarsBinding;

    /**
     * Wraps the ic_product_review_message include: its error message, multiline edit field and
     * title.
     */
    @NonNull
    public final ReviewMessageBinding reviewMessageBinding;

    /**
     * Built by FormFieldBinding.bind from the ic_product_review_title include.
     */
    @NonNull
    public final FormFieldBinding reviewTitleBinding;

    /**
     * Built by FormFieldBinding.bind from the ic_product_review_username include.
     */
    @NonNull
    public final FormFieldBinding reviewUsernameBinding;

    /**
     * Found by iv_close_notification.
     */
    @NonNull
    public final AppCompatImageView closeNotificationButton;

    /**
     * Found by iv_pop_up_close.
     */
    @NonNull
    public final AppCompatImageView popupCloseButton;

    /**
     * Found by pop_up_toolbar.
     */
    @NonNull
    public final ConstraintLayout popupToolbar;

    /**
     * Found by pop_up_warning.
     */
    @NonNull
    public final CustomToastLikeView popupWarningView;

    /**
     * Found by tv_container_review_title.
     */
    @NonNull
    public final TextView reviewTitleText;

    /**
     * Found by tv_product_rate_star_message.
     */
    @NonNull
    public final TextView starMessageText;

    /**
     * Found by tv_rating_quick_product_name.
     */
    @NonNull
    public final TextView productNameText;

    /**
     * Found by v_line_separator.
     */
    @NonNull
    public final View separatorView;

    /**
     * Stores all sixteen references without checking them. Arguments are positional, and several
     * share a type (the two FormFieldBindings, the two AppCompatImageViews, the three TextViews),
     * so swapping two of them still compiles but binds the wrong view.
     */
    public NavigationBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Button submitButton,
            @NonNull Group reviewGroup,
            @NonNull ProgressImageBinding productImageBinding,
            @NonNull RatingStarsBinding ratingStarsBinding,
            @NonNull ReviewMessageBinding reviewMessageBinding,
            @NonNull FormFieldBinding reviewTitleBinding,
            @NonNull FormFieldBinding reviewUsernameBinding,
            @NonNull AppCompatImageView closeNotificationButton,
            @NonNull AppCompatImageView popupCloseButton,
            @NonNull ConstraintLayout popupToolbar,
            @NonNull CustomToastLikeView popupWarningView,
            @NonNull TextView reviewTitleText,
            @NonNull TextView starMessageText,
            @NonNull TextView productNameText,
            @NonNull View separatorView) {
        this.rootLayout = rootLayout;
        this.submitButton              = submitButton;
        this.reviewGroup               = reviewGroup;
        this.productImageBinding       = productImageBinding;
        this.ratingStarsBinding        = ratingStarsBinding;
        this.reviewMessageBinding      = reviewMessageBinding;
        this.reviewTitleBinding        = reviewTitleBinding;
        this.reviewUsernameBinding     = reviewUsernameBinding;
        this.closeNotificationButton = closeNotificationButton;
        this.popupCloseButton          = popupCloseButton;
        this.popupToolbar              = popupToolbar;
        this.popupWarningView          = popupWarningView;
        this.reviewTitleText           = reviewTitleText;
        this.starMessageText           = starMessageText;
        this.productNameText           = productNameText;
        this.separatorView             = separatorView;
    }

    /**
     * Gives the view binding contract access to the LinearLayout root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }


    /**
     * Works on a view that is already inflated. It neither inflates nor attaches anything, and
     * either returns a complete binding or throws.
     */
    @NonNull
    public static NavigationBinding bind(@NonNull View rootView) {

        // findChildViewById searches the views beneath rootView. A null result means the layout
        // lacks this id, and the exception message includes its resource name to point at it.
        Button submitButton = ViewBindings.findChildViewById(rootView, R.id.bt_submit_review);
        if (submitButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.bt_submit_review)));
        }

        ConstraintLayout reviewProductRatingLayout = ViewBindings.findChildViewById(rootView, R.id.cl_rate_product_header);
        if (reviewProductRatingLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.cl_rate_product_header)));
        }

        ConstraintLayout starRatingLayout = ViewBindings.findChildViewById(rootView, R.id.cl_rate_product_stars);
        if (starRatingLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.cl_rate_product_stars)));
        }

        ConstraintLayout reviewAndRatingContainerLayout = ViewBindings.findChildViewById(rootView, R.id.cl_review_product_container);
        if (reviewAndRatingContainerLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.cl_review_product_container)));
        }

        // The Group itself is a required view, so a layout without it fails here even if the views
        // it references exist.
        Group reviewGroup = ViewBindings.findChildViewById(rootView, R.id.gr_product_review);
        if (reviewGroup == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.gr_product_review)));
        }

        // The include root is kept as a plain View for the nested lookups and is cast to
        // FrameLayout only when the wrapper is built.
        View productImageView = ViewBindings.findChildViewById(rootView, R.id.ic_prod_image);
        if (productImageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.ic_prod_image)));
        }

        // Looked up before the image, but ProgressImageBinding takes the image first and the
        // progress bar second.
        ProgressBar productImageProgress = ViewBindings.findChildViewById(productImageView, R.id.image_loading_progress);
        // Searching under productImageView keeps this lookup inside the image include rather than
        // the whole layout.
        if (productImageProgress == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(productImageView.getResources().getResourceName(R.id.image_loading_progress)));
        }

        ImageView productImage = ViewBindings.findChildViewById(productImageView, R.id.image_view);
        if (productImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(productImageView.getResources().getResourceName(R.id.image_view)));
        }
        // Throws ClassCastException if the ic_prod_image include root is not a FrameLayout.
        ProgressImageBinding productImageBinding = new ProgressImageBinding((FrameLayout) productImageView,
                productImage,
                productImageProgress);

        // The rating bar include root is checked before any of its five stars are searched for.
        View ratingStarsView = ViewBindings.findChildViewById(rootView, R.id.ic_product_rating_bar);
        if (ratingStarsView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ic_product_rating_bar)));
        }

        // The stars are looked up under the rating bar include and passed to RatingStarsBinding in
        // the order found: five, four, one, three, two.
        ImageView fiveStarsImageView = ViewBindings.findChildViewById(ratingStarsView, R.id.iv_five_stars);
        if (fiveStarsImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ratingStarsView.getResources().getResourceName(R.id.iv_five_stars)));
        }

        ImageView fourStarsImageView = ViewBindings.findChildViewById(ratingStarsView, R.id.iv_four_stars);
        if (fourStarsImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ratingStarsView.getResources().getResourceName(R.id.iv_four_stars)));
        }

        ImageView oneStarImageView = ViewBindings.findChildViewById(ratingStarsView, R.id.iv_one_star);
        if (oneStarImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ratingStarsView.getResources().getResourceName(R.id.iv_one_star)));
        }

        ImageView threeStarsImageView = ViewBindings.findChildViewById(ratingStarsView, R.id.iv_three_stars);
        if (threeStarsImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ratingStarsView.getResources().getResourceName(R.id.iv_three_stars)));
        }

        ImageView twoStarImageView = ViewBindings.findChildViewById(ratingStarsView, R.id.iv_two_stars);
        if (twoStarImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(ratingStarsView.getResources().getResourceName(R.id.iv_two_stars)));
        }
        // Throws ClassCastException if the rating bar include root is not a ConstraintLayout.
        RatingStarsBinding ratingStarsBinding = new RatingStarsBinding((ConstraintLayout) ratingStarsView,
                fiveStarsImageView,
                fourStarsImageView,
                oneStarImageView,
                threeStarsImageView,
                twoStarImageView);

        // The review message include root is found first so its three children can be searched
        // beneath it.
        View reviewMessageView = ViewBindings.findChildViewById(rootView, R.id.ic_product_review_message);
        if (reviewMessageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ic_product_review_message)));
        }

        // Error text, edit field and title are found in that order and passed to
        // ReviewMessageBinding in that same order after the cast root.
        TextView reviewMessageErrorText = ViewBindings.findChildViewById(reviewMessageView, R.id.form_multiline_field_error_message);
        if (reviewMessageErrorText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(reviewMessageView.getResources().getResourceName(R.id.form_multiline_field_error_message)));
        }

        EditText reviewMessageEdit = ViewBindings.findChildViewById(reviewMessageView, R.id.text_field_multiline);
        if (reviewMessageEdit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(reviewMessageView.getResources().getResourceName(R.id.text_field_multiline)));
        }

        TextView reviewMessageText = ViewBindings.findChildViewById(reviewMessageView, R.id.text_field_multiline_title);
        if (reviewMessageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(reviewMessageView.getResources().getResourceName(R.id.text_field_multiline_title)));
        }

        // Throws ClassCastException if the review message include root is not a ConstraintLayout.
        ReviewMessageBinding reviewMessageBinding = new ReviewMessageBinding((ConstraintLayout) reviewMessageView, reviewMessageErrorText, reviewMessageEdit, reviewMessageText);

        // Only the include root is checked here; a missing include stops bind before
        // FormFieldBinding.bind runs.
        View reviewTitleView = ViewBindings.findChildViewById(rootView, R.id.ic_product_review_title);
        if (reviewTitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ic_product_review_title)));
        }

        // FormFieldBinding.bind runs its own required-view checks inside this include.
        FormFieldBinding reviewTitleBinding = FormFieldBinding.bind(reviewTitleView);

        View reviewUsernameView = ViewBindings.findChildViewById(rootView, R.id.ic_product_review_username);
        if (reviewUsernameView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ic_product_review_username)));
        }

        // The username include follows the same path as the title include, so a fault inside it is
        // reported from FormFieldBinding.bind rather than from this method.
        FormFieldBinding reviewUsernameBinding = FormFieldBinding.bind(reviewUsernameView);

        // Found directly under the root, outside any include.
        AppCompatImageView closeNotificationButton = ViewBindings.findChildViewById(rootView, R.id.iv_close_notification);
        if (closeNotificationButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close_notification)));
        }

        AppCompatImageView popUpCloseButton = ViewBindings.findChildViewById(rootView, R.id.iv_pop_up_close);
        if (popUpCloseButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_pop_up_close)));
        }

        ScrollView popUpToolbarScrollView = ViewBindings.findChildViewById(rootView, R.id.noNestedScrollView);
        if (popUpToolbarScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.noNestedScrollView)));
        }

        // Stored as popupToolbar.
        ConstraintLayout popupToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.pop_up_toolbar);
        if (popupToolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pop_up_toolbar)));
        }

        // Stored as popupWarningView.
        CustomToastLikeView popUpWarningView = ViewBindings.findChildViewById(rootView, R.id.pop_up_warning);
        if (popUpWarningView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.pop_up_warning)));
        }

        // Stored as reviewTitleText.
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_container_review_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_container_review_title)));
        }

        // Stored as starMessageText.
        TextView starMessageText = ViewBindings.findChildViewById(rootView, R.id.tv_product_rate_star_message);
        if (starMessageText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_product_rate_star_message)));
        }

        TextView starTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_product_rate_star_title);
        if (starTitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_product_rate_star_title)));
        }

        TextView rateProductText = ViewBindings.findChildViewById(rootView, R.id.tv_product_rate_title);
        if (rateProductText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_product_rate_title)));
        }

        // Stored as productNameText.
        TextView productNameText = ViewBindings.findChildViewById(rootView, R.id.tv_rating_quick_product_name);
        if (productNameText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tv_rating_quick_product_name)));
        }

        // Looked up as a plain View, so any view type with this id is accepted.
        View separator = ViewBindings.findChildViewById(rootView, R.id.v_line_separator);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.v_line_separator)));
        }

        // The order here must match the constructor's parameters. The root cast throws
        // ClassCastException if the layout root is not a LinearLayout.
        return new NavigationBinding((LinearLayout) rootView,
                submitButton,
                reviewGroup,
                productImageBinding,
                ratingStarsBinding,
                reviewMessageBinding,
                reviewTitleBinding,
                reviewUsernameBinding,
                closeNotificationButton,
                popUpCloseButton,
                popupToolbarLayout,
                popUpWarningView,
                titleText,
                starMessageText,
                productNameText,
                separator);
    }

}
