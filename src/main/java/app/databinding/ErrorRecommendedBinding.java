/*
 * Binds an error screen that shows an image-and-text error block, a retry button and
 * recommendation sections inside a scroll view. bind looks up each required view in a fixed order,
 * building the nested error info binding from the children of its layout. It returns a binding
 * that exposes only the scroll root, that nested binding and the retry button. A missing view ends
 * the lookup and raises an exception naming that view's resource.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.mobile.components.recycler.HorizontalListView;
import com.mobile.utils.compoundviews.LoadingRetryButton;
import com.zando.android.app.R;

public final class ErrorRecommendedBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;

  @NonNull public final ImageTextBinding3 errorInfo;

  @NonNull public final LoadingRetryButton retryButton;

  public ErrorRecommendedBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageTextBinding3 errorInfo, @NonNull LoadingRetryButton retryButton) {
    this.rootView = rootView;
    this.errorInfo = errorInfo;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRecommendedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds the id of the missing
    // view and the code after the block can name it.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw; every successful path
    // returns from inside it.
    missingId: {
      id = R.id.continue_shopping_button;
      Button continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.error_info_layout_id;
      View errorInfoLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (errorInfoLayoutId == null) {
        break missingId;
      }

      id = R.id.fragment_root_error_details_label;
      // These three lookups search only inside the error info layout, not the whole root, so the
      // views must be its descendants.
      TextView fragmentRootErrorDetailsLabel = ViewBindings.findChildViewById(errorInfoLayoutId, id);
      if (fragmentRootErrorDetailsLabel == null) {
        break missingId;
      }

      id = R.id.fragment_root_error_image;
      ImageView fragmentRootErrorImage = ViewBindings.findChildViewById(errorInfoLayoutId, id);
      if (fragmentRootErrorImage == null) {
        break missingId;
      }

      id = R.id.fragment_root_error_label;
      TextView fragmentRootErrorLabel = ViewBindings.findChildViewById(errorInfoLayoutId, id);
      if (fragmentRootErrorLabel == null) {
        break missingId;
      }
      // The error info layout must be a LinearLayout; any other type throws ClassCastException
      // rather than the missing-view error.
      ImageTextBinding3 binding_errorInfo = new ImageTextBinding3((LinearLayout) errorInfoLayoutId,
          fragmentRootErrorDetailsLabel, fragmentRootErrorImage, fragmentRootErrorLabel);

      id = R.id.fragment_root_error_button;
      LoadingRetryButton fragmentRootErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRootErrorButton == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView, or this cast fails.
      NestedScrollView rootCarouselTeaser = (NestedScrollView) rootView;

      id = R.id.recently_viewed_container;
      // The recently viewed and recommended products containers must both exist for bind to
      // return, although neither is kept in the result.
      View recentlyViewedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedContainer == null) {
        break missingId;
      }
      int defaultFlags = RecentlyViewedBaseBinding.DEFAULT_VALUE;
      // Binds the recently viewed container as the layout named in its binding tag, using the
      // default binding component.
      RecentlyViewedBaseBinding bindingRecentlyViewed = (RecentlyViewedBaseBinding) DataBindingUtil.bind(
          recentlyViewedContainer, DataBindingUtil.getDefaultComponent());

      id = R.id.recommended_products_container;
      View recommendedProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedProductsContainer == null) {
        break missingId;
      }

      id = R.id.home_teaser_top_seller_section_title;
      TextView homeTeaserTopSellerSectionTitle = ViewBindings.findChildViewById(recommendedProductsContainer, id);
      if (homeTeaserTopSellerSectionTitle == null) {
        break missingId;
      }

      id = R.id.home_teaser_top_sellers_horizontal_list;
      HorizontalListView homeTeaserTopSellersHorizontalList = ViewBindings.findChildViewById(recommendedProductsContainer, id);
      if (homeTeaserTopSellersHorizontalList == null) {
        break missingId;
      }

      ConstraintLayout recommendedProductsLayout = (ConstraintLayout) recommendedProductsContainer;

      id = R.id.teaser_see_all_button;
      Button teaserSeeAllButton = ViewBindings.findChildViewById(recommendedProductsContainer, id);
      if (teaserSeeAllButton == null) {
        break missingId;
      }

      // Reached only when all eleven lookups above have found their views.
      return new ErrorRecommendedBinding(rootCarouselTeaser, binding_errorInfo,
          fragmentRootErrorButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if fragment_root_error_image is absent, id still holds that id when the block is
    // left, and the message ends with its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
