package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the sizes part of the product page's simples block (pdv_simples_container): the size
 * label, the list of sizes, the size guide link and the back-in-stock reminder link.
 * ProductDetailsAdapter looks the views up and builds it.
 */
public final class SimplesContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final com.mobile.components.customfontviews.TextView sizeGuideText;

  @NonNull
  public final com.mobile.components.customfontviews.TextView sizeText;

  @NonNull
  public final RecyclerView simplesList;

  @NonNull
  public final TextView tvStockReminderRedirect;

  public SimplesContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull com.mobile.components.customfontviews.TextView sizeGuideText,
      @NonNull com.mobile.components.customfontviews.TextView sizeText,
      @NonNull RecyclerView simplesList, @NonNull TextView tvStockReminderRedirect) {
    this.rootView = rootView;
    this.sizeGuideText = sizeGuideText;
    this.sizeText = sizeText;
    this.simplesList = simplesList;
    this.tvStockReminderRedirect = tvStockReminderRedirect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
