package databinding;

import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of one size cell of the product page's size list (pdv_size_simples_adapter):
 * a RelativeLayout root holding the size_text button. SimplesAdapter looks the button up
 * and builds it by hand; it reads rootView and sizeText as fields.
 */
public final class PdvSizeSimplesAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button sizeText;

  public PdvSizeSimplesAdapterBinding(@NonNull RelativeLayout rootView, @NonNull Button sizeText) {
    this.rootView = rootView;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
