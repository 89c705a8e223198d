package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Root shimmer layout with one placeholder child. Offers no inflate; the caller must provide both
 * views.
 */
public final class ShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View placeholder;

  public ShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
