package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Holder for two text views, primary and secondary, under a ConstraintLayout root.
 */
public final class TwoTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView primary;

  @NonNull
  public final TextView secondary;

  /**
   * The order of the two text arguments matters, since each is stored under its own name.
   */
  public TwoTextBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView primary,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.primary = primary;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
