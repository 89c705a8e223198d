/*
 * Binds the retry error layout. It finds the included error-info root and the retry button, wraps
 * the info part in its own binding through ImageTextBinding3.bind, and throws a
 * NullPointerException naming the first id that is missing. There is no inflate, so the layout
 * must already be inflated before bind is called.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.utils.compoundviews.LoadingRetryButton;
import com.zando.android.app.R;

/**
 * View binding for error_view_retry: the error info block (image, label, details) above the retry
 * button.
 */
public final class IncludedContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageTextBinding3 errorInfo;

  @NonNull
  public final LoadingRetryButton fragmentRootErrorButton;

  public IncludedContentBinding(@NonNull LinearLayout rootView, @NonNull ImageTextBinding3 errorInfo,
      @NonNull LoadingRetryButton fragmentRootErrorButton) {
    this.rootView = rootView;
    this.errorInfo = errorInfo;
    this.fragmentRootErrorButton = fragmentRootErrorButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    // Nested ifs play the part of the labeled block used elsewhere. id is updated before each
    // lookup, so the throw names the view that failed.
    int id = R.id.error_info_layout_id;
    View errorInfo = ViewBindings.findChildViewById(rootView, id);
    if (errorInfo != null) {
      id = R.id.fragment_root_error_button;
      LoadingRetryButton fragmentRootErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRootErrorButton != null) {
        // ImageTextBinding3.bind runs only after both views here have been found, so its own
        // lookups never run on a layout that is already incomplete.
        return new IncludedContentBinding((LinearLayout) rootView, ImageTextBinding3.bind(errorInfo),
            fragmentRootErrorButton);
      }
    }
    // Reached when either lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
