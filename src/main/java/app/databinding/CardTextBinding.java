package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageLoadingBinding productImage;

  @NonNull
  public final CardView tagCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView promotionalBadgeText;

  /**
   * The parameter order differs from the field order: name comes before image, and badge text
   * before tag card. Callers must pass the arguments in this order.
   */
  public CardTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull ImageLoadingBinding productImage, @NonNull TextView promotionalBadgeText,
      @NonNull CardView tagCard) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.tagCard = tagCard;
    this.nameText = nameText;
    this.promotionalBadgeText = promotionalBadgeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
