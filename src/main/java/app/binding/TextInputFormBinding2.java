/*
 * Holds the views of a form. These are a ConstraintLayout root, a submit button, a checkbox, an
 * error view, a scroll view, a divider, eleven inputs, and eleven TextInputLayout fields named
 * after those inputs. The constructor takes all 28 views and stores each unchanged. Nothing here
 * looks views up or ties an input to its layout, so the caller decides every pairing.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.view.error.ErrorView;

public final class TextInputFormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The platform android.widget.Button, not a custom-font Button.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputEditText lastNameInput;

  /**
   * countryInput, stateInput, cityInput and districtInput are AutoCompleteTextView, which can
   * offer dropdown suggestions from an adapter. The other seven inputs are TextInputEditText.
   */
  @NonNull
  public final AutoCompleteTextView countryInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText postalCodeInput;

  @NonNull
  public final AutoCompleteTextView stateInput;

  @NonNull
  public final AutoCompleteTextView cityInput;

  @NonNull
  public final AutoCompleteTextView districtInput;

  @NonNull
  public final TextInputEditText notesInput;

  @NonNull
  public final View divider;

  /**
   * A field, not the root. getRoot returns rootLayout, so the scroll view is reached only through
   * this field.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The eleven TextInputLayout fields run in the same order as the eleven inputs above, from
   * firstName through notes.
   */
  @NonNull
  public final TextInputLayout firstNameLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final TextInputLayout postalCodeLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final TextInputLayout notesLayout;

  /**
   * The seven TextInputEditText parameters share one type, and so do the eleven TextInputLayout
   * and four AutoCompleteTextView parameters. A call with two of them swapped compiles, and the
   * mistake only shows when the wrong field reacts.
   */
  public TextInputFormBinding2(@NonNull final ConstraintLayout rootLayout,
      @NonNull final Button submitButton, @NonNull final CheckBox checkBox,
      @NonNull final ErrorView errorView, @NonNull final TextInputEditText firstNameInput,
      @NonNull final TextInputEditText lastNameInput,
      @NonNull final AutoCompleteTextView countryInput,
      @NonNull final TextInputEditText emailInput, @NonNull final TextInputEditText phoneInput,
      @NonNull final TextInputEditText addressInput,
      @NonNull final TextInputEditText postalCodeInput,
      @NonNull final AutoCompleteTextView stateInput, @NonNull final AutoCompleteTextView cityInput,
      @NonNull final AutoCompleteTextView districtInput,
      @NonNull final TextInputEditText notesInput, @NonNull final View divider,
      @NonNull final ScrollView scrollView, @NonNull final TextInputLayout firstNameLayout,
      @NonNull final TextInputLayout lastNameLayout, @NonNull final TextInputLayout countryLayout,
      @NonNull final TextInputLayout emailLayout, @NonNull final TextInputLayout phoneLayout,
      @NonNull final TextInputLayout addressLayout,
      @NonNull final TextInputLayout postalCodeLayout, @NonNull final TextInputLayout stateLayout,
      @NonNull final TextInputLayout cityLayout, @NonNull final TextInputLayout districtLayout,
      @NonNull final TextInputLayout notesLayout) {
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.errorView = errorView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.countryInput = countryInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.addressInput = addressInput;
    this.postalCodeInput = postalCodeInput;
    this.stateInput = stateInput;
    this.cityInput = cityInput;
    this.districtInput = districtInput;
    this.notesInput = notesInput;
    this.divider = divider;
    this.scrollView = scrollView;
    this.firstNameLayout = firstNameLayout;
    this.lastNameLayout = lastNameLayout;
    this.countryLayout = countryLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.addressLayout = addressLayout;
    this.postalCodeLayout = postalCodeLayout;
    this.stateLayout = stateLayout;
    this.cityLayout = cityLayout;
    this.districtLayout = districtLayout;
    this.notesLayout = notesLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the ConstraintLayout root, not scrollView.
    return rootLayout;
  }
}
