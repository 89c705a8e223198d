/*
 * Binds a radio row whose FrameLayout root holds the components package's RadioButton and an inner
 * frame container. inflate creates the layout unattached, optionally adds it to the parent, and
 * passes the root to bind. bind resolves both children by id and throws, naming the first one
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.RadioButton;
import com.zando.android.app.R;

public final class RadioItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioButton radio;

  @NonNull
  public final FrameLayout container;

  public RadioItemBinding(@NonNull FrameLayout rootView, @NonNull RadioButton radio,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.radio = radio;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching by hand after inflating keeps bind working on the row's root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // Each view is looked up in layout order; id names the first one that is missing.
    int id;
    missingId: {
      id = R.id.radio;
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root and the container are both FrameLayouts, so the cast succeeds for either; only
      // this layout's root gives a correct binding.
      return new RadioItemBinding((FrameLayout) rootView, radio, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
