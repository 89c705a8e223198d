package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Binding of a CPR promotion row of the product page (pdv_promotions_cpr_item): its text beside the
 * CPR icon. PromotionsViewHolder looks the views up and builds it.
 */
public final class CprItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cprText;

  public CprItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cprText) {
    this.rootView = rootView;
    this.cprText = cprText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
