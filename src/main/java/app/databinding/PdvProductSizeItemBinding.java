/*
 * Inflates or binds an offer's variation row, which has a single required text view. Both inflate
 * forms inflate without attaching, attach on request, and pass the root to bind. bind either wraps
 * the root cast to ConstraintLayout together with the size text, or throws naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binding of an offer's variation row (pdv_product_size_item): the selected size, tapped to pick another.
 */
public final class PdvProductSizeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pdvProductSizeText;

  public PdvProductSizeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pdvProductSizeText) {
    this.rootView = rootView;
    this.pdvProductSizeText = pdvProductSizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdvProductSizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses no parent, so the row gets no layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdvProductSizeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never done by the inflater itself; only the explicit addView below attaches the
    // row.
    View root = inflater.inflate(R.layout.pdv_product_size_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdvProductSizeItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    // With a single child the labeled block makes only one check. break skips the return and leads
    // to the throw.
    missingId: {
      id = R.id.pdv_product_size_text;
      TextView pdvProductSizeText = ViewBindings.findChildViewById(rootView, id);
      if (pdvProductSizeText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new PdvProductSizeItemBinding((ConstraintLayout) rootView, pdvProductSizeText);
    }
    // id still holds the size text's id here, because that is the only view this method looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
