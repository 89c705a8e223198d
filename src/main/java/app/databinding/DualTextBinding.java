/*
 * Binds a two-text row whose ConstraintLayout root holds the components package's TextView and a
 * platform TextView subtitle. inflate builds the layout without attaching it, optionally adds it
 * to the parent, and then delegates to bind. bind resolves both children by id and throws if
 * either is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class DualTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * This is the platform android.widget.TextView, not the components TextView used for text, so
   * the two fields have different types.
   */
  @NonNull
  public final android.widget.TextView subtitle;

  public DualTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull android.widget.TextView subtitle) {
    this.rootView = rootView;
    this.text = text;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the unavailable variations row (bottom_sheet_unavailable_variation_item) of the
   * variation picker.
   */
  @NonNull
  public static DualTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_unavailable_variation_item, parent, false);
    // Inflating with attachToParent false and adding the view afterwards means bind always
    // receives the layout's own root rather than the parent. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualTextBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.subtitle;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new DualTextBinding((ConstraintLayout) rootView, text, subtitle);
    }
    // The resource name of the first missing id, for example the subtitle's, makes the exception
    // message point at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
