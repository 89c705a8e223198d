/*
 * Holds typed references to a form field layout: a ConstraintLayout root, an error-message
 * TextView and a MaterialEditText input. The static bind method looks each child up by resource ID
 * on a view that is already inflated, then either builds the holder or throws an exception naming
 * the first ID it could not find.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.MaterialEditText;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class FormFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView formFieldErrorMessage;

  @NonNull
  public final MaterialEditText formFieldInput;

  public FormFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView formFieldErrorMessage, @NonNull MaterialEditText textField) {
    this.rootView = rootView;
    this.formFieldErrorMessage = formFieldErrorMessage;
    this.formFieldInput = textField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource ID in id before it searches, so a break out of this labeled
    // block leaves id holding the first child that was absent. All three children must be present
    // before the constructor runs.
    missingId: {
      id = R.id.form_field_error_message;
      TextView formFieldErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (formFieldErrorMessage == null) {
        break missingId;
      }

      id = R.id.text_field;
      MaterialEditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      id = R.id.text_field_mandatory;
      TextView textFieldMandatory = ViewBindings.findChildViewById(rootView, id);
      if (textFieldMandatory == null) {
        break missingId;
      }

      return new FormFieldBinding((ConstraintLayout) rootView, formFieldErrorMessage, textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
