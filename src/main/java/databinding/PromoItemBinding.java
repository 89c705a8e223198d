package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding of a promotion row of the product page (pdv_promotions_promo_item): the promotion's icon
 * and label. PromotionsViewHolder looks the views up and builds it.
 */
public final class PromoItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView promoIcon;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView promoText;

  public PromoItemBinding(@NonNull AppCompatImageView promoIcon, @NonNull ConstraintLayout rootView,
      @NonNull TextView promoText) {
    this.promoIcon = promoIcon;
    this.rootView = rootView;
    this.promoText = promoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
