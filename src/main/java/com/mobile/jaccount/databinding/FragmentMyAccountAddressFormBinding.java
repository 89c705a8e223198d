/*
 * Binds the account address form's layout to typed fields. These are a loading bar, eleven pairs
 * of a Material text field layout with its input or dropdown, a check box and a save button.
 * inflate inflates the layout detached, adds it to the parent when asked and passes the root to
 * bind. bind checks each view in turn, throws on the first one missing, then builds the binding
 * through the private constructor. The layout's root is the ScrollView itself and is held twice,
 * as rootView and scrollView.
 */
package com.mobile.jaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zando.android.app.R;

/**
 * Views of my_account_address_form_fragment, the account's address form: one input per field of
 * the server's form (names, phones with prefixes, address lines, region, city, post code), the
 * default-address box and the save button.
 */
public final class FragmentMyAccountAddressFormBinding implements ViewBinding {
  /**
   * The same object as scrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the root, not a child, so scrolling or hiding it acts on the whole form, loading bar
   * and save button included.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Looked up like every other child, so it has to sit inside the ScrollView's content for bind to
   * succeed.
   */
  @NonNull
  public final ProgressBar loadingView;

  /**
   * Each TextInputLayout is held apart from its input: in Material's text fields the layout shows
   * the hint and error text, while the typed text is read from the input.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputEditText lastNameInput;

  /**
   * The main phone keeps its prefix in a field of its own, so a full number is read from two
   * inputs; the additional phone below is split the same way.
   */
  @NonNull
  public final TextInputLayout phonePrefixLayout;

  @NonNull
  public final TextInputEditText phonePrefixInput;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextInputEditText phoneNumberInput;

  @NonNull
  public final TextInputLayout additionalPhonePrefixLayout;

  @NonNull
  public final TextInputEditText additionalPhonePrefixInput;

  @NonNull
  public final TextInputLayout additionalPhoneLayout;

  @NonNull
  public final TextInputEditText additionalPhoneInput;

  @NonNull
  public final TextInputLayout landInOneLineLayout;

  @NonNull
  public final TextInputEditText landInOneLineInput;

  @NonNull
  public final TextInputLayout additionalAddressInfoLayout;

  @NonNull
  public final TextInputEditText additionalAddressInfoInput;

  @NonNull
  public final TextInputLayout regionLayout;

  /**
   * Region and city use MaterialAutoCompleteTextView, whose text can come from an adapter's list
   * of suggestions, unlike the TextInputEditText fields.
   */
  @NonNull
  public final MaterialAutoCompleteTextView regionDropdown;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final MaterialAutoCompleteTextView cityDropdown;

  @NonNull
  public final TextInputLayout cityCodeLayout;

  @NonNull
  public final TextInputEditText cityCodeInput;

  /**
   * The form's only check box; its checked state is read apart from the text fields.
   */
  @NonNull
  public final CheckBox deliveryAddressCheckBox;

  /**
   * A plain android.widget.Button, not the custom-font Button that the other bindings here use.
   */
  @NonNull
  public final Button saveAddressButton;

  /**
   * Takes the root and every view as already found and non-null; only bind calls it.
   */
  private FragmentMyAccountAddressFormBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView, @NonNull ProgressBar loadingView, @NonNull TextInputLayout firstNameLayout, @NonNull TextInputEditText firstNameInput, @NonNull TextInputLayout lastNameLayout, @NonNull TextInputEditText lastNameInput, @NonNull TextInputLayout phonePrefixLayout, @NonNull TextInputEditText phonePrefixInput, @NonNull TextInputLayout phoneNumberLayout, @NonNull TextInputEditText phoneNumberInput, @NonNull TextInputLayout additionalPhonePrefixLayout, @NonNull TextInputEditText additionalPhonePrefixInput, @NonNull TextInputLayout additionalPhoneLayout, @NonNull TextInputEditText additionalPhoneInput, @NonNull TextInputLayout landInOneLineLayout, @NonNull TextInputEditText landInOneLineInput, @NonNull TextInputLayout additionalAddressInfoLayout, @NonNull TextInputEditText additionalAddressInfoInput, @NonNull TextInputLayout regionLayout, @NonNull MaterialAutoCompleteTextView regionDropdown, @NonNull TextInputLayout cityLayout, @NonNull MaterialAutoCompleteTextView cityDropdown, @NonNull TextInputLayout cityCodeLayout, @NonNull TextInputEditText cityCodeInput, @NonNull CheckBox deliveryAddressCheckBox, @NonNull Button saveAddressButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.loadingView = loadingView;
    this.firstNameLayout = firstNameLayout;
    this.firstNameInput = firstNameInput;
    this.lastNameLayout = lastNameLayout;
    this.lastNameInput = lastNameInput;
    this.phonePrefixLayout = phonePrefixLayout;
    this.phonePrefixInput = phonePrefixInput;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberInput = phoneNumberInput;
    this.additionalPhonePrefixLayout = additionalPhonePrefixLayout;
    this.additionalPhonePrefixInput = additionalPhonePrefixInput;
    this.additionalPhoneLayout = additionalPhoneLayout;
    this.additionalPhoneInput = additionalPhoneInput;
    this.landInOneLineLayout = landInOneLineLayout;
    this.landInOneLineInput = landInOneLineInput;
    this.additionalAddressInfoLayout = additionalAddressInfoLayout;
    this.additionalAddressInfoInput = additionalAddressInfoInput;
    this.regionLayout = regionLayout;
    this.regionDropdown = regionDropdown;
    this.cityLayout = cityLayout;
    this.cityDropdown = cityDropdown;
    this.cityCodeLayout = cityCodeLayout;
    this.cityCodeInput = cityCodeInput;
    this.deliveryAddressCheckBox = deliveryAddressCheckBox;
    this.saveAddressButton = saveAddressButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that scrollView holds.
    return rootView;
  }

  /**
   * The only inflate overload in this class, so callers always pass a parent and the attach flag;
   * the parent may be null when not attaching.
   */
  @NonNull
  public static FragmentMyAccountAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself, while the parent, when given, still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.my_account_address_form_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentMyAccountAddressFormBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so each exception names the view that was sought.
    int id;
    // address_form_scroll is the layout's root itself.
    ScrollView scrollView = (ScrollView) rootView;
    // Each view is checked right after its lookup and the method throws at once, so with several
    // views missing the first one in this order is reported.
    id = R.id.address_form_loading;
    ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
    if (loadingView == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.first_name_layout;
    TextInputLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
    if (firstNameLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.first_name_input;
    TextInputEditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
    if (firstNameInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.last_name_layout;
    TextInputLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
    if (lastNameLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.last_name_input;
    TextInputEditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
    if (lastNameInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Lookups run in field order; moving one changes which missing view is reported first when
    // several are absent.
    id = R.id.phone_prefix_layout;
    TextInputLayout phonePrefixLayout = ViewBindings.findChildViewById(rootView, id);
    if (phonePrefixLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.phone_prefix_input;
    TextInputEditText phonePrefixInput = ViewBindings.findChildViewById(rootView, id);
    if (phonePrefixInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.phone_number_layout;
    TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.phone_number_input;
    TextInputEditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
    if (phoneNumberInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The additional phone's prefix and number are required views just like the main ones; a
    // layout without them fails here.
    id = R.id.additional_phone_prefix_layout;
    TextInputLayout additionalPhonePrefixLayout = ViewBindings.findChildViewById(rootView, id);
    if (additionalPhonePrefixLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.additional_phone_prefix_input;
    TextInputEditText additionalPhonePrefixInput = ViewBindings.findChildViewById(rootView, id);
    if (additionalPhonePrefixInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.additional_phone_layout;
    TextInputLayout additionalPhoneLayout = ViewBindings.findChildViewById(rootView, id);
    if (additionalPhoneLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.additional_phone_input;
    TextInputEditText additionalPhoneInput = ViewBindings.findChildViewById(rootView, id);
    if (additionalPhoneInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Required like the fields around it; the layout and its input are looked up under separate
    // ids.
    id = R.id.land_in_one_line_layout;
    TextInputLayout landInOneLineLayout = ViewBindings.findChildViewById(rootView, id);
    if (landInOneLineLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.land_in_one_line_input;
    TextInputEditText landInOneLineInput = ViewBindings.findChildViewById(rootView, id);
    if (landInOneLineInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.additional_address_info_layout;
    TextInputLayout additionalAddressInfoLayout = ViewBindings.findChildViewById(rootView, id);
    if (additionalAddressInfoLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.additional_address_info_input;
    TextInputEditText additionalAddressInfoInput = ViewBindings.findChildViewById(rootView, id);
    if (additionalAddressInfoInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // findChildViewById casts to the declared type, so a view of another class under this id fails
    // with a ClassCastException at the assignment, not with the null check.
    id = R.id.region_layout;
    TextInputLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
    if (regionLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Must be a MaterialAutoCompleteTextView, like the city dropdown below.
    id = R.id.region_dropdown;
    MaterialAutoCompleteTextView regionDropdown = ViewBindings.findChildViewById(rootView, id);
    if (regionDropdown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.city_layout;
    TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
    if (cityLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.city_dropdown;
    MaterialAutoCompleteTextView cityDropdown = ViewBindings.findChildViewById(rootView, id);
    if (cityDropdown == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    id = R.id.city_code_layout;
    TextInputLayout cityCodeLayout = ViewBindings.findChildViewById(rootView, id);
    if (cityCodeLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // A plain text input, unlike the region and city dropdowns above.
    id = R.id.city_code_input;
    TextInputEditText cityCodeInput = ViewBindings.findChildViewById(rootView, id);
    if (cityCodeInput == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Looked up after all the text fields, so it is reported only when every field before it was
    // found.
    id = R.id.delivery_address_check_box;
    CheckBox deliveryAddressCheckBox = ViewBindings.findChildViewById(rootView, id);
    if (deliveryAddressCheckBox == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The last required view; once it is found, every view the form needs is present.
    id = R.id.save_address_button;
    Button saveAddressButton = ViewBindings.findChildViewById(rootView, id);
    if (saveAddressButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // The root is passed twice, as rootView and as scrollView, cast again to ScrollView; the cast
    // at the start of bind has already checked its type.
    return new FragmentMyAccountAddressFormBinding((ScrollView) rootView, scrollView, loadingView, firstNameLayout, firstNameInput, lastNameLayout, lastNameInput, phonePrefixLayout, phonePrefixInput, phoneNumberLayout, phoneNumberInput, additionalPhonePrefixLayout, additionalPhonePrefixInput, additionalPhoneLayout, additionalPhoneInput, landInOneLineLayout, landInOneLineInput, additionalAddressInfoLayout, additionalAddressInfoInput, regionLayout, regionDropdown, cityLayout, cityDropdown, cityCodeLayout, cityCodeInput, deliveryAddressCheckBox, saveAddressButton);
  }
}
