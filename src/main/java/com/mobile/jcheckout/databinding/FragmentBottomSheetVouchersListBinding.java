/*
 * Holds the three views of the voucher list sheet, each found by id once per inflation. inflate
 * creates the layout and hands its root to bind. bind looks the views up in a fixed order and
 * either returns a binding holding them all or throws, naming the id it could not find.
 */
package com.mobile.jcheckout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.jcheckout.R;

/**
 * Views of fragment_bottom_sheet_vouchers_list, the checkout's voucher list sheet: its title, close
 * button and the list of the customer's vouchers.
 */
public final class FragmentBottomSheetVouchersListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final AppCompatTextView tvBottomSheetTitle;

  private FragmentBottomSheetVouchersListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull RecyclerView rvVoucherList,
      @NonNull AppCompatTextView tvBottomSheetTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.rvVoucherList = rvVoucherList;
    this.tvBottomSheetTitle = tvBottomSheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetVouchersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent but returns the inflated
    // root itself rather than parent, which is the view bind needs; the view is then attached by
    // hand.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_vouchers_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks each view up and fails with the name of the first one the layout lacks. */
  @NonNull
  public static FragmentBottomSheetVouchersListBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup fails it still holds that view's id.
    int id = R.id.close_button;
    AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton != null) {
      id = R.id.rv_voucher_list;
      RecyclerView rvVoucherList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoucherList != null) {
        id = R.id.tv_bottom_sheet_title;
        AppCompatTextView tvBottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvBottomSheetTitle != null) {
          // The root is cast without a check; a layout whose root is not a ConstraintLayout fails
          // here with ClassCastException.
          return new FragmentBottomSheetVouchersListBinding((ConstraintLayout) rootView, closeButton,
              rvVoucherList, tvBottomSheetTitle);
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
