/*
 * Inflates the multi-option filter row and wraps its root, a divider and two text views. One
 * inflate overload builds the binding detached; the other delegates to it and then optionally adds
 * the root to parent. Required children are checked in a fixed order, and the first missing one
 * aborts with an error naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class FilterMultiOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  public FilterMultiOptionBinding(@NonNull FrameLayout rootView, @NonNull View divider,
      @NonNull FrameLayout content, @NonNull TextView secondaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.content = content;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only after every lookup has succeeded, so a failed lookup never leaves a
    // half-bound view in parent. When attachToParent is true, parent must be non-null.
    FilterMultiOptionBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }

  @NonNull
  public static FilterMultiOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.filter_multi_option, parent, false);
    int id;
    missingId: {
      // A missing click_arrow aborts inflation just like any other required child.
      id = R.id.click_arrow;
      AppCompatImageView clickArrow = ViewBindings.findChildViewById(root, id);
      if (clickArrow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      // content is the inflated root itself, so rootView and content refer to the same
      // FrameLayout.
      FrameLayout content = (FrameLayout) root;

      id = R.id.multi_secondary_text;
      TextView multiSecondaryText = ViewBindings.findChildViewById(root, id);
      if (multiSecondaryText == null) {
        break missingId;
      }

      id = R.id.multi_title_option;
      TextView multiTitleOption = ViewBindings.findChildViewById(root, id);
      if (multiTitleOption == null) {
        break missingId;
      }

      return new FilterMultiOptionBinding((FrameLayout) root, divider, content,
          multiSecondaryText, multiTitleOption);
    }
    // This is reached only through a break, and id then names the lookup that failed; for example,
    // it reports multi_title_option when only the title is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
