/*
 * Holds the twenty views of the checkout address form, each found by id once per inflation: the
 * scroll wrapper, a skeleton list, an error view and the form's inputs, checkbox and button.
 * inflate creates the layout and passes its root to bind. bind looks the views up in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Callers then
 * reach each view through public final fields that are set once in the constructor and never
 * change.
 */
package com.mobile.jcheckout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.view.error.ErrorView;
import com.zando.android.app.jcheckout.R;

/**
 * Views of fragment_jcheckout_address_form, the checkout's address form: the form itself in a
 * scroll view (name, phones with their prefixes, address, region, city, postcode, default flag and
 * the save button), its loading skeleton and its error view.
 */
public final class FragmentJcheckoutAddressFormBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the view bind was given, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view is non-null once a binding exists, because bind throws rather than build one
   * with a view missing.
   */
  @NonNull
  public final ScrollView svMainWrapper;

  /**
   * The skeleton list and the error view are required like the form fields, so bind fails if
   * either is absent.
   */
  @NonNull
  public final RecyclerView recycledViewSkeleton;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextInputLayout tilFirstName;

  @NonNull
  public final TextInputLayout tilLastName;

  /**
   * Each phone prefix, the region and the city come as a TextInputLayout and an
   * AutoCompleteTextView under separate ids, so the layout must contain both for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilPhonePrefix1;

  @NonNull
  public final AutoCompleteTextView etPhonePrefix1;

  @NonNull
  public final TextInputLayout tilPhoneNumber1;

  @NonNull
  public final TextInputLayout tilPhonePrefix2;

  @NonNull
  public final AutoCompleteTextView etPhonePrefix2;

  @NonNull
  public final TextInputLayout tilPhoneNumber2;

  @NonNull
  public final TextInputLayout tilAddressInformation;

  @NonNull
  public final TextInputLayout tilAdditionalInformation;

  @NonNull
  public final TextInputLayout tilRegion;

  @NonNull
  public final AutoCompleteTextView etRegionDropdown;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final AutoCompleteTextView etCityDropdown;

  @NonNull
  public final TextInputLayout tilZipcode;

  @NonNull
  public final CheckBox cbDefaultAddress;

  @NonNull
  public final Button btnSelectAddress;

  /**
   * Private: only bind calls it, after all twenty lookups have succeeded.
   */
  private FragmentJcheckoutAddressFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView svMainWrapper,
      @NonNull RecyclerView recycledViewSkeleton,
      @NonNull ErrorView errorView,
      @NonNull TextInputLayout tilFirstName,
      @NonNull TextInputLayout tilLastName,
      @NonNull TextInputLayout tilPhonePrefix1,
      @NonNull AutoCompleteTextView etPhonePrefix1,
      @NonNull TextInputLayout tilPhoneNumber1,
      @NonNull TextInputLayout tilPhonePrefix2,
      @NonNull AutoCompleteTextView etPhonePrefix2,
      @NonNull TextInputLayout tilPhoneNumber2,
      @NonNull TextInputLayout tilAddressInformation,
      @NonNull TextInputLayout tilAdditionalInformation,
      @NonNull TextInputLayout tilRegion,
      @NonNull AutoCompleteTextView etRegionDropdown,
      @NonNull TextInputLayout tilCity,
      @NonNull AutoCompleteTextView etCityDropdown,
      @NonNull TextInputLayout tilZipcode,
      @NonNull CheckBox cbDefaultAddress,
      @NonNull Button btnSelectAddress) {
    this.rootView = rootView;
    this.svMainWrapper = svMainWrapper;
    this.recycledViewSkeleton = recycledViewSkeleton;
    this.errorView = errorView;
    this.tilFirstName = tilFirstName;
    this.tilLastName = tilLastName;
    this.tilPhonePrefix1 = tilPhonePrefix1;
    this.etPhonePrefix1 = etPhonePrefix1;
    this.tilPhoneNumber1 = tilPhoneNumber1;
    this.tilPhonePrefix2 = tilPhonePrefix2;
    this.etPhonePrefix2 = etPhonePrefix2;
    this.tilPhoneNumber2 = tilPhoneNumber2;
    this.tilAddressInformation = tilAddressInformation;
    this.tilAdditionalInformation = tilAdditionalInformation;
    this.tilRegion = tilRegion;
    this.etRegionDropdown = etRegionDropdown;
    this.tilCity = tilCity;
    this.etCityDropdown = etCityDropdown;
    this.tilZipcode = tilZipcode;
    this.cbDefaultAddress = cbDefaultAddress;
    this.btnSelectAddress = btnSelectAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJcheckoutAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while returning the
    // inflated root itself rather than parent, so bind receives the form's own root.
    View root = inflater.inflate(R.layout.fragment_jcheckout_address_form, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentJcheckoutAddressFormBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at any break it holds the id that was not found.
    int id = R.id.sv_main_wrapper;
    // A break from anywhere in this labeled block skips the return and lands on the throw below;
    // only a pass in which all twenty views are found reaches the return.
    missingId: {
      ScrollView svMainWrapper = ViewBindings.findChildViewById(rootView, id);
      if (svMainWrapper == null) {
        break missingId;
      }
      id = R.id.recycled_view_skeleton;
      RecyclerView recycledViewSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (recycledViewSkeleton == null) {
        break missingId;
      }
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      id = R.id.til_first_name;
      TextInputLayout tilFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirstName == null) {
        break missingId;
      }
      id = R.id.til_last_name;
      TextInputLayout tilLastName = ViewBindings.findChildViewById(rootView, id);
      if (tilLastName == null) {
        break missingId;
      }
      id = R.id.til_phone_prefix1;
      TextInputLayout tilPhonePrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (tilPhonePrefix1 == null) {
        break missingId;
      }
      id = R.id.et_phone_prefix1;
      AutoCompleteTextView etPhonePrefix1 = ViewBindings.findChildViewById(rootView, id);
      if (etPhonePrefix1 == null) {
        break missingId;
      }
      id = R.id.til_phone_number1;
      TextInputLayout tilPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber1 == null) {
        break missingId;
      }
      id = R.id.til_phone_prefix2;
      TextInputLayout tilPhonePrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPhonePrefix2 == null) {
        break missingId;
      }
      id = R.id.et_phone_prefix2;
      AutoCompleteTextView etPhonePrefix2 = ViewBindings.findChildViewById(rootView, id);
      if (etPhonePrefix2 == null) {
        break missingId;
      }
      id = R.id.til_phone_number2;
      TextInputLayout tilPhoneNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPhoneNumber2 == null) {
        break missingId;
      }
      id = R.id.til_address_information;
      TextInputLayout tilAddressInformation = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressInformation == null) {
        break missingId;
      }
      id = R.id.til_additional_information;
      TextInputLayout tilAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tilAdditionalInformation == null) {
        break missingId;
      }
      // For example, with til_region absent from the layout, the thirteen lookups before it
      // succeed and this one breaks with id equal to R.id.til_region. et_region_dropdown and every
      // later id are never searched.
      id = R.id.til_region;
      TextInputLayout tilRegion = ViewBindings.findChildViewById(rootView, id);
      if (tilRegion == null) {
        break missingId;
      }
      id = R.id.et_region_dropdown;
      AutoCompleteTextView etRegionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (etRegionDropdown == null) {
        break missingId;
      }
      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }
      id = R.id.et_city_dropdown;
      AutoCompleteTextView etCityDropdown = ViewBindings.findChildViewById(rootView, id);
      if (etCityDropdown == null) {
        break missingId;
      }
      id = R.id.til_zipcode;
      TextInputLayout tilZipcode = ViewBindings.findChildViewById(rootView, id);
      if (tilZipcode == null) {
        break missingId;
      }
      id = R.id.cb_default_address;
      CheckBox cbDefaultAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultAddress == null) {
        break missingId;
      }
      // The button is the last lookup, so it is reported missing only when all nineteen views
      // before it are present.
      id = R.id.btn_select_address;
      Button btnSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAddress == null) {
        break missingId;
      }
      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout;
      // the arguments follow the constructor's order.
      return new FragmentJcheckoutAddressFormBinding((ConstraintLayout) rootView,
          svMainWrapper, recycledViewSkeleton, errorView, tilFirstName, tilLastName,
          tilPhonePrefix1, etPhonePrefix1, tilPhoneNumber1, tilPhonePrefix2, etPhonePrefix2,
          tilPhoneNumber2, tilAddressInformation, tilAdditionalInformation, tilRegion,
          etRegionDropdown, tilCity, etCityDropdown, tilZipcode, cbDefaultAddress,
          btnSelectAddress);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
