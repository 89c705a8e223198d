/*
 * Fills a shared error layout with one of several error screens chosen by an integer code, then
 * makes the layout visible. showErrorState builds an ErrorStateBinder over the same container. The
 * binder sets the image, headline and detail text and hides the retry button, so the cases that
 * use it show that button again afterwards and restyle it. Both constructors reject a null
 * container with IllegalStateException, and only the first one fills products.
 */
package app.checkout.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.mobile.newFramework.objects.product.RecommendedProdsValidated;
import com.mobile.newFramework.objects.product.pojo.ProductRegular;
import com.mobile.utils.compoundviews.LoadingRetryButton;
import com.zando.android.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays error states inside the given error layout.
 */
public final class ErrorStateView {

	/**
	 * Root that every lookup in showErrorState and the binder searches; those lookups expect it to
	 * hold the fragment_root_error_* views.
	 */
	public final ViewGroup container;
	/**
	 * Five empty ProductRegular entries when built with showPlaceholders, an empty list otherwise,
	 * and null when built from a NestedScrollView.
	 */
	public List<ProductRegular> products;

	public ErrorStateView(ViewGroup container, boolean showPlaceholders) {
		this.container = container;
		// The field is assigned before the check, but the exception stops construction, so no
		// instance is left holding a null container.
		if (container == null) {
			throw new IllegalStateException("Error Layout not initialized");
		}
		final List<ProductRegular> productsList = new ArrayList<>();

		if (showPlaceholders) {
			for (int i = 0; i < 5; i++) {
				productsList.add(new ProductRegular());
			}
		}
		new RecommendedProdsValidated("", productsList, true);
		products = productsList;
	}

	public ErrorStateView(final NestedScrollView customErrorLayout) {
		container = customErrorLayout;
		if (container == null) {
			throw new IllegalStateException("Error Layout not initialized");
		}
	}

	/**
	 * errorType selects the screen; lifeCycleOwner is handed to the retry button in every handled
	 * case.
	 */
	public void showErrorState(int errorType, final LifecycleOwner lifeCycleOwner) {
		final ErrorStateBinder binder = new ErrorStateBinder(container);
		final int tryAgainText = R.string.try_again_retry;
		// Codes other than 1, 2, 7, 15 and 16 match no case, so the layout is only made visible
		// with whatever content it already had.
		switch (errorType) {

			// No connection: the image and texts come from the binder, then the button gets the
			// try-again text, white text and the primary drawable background. It must be shown
			// again because showErrorMessage hid it.
			case 1:
				binder.showErrorMessage(R.drawable.img_connect, R.string.error_no_connection, R.string.internet_no_connection_details_label);
				final LoadingRetryButton noConnectButton = container.findViewById(R.id.fragment_root_error_button);
				noConnectButton.setButtonText(tryAgainText);
				binder.tintRetryButton();
				noConnectButton.setButtonBackground(R.drawable.background_pktheme_primary);
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.VISIBLE);
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.VISIBLE);
				final LoadingRetryButton liveChatNoConnectButton = container.findViewById(R.id.fragment_root_error_button);
				liveChatNoConnectButton.setLifeCycleOwner(lifeCycleOwner);
				liveChatNoConnectButton.setAnimated(true);
				break;
			// Codes 2 and 7 share one screen, filled directly rather than through the binder so
			// the detail label can be INVISIBLE, which keeps its space in the layout instead of
			// collapsing it as GONE would.
			case 2:
			case 7: {
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.GONE);

				final ImageView errorImage = container.findViewById(R.id.fragment_root_error_image);
				errorImage.setVisibility(View.VISIBLE);
				errorImage.setImageResource(R.drawable.ic_warning);

				final TextView errorLabel = container.findViewById(R.id.fragment_root_error_label);
				errorLabel.setVisibility(View.VISIBLE);
				errorLabel.setText(R.string.error_problem_fetching_data);

				final TextView errorDetailLabel = container.findViewById(R.id.fragment_root_error_details_label);
				errorDetailLabel.setVisibility(View.INVISIBLE);

				final LoadingRetryButton noDataButton = container.findViewById(R.id.fragment_root_error_button);
				// Here the button offers continue-shopping instead of the try-again text.
				noDataButton.setButtonText(R.string.continue_shopping);
				binder.tintRetryButton();
				noDataButton.setButtonBackground(R.color.pkthemeMallPrimary500);
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.VISIBLE);
				final LoadingRetryButton liveChatNoDataButton = (LoadingRetryButton) container.findViewById(R.id.fragment_root_error_button);
				liveChatNoDataButton.setLifeCycleOwner(lifeCycleOwner);
				liveChatNoDataButton.setAnimated(true);
				break;
			}
			// The binder hides the button, and then it is shown again without setting its text or
			// background, so it keeps whatever text and background it had before this call.
			case 15:
				binder.showErrorMessage(R.drawable.svg_warning_main, R.string.oops_something_went_wrong, R.string.Please_try_again_later);
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.VISIBLE);
				final LoadingRetryButton unhandledScreen = container.findViewById(R.id.fragment_root_error_button);
				unhandledScreen.setLifeCycleOwner(lifeCycleOwner);
				unhandledScreen.setAnimated(true);
				break;
			// Live chat unavailable: the same button setup as code 1, except that the background
			// is a colour resource.
			case 16:
				binder.showErrorMessage(R.drawable.svg_no_live_chat, R.string.error_live_chat_not_available, R.string.Please_try_again_later);
				((LoadingRetryButton) container.findViewById(R.id.fragment_root_error_button)).setButtonText(tryAgainText);
				binder.tintRetryButton();
				((LoadingRetryButton) container.findViewById(R.id.fragment_root_error_button)).setButtonBackground(R.color.pkthemeMallPrimary500);
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.VISIBLE);
				container.findViewById(R.id.fragment_root_error_button).setVisibility(View.VISIBLE);
				final LoadingRetryButton errorRetryButton = container.findViewById(R.id.fragment_root_error_button);
				errorRetryButton.setLifeCycleOwner(lifeCycleOwner);
				errorRetryButton.setAnimated(true);
				break;
		}
		container.setVisibility(View.VISIBLE);
	}

	public static final class ErrorStateBinder {
		public final View view;

		public ErrorStateBinder(ViewGroup container) {
			view = container;
		}

		/**
		 * Resolves the white colour resource through the container's context and applies it to the
		 * retry button's text.
		 */
		public void tintRetryButton() {
			((LoadingRetryButton) view.findViewById(R.id.fragment_root_error_button)).setTextButtonColor(ContextCompat.getColor(view.getContext(), R.color.pkthemeWhite));
		}

		/**
		 * Hides the retry button first, so callers that need it must make it visible after this
		 * call; the image, label and detail views are made visible and given the three resource
		 * ids.
		 */
		public void showErrorMessage(@DrawableRes int errorImage, @StringRes int errorLabel, @StringRes int errorDetails) {
			view.findViewById(R.id.fragment_root_error_button).setVisibility(View.GONE);

			final ImageView errorImageView = view.findViewById(R.id.fragment_root_error_image);
			errorImageView.setVisibility(View.VISIBLE);
			errorImageView.setImageResource(errorImage);

			final TextView errorLabelView = view.findViewById(R.id.fragment_root_error_label);
			errorLabelView.setVisibility(View.VISIBLE);
			errorLabelView.setText(errorLabel);

			final TextView errorDetailView = view.findViewById(R.id.fragment_root_error_details_label);
			errorDetailView.setVisibility(View.VISIBLE);
			errorDetailView.setText(errorDetails);
		}
	}
}
