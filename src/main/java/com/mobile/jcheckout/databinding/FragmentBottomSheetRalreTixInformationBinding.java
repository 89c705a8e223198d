/*
 * Holds the views of the pickup station information sheet so its fragment can fill them without
 * looking them up again. inflate builds the layout and passes its root to bind, which looks up the
 * four text views and the close button in order. The first one it cannot find ends binding with an
 * exception naming it.
 */
package com.mobile.jcheckout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jcheckout.R;

/**
 * Views of fragment_bottom_sheet_ralre_tix_information, the sheet that tells about one pickup
 * station: its name, address, opening hours and the ways to pay there, and its close button.
 */
public final class FragmentBottomSheetRalreTixInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationHours;

  @NonNull
  public final TextView tvStationPayments;

  @NonNull
  public final ImageView closeButton;

  private FragmentBottomSheetRalreTixInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvStationName, @NonNull TextView tvStationAddress, @NonNull TextView
          tvStationHours, @NonNull TextView tvStationPayments, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.tvStationName = tvStationName;
    this.tvStationAddress = tvStationAddress;
    this.tvStationHours = tvStationHours;
    this.tvStationPayments = tvStationPayments;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetRalreTixInformationBinding inflate(@NonNull LayoutInflater
      inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's root and not the parent,
    // while the parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_ralre_tix_information, parent,
        false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentBottomSheetRalreTixInformationBinding bind(@NonNull View rootView) {
    // Every break out of this labelled block jumps to the throw with id still set to the view that
    // failed: a missing tv_station_hours leaves id at R.id.tv_station_hours.
    int id = R.id.tv_station_name;
    missingId: {
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }
      id = R.id.tv_station_address;
      TextView tvStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStationAddress == null) {
        break missingId;
      }
      id = R.id.tv_station_hours;
      TextView tvStationHours = ViewBindings.findChildViewById(rootView, id);
      if (tvStationHours == null) {
        break missingId;
      }
      id = R.id.tv_station_payments;
      TextView tvStationPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvStationPayments == null) {
        break missingId;
      }
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new FragmentBottomSheetRalreTixInformationBinding((ConstraintLayout) rootView,
          tvStationName, tvStationAddress, tvStationHours, tvStationPayments, closeButton);
    }
    // getResourceName gives the full resource name, including package and type, so the message
    // shows which layout id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
