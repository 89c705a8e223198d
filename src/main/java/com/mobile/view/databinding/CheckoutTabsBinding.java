/*
 * Binds the steps widget's three labels to typed fields. inflate always inflates detached and adds
 * the root to parent itself when asked. bind looks each label up under the root and checks it
 * before building the instance, so any binding it returns has every field set.
 */
package com.mobile.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.R;

/**
 * Views of checkout_tabs, the old checkout's steps widget: the delivery, payment and summary
 * labels.
 */
public final class CheckoutTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryLabel;

  @NonNull
  public final TextView paymentLabel;

  @NonNull
  public final TextView summaryLabel;

  private CheckoutTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView deliveryLabel,
      @NonNull TextView paymentLabel, @NonNull TextView summaryLabel) {
    this.rootView = rootView;
    this.deliveryLabel = deliveryLabel;
    this.paymentLabel = paymentLabel;
    this.summaryLabel = summaryLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root rather than parent. parent must
    // be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.checkout_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static CheckoutTabsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a failed check it still holds the id of the label
    // that was missing.
    id = R.id.delivery_label;
    TextView deliveryLabel = ViewBindings.findChildViewById(rootView, id);
    if (deliveryLabel != null) {
      id = R.id.payment_label;
      TextView paymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentLabel != null) {
        id = R.id.summary_label;
        TextView summaryLabel = ViewBindings.findChildViewById(rootView, id);
        if (summaryLabel != null) {
          // The cast expects the layout root to be a LinearLayout; any other root type throws a
          // ClassCastException here.
          return new CheckoutTabsBinding((LinearLayout) rootView, deliveryLabel, paymentLabel, summaryLabel);
        }
      }
    }
    // Reached only on a missing label. The name comes in the form package:id/payment_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
