/*
 * Binds a two-text fee row: bind finds the label and value TextViews inside the given root and
 * returns them with the root cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class FeeRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView feeLabelText;

  @NonNull
  public final TextView feeValueText;

  public FeeRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView feeLabelText,
      @NonNull TextView feeValueText) {
    this.rootView = rootView;
    this.feeLabelText = feeLabelText;
    this.feeValueText = feeValueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the message names the missing view; the
    // label is checked first, so if both are missing only the label is reported.
    missingId: {
      id = R.id.tv_fee_text;
      TextView feeLabelText = ViewBindings.findChildViewById(rootView, id);
      if (feeLabelText == null) {
        break missingId;
      }

      id = R.id.tv_fee_text_value;
      TextView feeValueText = ViewBindings.findChildViewById(rootView, id);
      if (feeValueText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; another view type passes both lookups and then
      // fails this cast with ClassCastException.
      return new FeeRowBinding((ConstraintLayout) rootView, feeLabelText, feeValueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
