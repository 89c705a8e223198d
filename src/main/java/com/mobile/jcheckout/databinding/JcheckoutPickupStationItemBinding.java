/*
 * Holds the five views of one pickup-station row, found by id each time a row is inflated or
 * bound. inflate creates the row and passes its root to bind. bind looks the views up in order and
 * returns a binding holding them all, or throws naming the first missing id.
 */
package com.mobile.jcheckout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jcheckout.R;

/**
 * Views of jcheckout_pickup_station_item, one pickup station of the checkout's list: the radio
 * button with its name, its address, opening hours and delivery fee, and the information icon.
 */
public final class JcheckoutPickupStationItemBinding implements ViewBinding {
  /**
   * The row's root, exposed through getRoot as the ConstraintLayout bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbPickupStation;

  @NonNull
  public final TextView tvPickupStationAddress;

  @NonNull
  public final TextView tvPickupStationHours;

  @NonNull
  public final TextView tvPickupStationFee;

  @NonNull
  public final ImageView ivPickupStationInfo;

  /**
   * Reached only from bind once all five lookups succeed, so every field is non-null.
   */
  private JcheckoutPickupStationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbPickupStation, @NonNull TextView tvPickupStationAddress, @NonNull
          TextView tvPickupStationHours, @NonNull TextView tvPickupStationFee, @NonNull ImageView
          ivPickupStationInfo) {
    this.rootView = rootView;
    this.rbPickupStation = rbPickupStation;
    this.tvPickupStationAddress = tvPickupStationAddress;
    this.tvPickupStationHours = tvPickupStationHours;
    this.tvPickupStationFee = tvPickupStationFee;
    this.ivPickupStationInfo = ivPickupStationInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JcheckoutPickupStationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent but returns the row's own root
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.jcheckout_pickup_station_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static JcheckoutPickupStationItemBinding bind(@NonNull View rootView) {
    int id = R.id.rb_pickup_station;
    // Each break leaves the block for the throw with id set to the view not found. For a row
    // lacking tv_pickup_station_fee, the first three lookups pass and iv_pickup_station_info is
    // never searched.
    missingId: {
      RadioButton rbPickupStation = ViewBindings.findChildViewById(rootView, id);
      if (rbPickupStation == null) {
        break missingId;
      }
      id = R.id.tv_pickup_station_address;
      TextView tvPickupStationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupStationAddress == null) {
        break missingId;
      }
      id = R.id.tv_pickup_station_hours;
      TextView tvPickupStationHours = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupStationHours == null) {
        break missingId;
      }
      id = R.id.tv_pickup_station_fee;
      TextView tvPickupStationFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupStationFee == null) {
        break missingId;
      }
      id = R.id.iv_pickup_station_info;
      ImageView ivPickupStationInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupStationInfo == null) {
        break missingId;
      }
      // Throws ClassCastException if the row's root is not a ConstraintLayout.
      return new JcheckoutPickupStationItemBinding((ConstraintLayout) rootView,
          rbPickupStation, tvPickupStationAddress, tvPickupStationHours, tvPickupStationFee,
          ivPickupStationInfo);
    }
    // The id becomes its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
