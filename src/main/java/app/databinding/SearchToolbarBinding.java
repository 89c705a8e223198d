/*
 * Resolves a search toolbar whose AppBarLayout root contains a custom search view and a Toolbar,
 * and throws as soon as either child is missing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mobile.shop.search.CustomSearchView;
import com.zando.android.app.R;

public final class SearchToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  public SearchToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull CustomSearchView searchView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchToolbarBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of another type fails with ClassCastException
    // even if both children exist.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    // The search view is checked first, so when both children are missing the message names its
    // id.
    missingId: {
      id = R.id.custom_search_view;
      CustomSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SearchToolbarBinding(appBar, searchView, toolbar);
    }
    // Reached only by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
