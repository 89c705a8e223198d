/*
 * Binds the recently viewed screen's layout to typed fields. inflate inflates the layout detached,
 * adds the root to the parent when asked, and passes it to bind. bind looks up each child in a
 * fixed order, binds the included empty state through its own binding class and gives everything
 * to the private constructor. The root must be a FrameLayout, and a parent is needed whenever
 * attachToParent is true.
 */
package com.mobile.jaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.Button;
import com.mobile.view.error.ErrorView;
import com.zando.android.app.jalrotor.R;

/**
 * Views of fragment_last_viewed, the recently viewed products screen: the list with its clear-all
 * button, the empty state, the loading view and the error view.
 */
public final class FragmentLastViewedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button clearAllButton;

  /**
   * An included layout, exposed through its own binding rather than as a plain view, so its
   * children are reached as emptyState's fields.
   */
  @NonNull
  public final LastViewedEmptyStateBinding emptyState;

  @NonNull
  public final ErrorView errorView;

  /**
   * Typed as a plain View; this binding gives no access to its children.
   */
  @NonNull
  public final View loadingState;

  @NonNull
  public final LinearLayout lastviewedSection;

  @NonNull
  public final RecyclerView rvLastViewed;

  private FragmentLastViewedBinding(@NonNull FrameLayout rootView, @NonNull Button clearAllButton, @NonNull LastViewedEmptyStateBinding emptyState, @NonNull ErrorView errorView, @NonNull View loadingState, @NonNull LinearLayout lastviewedSection, @NonNull RecyclerView rvLastViewed) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
    this.emptyState = emptyState;
    this.errorView = errorView;
    this.loadingState = loadingState;
    this.lastviewedSection = lastviewedSection;
    this.rvLastViewed = rvLastViewed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLastViewedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no layout params from one, leaving the caller to attach the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLastViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself and still lets the parent supply its layout
    // params.
    View root = inflater.inflate(R.layout.fragment_last_viewed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentLastViewedBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the message below names the first view missing in lookup
    // order.
    int id;
    id = R.id.clear_all_button;
    Button clearAllButton = ViewBindings.findChildViewById(rootView, id);
    if (clearAllButton != null) {
      id = R.id.empty_state;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView != null) {
        // The empty state's own bind checks that layout's children and can fail there, before the
        // later views of this layout are looked up.
        LastViewedEmptyStateBinding emptyState = LastViewedEmptyStateBinding.bind(emptyStateView);
        id = R.id.error_view;
        ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
        if (errorView != null) {
          id = R.id.loading_state;
          View loadingState = ViewBindings.findChildViewById(rootView, id);
          if (loadingState != null) {
            id = R.id.lastviewed_section;
            LinearLayout lastviewedSection = ViewBindings.findChildViewById(rootView, id);
            if (lastviewedSection != null) {
              id = R.id.rv_last_viewed;
              RecyclerView rvLastViewed = ViewBindings.findChildViewById(rootView, id);
              if (rvLastViewed != null) {
                // Needs the root to be a FrameLayout; any other root type throws a
                // ClassCastException here.
                return new FragmentLastViewedBinding((FrameLayout) rootView, clearAllButton, emptyState, errorView, loadingState, lastviewedSection, rvLastViewed);
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; getResourceName gives the full package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
