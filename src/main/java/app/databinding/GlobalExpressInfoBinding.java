/*
 * Inflates or binds an offer's shipping badge layout and exposes its two image views. inflate
 * inflates without attaching, adds the root to the parent on request, and passes the root to bind.
 * bind checks both children in turn and builds the binding only when both exist; otherwise it
 * throws, naming the missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.R;

/**
 * Binding of an offer's shipping badge (global_express_info): the shipping icon beside the shop-first or
 * shop-global logo.
 */
public final class GlobalExpressInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView shippingImageView;

  @NonNull
  public final AppCompatImageView logoImageView;

  public GlobalExpressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView shippingImageView, @NonNull AppCompatImageView logoImageView) {
    this.rootView = rootView;
    this.shippingImageView = shippingImageView;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is never
    // attached. The caller must set params when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalExpressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here, so the attaching is done only by the explicit addView below.
    View root = inflater.inflate(R.layout.global_express_info, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true throws a NullPointerException at
      // this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalExpressInfoBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    // break leaves the block with id set to the view that was not found, so the code after the
    // block reports it.
    missingId: {
      id = R.id.shipping_image_view;
      AppCompatImageView shippingImageView = ViewBindings.findChildViewById(rootView, id);
      if (shippingImageView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new GlobalExpressInfoBinding((ConstraintLayout) rootView, shippingImageView, logoImageView);
    }
    // Reached only through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
