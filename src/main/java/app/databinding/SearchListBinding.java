/*
 * Inflates the multi-option filter page and wraps its LinearLayout root, search field, a text view
 * and a RecyclerView. Required children are checked in order, and the first missing one aborts
 * with an error naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView list;

  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatEditText searchInput,
      @NonNull TextView emptyView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.emptyView = emptyView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the page of a multiple-choice filter: edit_text_filter_search is the searchInput,
   * filter_multi_option_save_button the emptyView and rv_multi_option the list.
   */
  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multi_option_filter, parent, false);
    // Attaching happens before the lookups, so when a lookup fails the inflated view has already
    // been added to parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the current lookup, so the exception after the block names the missing view; for
    // example, it reports rv_multi_option if only the list is absent.
    int id;
    missingId: {
      // The lookups search beneath root, not parent, so they find the page's own views whether or
      // not it was attached.
      id = R.id.edit_text_filter_search;
      AppCompatEditText searchInput = ViewBindings.findChildViewById(root, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.filter_multi_option_save_button;
      TextView saveButton = ViewBindings.findChildViewById(root, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.rv_multi_option;
      RecyclerView list = ViewBindings.findChildViewById(root, id);
      if (list == null) {
        break missingId;
      }

      return new SearchListBinding((LinearLayout) root, searchInput, saveButton, list);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
