package databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.ZenteViaSquareItemBinding;
import com.mobile.components.customfontviews.TextView;

/**
 * Binding of a free link in the three two aspect ratio (ratio_three_two_free_links_layout): the image
 * container, the included image with its loading progress, and the title. ZenteViaAdapter looks the
 * views up and builds it.
 */
public final class RatioThreeTwoFreeLinksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ZenteViaSquareItemBinding progressBinding;

  @NonNull
  public final TextView messageText;

  public RatioThreeTwoFreeLinksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ZenteViaSquareItemBinding progressBinding,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.container = container;
    this.progressBinding = progressBinding;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
