package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Only the root ConstraintLayout and the divider are exposed as fields.
 */
public final class SimpleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Performs no lookup; all arguments must be resolved beforehand.
   */
  public SimpleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
      @NonNull ImageView end, @NonNull View divider, @NonNull TextView start,
      @NonNull TextView center) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
