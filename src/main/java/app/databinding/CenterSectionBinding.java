/*
 * Wraps the error_section_item layout, which has no child views to bind, so the binding holds only
 * its ConstraintLayout root. inflate creates the layout and calls bind, which checks for null,
 * casts the root and builds the instance.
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
import com.zando.android.app.R;

/**
 * Binding of the error section of the product page's delivery region row (error_section_item), shown when the
 * chosen city has no delivery options.
 */
public final class CenterSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public CenterSectionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is neither attached nor given layout parameters from a
   * parent.
   */
  @NonNull
  public static CenterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation, and addView attaches afterwards.
   * attachToParent set to true therefore needs a non-null parent.
   */
  @NonNull
  public static CenterSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterSectionBinding bind(@NonNull View rootView) {
    // An explicit check, since there are no child lookups that would otherwise fail on a null
    // root. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws a ClassCastException if the layout's root is not a ConstraintLayout.
    return new CenterSectionBinding((ConstraintLayout) rootView);
  }
}
