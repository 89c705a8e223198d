/*
 * Holds the views of the last_viewed_empty_state layout so callers can reach them without looking
 * them up again. Both inflate methods build the layout and pass its root to bind, which finds the
 * button and the section by id and builds the holder, or throws when either is absent.
 */
package com.mobile.jaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.Button;
import com.zando.android.app.jalrotor.R;

/**
 * Views of last_viewed_empty_state, the recently viewed screen with nothing viewed yet: a button back to
 * the shop and the recommended products section.
 */
public final class LastViewedEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startShoppingButton;

  @NonNull
  public final LinearLayout recommendedSection;

  private LastViewedEmptyStateBinding(@NonNull LinearLayout rootView, @NonNull Button startShoppingButton, @NonNull LinearLayout recommendedSection) {
    this.rootView = rootView;
    this.startShoppingButton = startShoppingButton;
    this.recommendedSection = recommendedSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastViewedEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a view with no parent and attaches it to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastViewedEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root and not the
    // parent that an attaching inflate would return. The parent still gives the root its layout
    // params, but it must not be null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.last_viewed_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static LastViewedEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before each lookup, so at the throw it holds the id that failed: with the
    // button found but no section, the message names recommended_section.
    id = R.id.bt_start_shopping;
    Button startShoppingButton = ViewBindings.findChildViewById(rootView, id);
    if (startShoppingButton != null) {
      id = R.id.recommended_section;
      LinearLayout recommendedSection = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSection != null) {
        // The root passed in must be a LinearLayout, or this cast throws.
        return new LastViewedEmptyStateBinding((LinearLayout) rootView, startShoppingButton, recommendedSection);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
