package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two cards under a LinearLayout root. The header, thumbnail and price sections are nested
 * bindings.
 */
public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LabelLayoutBinding headerBinding;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final SingleTextBinding thumbnailBinding;

  @NonNull
  public final ContainerBinding priceBinding;

  @NonNull
  public final CardView secondCard;

  /**
   * The nested bindings come before the two cards in the parameter list. firstCard and secondCard
   * share a type, so swapping them compiles.
   */
  public CardPairBinding(@NonNull LinearLayout rootView,
      @NonNull LabelLayoutBinding headerBinding, @NonNull SingleTextBinding thumbnailBinding,
      @NonNull ContainerBinding priceBinding, @NonNull CardView firstCard,
      @NonNull CardView secondCard) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.firstCard = firstCard;
    this.thumbnailBinding = thumbnailBinding;
    this.priceBinding = priceBinding;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
