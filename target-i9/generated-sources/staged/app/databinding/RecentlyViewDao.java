package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RecentlyViewDao implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Root comes last here, unlike the other bindings that take it first.
   */
  public RecentlyViewDao(@NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ConstraintLayout rootView) {
    // Fields are assigned by name, so argument order does not matter beyond the signature.
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
