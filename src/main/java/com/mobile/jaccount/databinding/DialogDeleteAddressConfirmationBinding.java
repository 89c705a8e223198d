/*
 * Binds the delete-address dialog's layout to typed fields, so callers reach its views without
 * looking them up. Both inflate overloads inflate the layout detached, add it to the parent only
 * when asked, and pass the root to bind. bind finds the four child views and hands them, with the
 * root, to the private constructor. bind expects a view inflated from this layout, with a
 * LinearLayout at its root.
 */
package com.mobile.jaccount.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mobile.components.customfontviews.Button;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Views of dialog_delete_address_confirmation, the dialog that asks before an address is deleted:
 * its title, message, delete button and close icon.
 */
public final class DialogDeleteAddressConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnDelete;

  private DialogDeleteAddressConfirmationBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvMessage, @NonNull Button btnDelete) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the root itself rather than the parent, while the
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_delete_address_confirmation, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static DialogDeleteAddressConfirmationBinding bind(@NonNull View rootView) {
    // id always holds the id of the view being looked up, so when a lookup fails the name built
    // below is that of the missing view.
    int id;
    id = R.id.iv_close;
    AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
    if (ivClose != null) {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvMessage != null) {
          id = R.id.btn_delete;
          Button btnDelete = ViewBindings.findChildViewById(rootView, id);
          if (btnDelete != null) {
            // The cast needs the layout's root to be a LinearLayout; any other root type throws a
            // ClassCastException here.
            return new DialogDeleteAddressConfirmationBinding((LinearLayout) rootView, ivClose, tvTitle, tvMessage, btnDelete);
          }
        }
      }
    }
    // Reached only when one of the nested lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
