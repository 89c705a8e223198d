package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * text uses the custom font TextView, while subtitle is android.widget.TextView and so is written
 * fully qualified.
 */
public final class DualTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final android.widget.TextView subtitle;

  public DualTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull android.widget.TextView subtitle) {
    this.rootView = rootView;
    this.text = text;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
