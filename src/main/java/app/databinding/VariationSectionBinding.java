package app.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding of the product page's bundle block (pdv_bundle_block_holder): the bundle's products, its
 * discount badge, saving, price and description, inside a container hidden when the product has no
 * bundle. ProductDetailsAdapter looks the views up and builds it.
 */
public final class VariationSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView badgeCard;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView savingsText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public VariationSectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout container, @NonNull CardView badgeCard, @NonNull TextView badgeText,
      @NonNull TextView savingsText, @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.container = container;
    this.badgeCard = badgeCard;
    this.badgeText = badgeText;
    this.savingsText = savingsText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
