/*
 * Holds typed references to the views of the bottom_sheet_variations layout, whose root is a
 * LinearLayout. inflate creates the layout and passes its root to bind. bind looks up six required
 * children by id and builds the holder, and it can also be called directly on an already inflated
 * view. If a child is missing, construction stops with an exception naming that child's id, so a
 * returned binding never carries a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class ButtonsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View dialogDivider;

  @NonNull
  public final FrameLayout showBadge;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final RecyclerView itemList;

  public ButtonsListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton,
      @NonNull View dialogDivider, @NonNull FrameLayout showBadge, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dialogDivider = dialogDivider;
    this.showBadge = showBadge;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs. Attaching is done by hand afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_variations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds layout bottom_sheet_variations: header, list of variations and the two sticky buttons. */
  @NonNull
  public static ButtonsListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the nesting falls through it names
    // the first child not found. For example, with close_button present but dialog_divider absent,
    // the message ends with the resource name of dialog_divider.
    int id = R.id.close_button;
    ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      id = R.id.dialog_divider;
      View dialogDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogDivider != null) {
        id = R.id.show_badge;
        FrameLayout showBadge = ViewBindings.findChildViewById(rootView, id);
        if (showBadge != null) {
          id = R.id.primary_button;
          Button primaryButton = ViewBindings.findChildViewById(rootView, id);
          if (primaryButton != null) {
            id = R.id.secondary_button;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton != null) {
              id = R.id.item_list;
              RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
              if (itemList != null) {
                // The cast requires the layout root to be a LinearLayout; any other view type
                // throws ClassCastException here.
                return new ButtonsListBinding((LinearLayout) rootView, closeButton, dialogDivider,
                    showBadge, primaryButton, secondaryButton, itemList);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
