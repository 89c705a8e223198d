/*
 * Holds the seven views of the pickup-station screen, each found by id once per inflation. inflate
 * creates the layout and hands its root to bind. bind looks the views up in a fixed order and
 * either returns a binding holding them all or throws, naming the first id it could not find.
 */
package com.mobile.jcheckout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.jcheckout.R;

/**
 * Views of fragment_jcheckout_ralre_tix, the checkout's pickup-station screen: the region and city
 * pickers, the station list with its loading skeleton and empty text, the confirm button and the
 * link back to address delivery.
 */
public final class FragmentJcheckoutRalreTixBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spRegion;

  @NonNull
  public final Spinner spCity;

  @NonNull
  public final RecyclerView rvPickupStations;

  @NonNull
  public final RecyclerView rvSkeleton;

  @NonNull
  public final TextView tvEmptyStations;

  @NonNull
  public final Button btnConfirmStation;

  @NonNull
  public final TextView tvChangeToAddress;

  /**
   * Private, so a binding exists only after bind has found every view, and no field is null.
   */
  private FragmentJcheckoutRalreTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull Spinner spRegion, @NonNull Spinner spCity, @NonNull RecyclerView rvPickupStations,
          @NonNull RecyclerView rvSkeleton, @NonNull TextView tvEmptyStations, @NonNull Button
          btnConfirmStation, @NonNull TextView tvChangeToAddress) {
    this.rootView = rootView;
    this.spRegion = spRegion;
    this.spCity = spCity;
    this.rvPickupStations = rvPickupStations;
    this.rvSkeleton = rvSkeleton;
    this.tvEmptyStations = tvEmptyStations;
    this.btnConfirmStation = btnConfirmStation;
    this.tvChangeToAddress = tvChangeToAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJcheckoutRalreTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater takes layout params from parent yet returns the
    // layout's own root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_jcheckout_ralre_tix, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentJcheckoutRalreTixBinding bind(@NonNull View rootView) {
    int id = R.id.sp_region;
    // A break anywhere in this block skips the return and falls through to the throw, with id
    // still holding the lookup that failed. If rv_skeleton is missing, for example, the two
    // spinners and rv_pickup_stations are found and id becomes R.id.rv_skeleton; the three later
    // views are never searched.
    missingId: {
      Spinner spRegion = ViewBindings.findChildViewById(rootView, id);
      if (spRegion == null) {
        break missingId;
      }
      id = R.id.sp_city;
      Spinner spCity = ViewBindings.findChildViewById(rootView, id);
      if (spCity == null) {
        break missingId;
      }
      id = R.id.rv_pickup_stations;
      RecyclerView rvPickupStations = ViewBindings.findChildViewById(rootView, id);
      if (rvPickupStations == null) {
        break missingId;
      }
      id = R.id.rv_skeleton;
      RecyclerView rvSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (rvSkeleton == null) {
        break missingId;
      }
      id = R.id.tv_empty_stations;
      TextView tvEmptyStations = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStations == null) {
        break missingId;
      }
      id = R.id.btn_confirm_station;
      Button btnConfirmStation = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmStation == null) {
        break missingId;
      }
      id = R.id.tv_change_to_address;
      TextView tvChangeToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeToAddress == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentJcheckoutRalreTixBinding((ConstraintLayout) rootView,
          spRegion, spCity, rvPickupStations, rvSkeleton, tvEmptyStations, btnConfirmStation,
          tvChangeToAddress);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
