/*
 * Keeps final references to the views of one voucher row, set once by the constructor and read
 * afterwards by whoever binds voucher data. The root is private and reachable only through
 * getRoot, while every child view is a public field.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.badge.BadgeView;
import com.mobile.components.customfontviews.TextView;

/**
 * Binding of one voucher row (jalrotor voucher_item): discount type, code and copy action, the
 * validity dates, the status and up to two badges. VouchersAdapter looks the views up and builds
 * it.
 */
public final class ItemVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVoucherDiscountTypeIcon;

  @NonNull
  public final TextView tvVoucherCode;

  @NonNull
  public final TextView tvVoucherCopy;

  @NonNull
  public final TextView tvVoucherDateFromLabel;

  @NonNull
  public final TextView tvVoucherDateFromValue;

  @NonNull
  public final TextView tvVoucherDateUntilLabel;

  @NonNull
  public final TextView tvVoucherDateUntilValue;

  @NonNull
  public final TextView tvVoucherDiscountTypeName;

  @NonNull
  public final TextView tvVoucherDiscountTypeValue;

  @NonNull
  public final TextView tvVoucherStatus;

  /**
   * Two separate BadgeView fields rather than a list, so each badge is set on its own, and another
   * badge would need both a new field and a new constructor parameter.
   */
  @NonNull
  public final BadgeView viewVoucherBadge;

  @NonNull
  public final BadgeView viewVoucherBadge2;

  /**
   * After rootView the parameters run in alphabetical order of their field names; the ten TextView
   * parameters share a type, so an argument placed in the wrong slot compiles and quietly swaps
   * which view shows which text.
   */
  public ItemVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVoucherDiscountTypeIcon, @NonNull TextView tvVoucherCode,
      @NonNull TextView tvVoucherCopy, @NonNull TextView tvVoucherDateFromLabel,
      @NonNull TextView tvVoucherDateFromValue, @NonNull TextView tvVoucherDateUntilLabel,
      @NonNull TextView tvVoucherDateUntilValue, @NonNull TextView tvVoucherDiscountTypeName,
      @NonNull TextView tvVoucherDiscountTypeValue, @NonNull TextView tvVoucherStatus,
      @NonNull BadgeView viewVoucherBadge, @NonNull BadgeView viewVoucherBadge2) {
    this.rootView = rootView;
    this.ivVoucherDiscountTypeIcon = ivVoucherDiscountTypeIcon;
    this.tvVoucherCode = tvVoucherCode;
    this.tvVoucherCopy = tvVoucherCopy;
    this.tvVoucherDateFromLabel = tvVoucherDateFromLabel;
    this.tvVoucherDateFromValue = tvVoucherDateFromValue;
    this.tvVoucherDateUntilLabel = tvVoucherDateUntilLabel;
    this.tvVoucherDateUntilValue = tvVoucherDateUntilValue;
    this.tvVoucherDiscountTypeName = tvVoucherDiscountTypeName;
    this.tvVoucherDiscountTypeValue = tvVoucherDiscountTypeValue;
    this.tvVoucherStatus = tvVoucherStatus;
    this.viewVoucherBadge = viewVoucherBadge;
    this.viewVoucherBadge2 = viewVoucherBadge2;
  }

  /**
   * Returns the ConstraintLayout given first to the constructor, the narrower type that
   * ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
