/*
 * Holds typed references to the views of one inflated row: an AddCartView, a Space, three
 * custom-font TextViews and a StockInfoView, all under a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind, which resolves each child by id and then builds the binding
 * through the constructor. getRoot returns that same root. A binding is only produced when every
 * listed child exists, so callers can read each field without a null check.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.mobile.components.stock.StockInfoView;
import com.mobile.products.addcartcomponent.AddCartView;
import com.zando.android.app.R;

public final class AddCartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddCartView addCartView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView textView61;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final StockInfoView ucProductListingInfo;

  public AddCartBinding(@NonNull ConstraintLayout rootView, @NonNull AddCartView addCartView,
      @NonNull Space spacer, @NonNull TextView textView61, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull StockInfoView ucProductListingInfo) {
    this.rootView = rootView;
    this.addCartView = addCartView;
    this.spacer = spacer;
    this.textView61 = textView61;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.ucProductListingInfo = ucProductListingInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the available variation row with quantity controls
   * (bottom_sheet_available_variation_add_remove_cart_item) of the variation picker.
   */
  @NonNull
  public static AddCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching happens
    // only below, so attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_available_variation_add_remove_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static AddCartBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.add_cart_view;
      AddCartView addCartView = ViewBindings.findChildViewById(rootView, id);
      if (addCartView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.text_view61;
      TextView textView61 = ViewBindings.findChildViewById(rootView, id);
      if (textView61 == null) {
        break missingId;
      }

      id = R.id.text_view7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.uc_product_listing_info;
      StockInfoView ucProductListingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ucProductListingInfo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new AddCartBinding((ConstraintLayout) rootView, addCartView, spacer, textView61, textView7,
          textView8, ucProductListingInfo);
    }
    // Reached only through break missingId, with id still holding the lookup that returned null.
    // For example, if add_cart_view, spacer and text_view61 are found but text_view7 is absent,
    // the message names text_view7 and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
