/*
 * Builds a typed holder for the views of the pdv_payment_info_item layout, either by inflating it
 * or from a view already inflated. inflate always ends in bind. bind finds each required child by
 * id and then either returns a complete binding or throws, naming the first id it could not find.
 * The root passed to bind is cast to ConstraintLayout.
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

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Holds the views of a delivery/payment info row of the product page (pdv_payment_info_item). rootView
 * and contentDeliveryPaymentInfoItem are separate ConstraintLayouts, and getRoot returns the outer one.
 */
public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentDeliveryPaymentInfoItem;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView shippingFeeDetails;

  @NonNull
  public final TextView shippingState;

  @NonNull
  public final TextView subtitleDeliveryPaymentInfo;

  public CardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentDeliveryPaymentInfoItem, @NonNull TextView footerText,
      @NonNull AppCompatImageView icon, @NonNull TextView shippingFeeDetails,
      @NonNull TextView shippingState, @NonNull TextView subtitleDeliveryPaymentInfo) {
    this.rootView = rootView;
    this.contentDeliveryPaymentInfoItem = contentDeliveryPaymentInfoItem;
    this.footerText = footerText;
    this.icon = icon;
    this.shippingFeeDetails = shippingFeeDetails;
    this.shippingState = shippingState;
    this.subtitleDeliveryPaymentInfo = subtitleDeliveryPaymentInfo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while the call still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.pdv_payment_info_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Each view is looked up in turn; id names the first one that is missing.
    int id;
    // A break leaves the block with id still set to the failed lookup, and the lines after the
    // block turn that id into the error message; reaching the return skips them.
    missingId: {
      id = R.id.content_delivery_payment_info_item;
      // findChildViewById searches the views below rootView, and the order of these checks decides
      // which id is reported when several views are absent.
      ConstraintLayout contentDeliveryPaymentInfoItem = ViewBindings.findChildViewById(rootView, id);
      if (contentDeliveryPaymentInfoItem == null) {
        break missingId;
      }
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.shipping_fee_details;
      TextView shippingFeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeDetails == null) {
        break missingId;
      }
      id = R.id.shipping_state;
      TextView shippingState = ViewBindings.findChildViewById(rootView, id);
      if (shippingState == null) {
        break missingId;
      }
      id = R.id.subtitle_delivery_payment_info;
      TextView subtitleDeliveryPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDeliveryPaymentInfo == null) {
        break missingId;
      }
      // The cast runs only after every lookup succeeds, so a missing view is reported before a
      // root of the wrong type can fail the cast.
      return new CardLayoutBinding((ConstraintLayout) rootView, contentDeliveryPaymentInfoItem,
          footerText, icon, shippingFeeDetails, shippingState, subtitleDeliveryPaymentInfo);
    }
    // getResourceName gives the full name in the form package:id/footer_text, so an absent
    // footer_text yields "Missing required view with ID: package:id/footer_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
