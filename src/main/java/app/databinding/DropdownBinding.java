/*
 * Binds a dropdown row by looking up its text view and an edit icon under the given root. The root
 * itself must be a ConstraintLayout, since bind casts it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class DropdownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView dropdownText;

  public DropdownBinding(@NonNull TextView dropdownText, @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the first missing view,
    // which the exception then reports by resource name.
    missingId: {
      id = R.id.dropdown_textview;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      id = R.id.iv_edit_dropdown;
      // The icon only has to exist: bind fails without it, but no reference to it is kept.
      AppCompatImageView ivEditDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDropdown == null) {
        break missingId;
      }

      return new DropdownBinding(dropdownText, (ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
