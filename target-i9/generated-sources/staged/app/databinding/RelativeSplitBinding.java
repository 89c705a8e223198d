package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and its secondary layout. Both are fixed at construction, and getRoot returns the
 * root.
 */
public final class RelativeSplitBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout secondaryLayout;

  public RelativeSplitBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout secondaryLayout) {
    this.rootView = rootView;
    this.secondaryLayout = secondaryLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
