package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class TextImageLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor takes titleText before arrowImage, which differs from the field order.
   * Positional callers must follow the parameter order shown here.
   */
  public TextImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView arrowImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
