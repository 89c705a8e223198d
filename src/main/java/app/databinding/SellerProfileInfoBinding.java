package app.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding of the seller profile's info block (catalog_seller_profile_info): country of origin, time
 * selling on the shop and successful sales. SellerAdapter looks the views up and builds it.
 */
public final class SellerProfileInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryOfOrigin;

  @NonNull
  public final TextView sellingOnGaltetia;

  @NonNull
  public final TextView successfulSales;

  public SellerProfileInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countryOfOrigin,
      @NonNull TextView sellingOnGaltetia, @NonNull TextView successfulSales) {
    this.rootView = rootView;
    this.countryOfOrigin = countryOfOrigin;
    this.sellingOnGaltetia = sellingOnGaltetia;
    this.successfulSales = successfulSales;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
