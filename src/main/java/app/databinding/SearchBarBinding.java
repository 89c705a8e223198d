/*
 * Inflates a price filter row and binds its views by id into a holder whose field names differ
 * from the layout ids, as the inflate comment records. inflate attaches the root to the parent if
 * asked, looks up five required views in order and throws naming the first one that is absent. The
 * constructor only stores the views it receives.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class SearchBarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final View divider;

  @NonNull public final AppCompatEditText filterInput;

  @NonNull public final FrameLayout clearContainer;

  @NonNull public final TextView searchHint;

  @NonNull public final AppCompatEditText searchInput;

  /**
   * Arguments follow the lookup order in inflate, not field order; filterInput and searchInput
   * share a type, so swapping them still compiles.
   */
  public SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatEditText filterInput, @NonNull TextView searchHint,
      @NonNull FrameLayout clearContainer, @NonNull AppCompatEditText searchInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.filterInput = filterInput;
    this.clearContainer = clearContainer;
    this.searchHint = searchHint;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the price row: price_label is the searchHint, price_range_bar the clearContainer that
   * receives the range bar, from_edit the searchInput (minimum) and to_edit the filterInput
   * (maximum).
   */
  @NonNull
  public static SearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand still applies the parent's layout params
    // to root; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.filters_price, parent, false);
    if (attachToParent) {
      // The root joins the parent before any lookup, so a missing view throws after the root has
      // already been added.
      parent.addView(root);
    }
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(root, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.to_edit;
      AppCompatEditText toEdit = ViewBindings.findChildViewById(root, id);
      if (toEdit == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(root, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_range_bar;
      FrameLayout priceRangeBar = ViewBindings.findChildViewById(root, id);
      if (priceRangeBar == null) {
        break missingId;
      }

      id = R.id.from_edit;
      AppCompatEditText fromEdit = ViewBindings.findChildViewById(root, id);
      if (fromEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SearchBarBinding((ConstraintLayout) root, divider, toEdit, priceLabel,
          priceRangeBar, fromEdit);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
