package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the divider between the CPR promotions and the other promotions of the product page
 * (pdv_promotions_cpr_promo_divider). The layout is a single view, root and divider at once.
 */
public final class PdvPromotionsCprPromoDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  public PdvPromotionsCprPromoDividerBinding(@NonNull View rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
