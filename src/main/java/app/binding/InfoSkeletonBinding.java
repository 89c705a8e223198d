package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Views of the loading skeleton of the order summary. The adapter looks each view up
 * and builds this holder itself.
 */
public final class InfoSkeletonBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator10;

  @NonNull
  public final View separator3;

  @NonNull
  public final View separator9;

  public InfoSkeletonBinding(@NonNull View separator1,
      @NonNull View separator10,
      @NonNull View separator3,
      @NonNull View separator9,
      @NonNull ShimmerFrameLayout rootView) {
    this.separator1 = separator1;
    this.separator10 = separator10;
    this.separator3 = separator3;
    this.separator9 = separator9;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }
}
