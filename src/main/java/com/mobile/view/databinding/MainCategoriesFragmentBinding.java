/*
 * Binds the categories tab's four views to typed fields. inflate always inflates detached and adds
 * the root to parent itself when asked. bind checks each view in turn inside a labelled block and
 * returns only when all four are found. The first one missing leaves the block with its id, and
 * that id is named in the thrown exception.
 */
package com.mobile.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.view.error.ErrorView;
import com.zando.android.app.R;

/**
 * The categories tab (main_categories_fragment): the top categories beside their children, or the
 * error view.
 */
public final class MainCategoriesFragmentBinding implements ViewBinding {
  /**
   * Typed as View, so the layout root needs no cast and can be of any type, unlike bindings that
   * cast their root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMainCategoriesSuccessScreen;

  @NonNull
  public final ErrorView evMainCategoriesErrorScreen;

  @NonNull
  public final RecyclerView rvMainCategoriesChildren;

  @NonNull
  public final RecyclerView rvMainCategoriesTitles;

  private MainCategoriesFragmentBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMainCategoriesSuccessScreen,
      @NonNull ErrorView evMainCategoriesErrorScreen,
      @NonNull RecyclerView rvMainCategoriesChildren,
      @NonNull RecyclerView rvMainCategoriesTitles) {
    this.rootView = rootView;
    this.clMainCategoriesSuccessScreen = clMainCategoriesSuccessScreen;
    this.evMainCategoriesErrorScreen = evMainCategoriesErrorScreen;
    this.rvMainCategoriesChildren = rvMainCategoriesChildren;
    this.rvMainCategoriesTitles = rvMainCategoriesTitles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoriesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root is the layout's own root view. parent must be non-null when
    // attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.main_categories_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoriesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the return to the throw below. id then holds the lookup that
    // failed, because it is set before each search.
    missingId: {
      id = R.id.cl_main_categories_success_screen;
      ConstraintLayout successScreen = ViewBindings.findChildViewById(rootView, id);
      // A missing success screen ends the checks here, so the later three ids are never looked up.
      if (successScreen == null) {
        break missingId;
      }
      id = R.id.ev_main_categories_error_screen;
      ErrorView errorScreen = ViewBindings.findChildViewById(rootView, id);
      if (errorScreen == null) {
        break missingId;
      }
      id = R.id.rv_main_categories_children;
      RecyclerView children = ViewBindings.findChildViewById(rootView, id);
      if (children == null) {
        break missingId;
      }
      id = R.id.rv_main_categories_titles;
      RecyclerView titles = ViewBindings.findChildViewById(rootView, id);
      if (titles == null) {
        break missingId;
      }
      // Reached only when all four lookups found their view.
      return new MainCategoriesFragmentBinding(rootView, successScreen, errorScreen, children,
          titles);
    }
    // For example, a layout without the titles list throws a NullPointerException whose message
    // ends in the form package:id/rv_main_categories_titles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
