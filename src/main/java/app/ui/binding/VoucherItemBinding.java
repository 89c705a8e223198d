/*
 * Holds the views of one voucher row as public final fields: the icon, the value and its label,
 * the from and until date labels and values, the apply action and the name. The constructor stores
 * each argument unchanged and checks nothing, so the @NonNull marks rest on the caller passing
 * real views; getRoot returns root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Views of checkout_bottom_sheet_vouchers_list_item (one voucher of the checkout's voucher sheet).
 * VoucherListAdapter looks each child up itself and builds this binding.
 */
public final class VoucherItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView ivCouponIcon;

    @NonNull
    public final TextView tvCouponValue;

    @NonNull
    public final TextView tvCouponValueLabel;

    @NonNull
    public final TextView tvVoucherItemDateFromLabel;

    @NonNull
    public final TextView tvVoucherItemDateFromValue;

    @NonNull
    public final TextView tvVoucherItemDateUntilLabel;

    @NonNull
    public final TextView tvVoucherItemDateUntilValue;

    /**
     * An AppCompatTextView, unlike the other texts, which use the custom-font TextView.
     */
    @NonNull
    public final AppCompatTextView tvVoucherListApplyAction;

    @NonNull
    public final TextView tvVoucherName;

    /**
     * Seven of the parameters share the custom-font TextView type, so swapping two of them still
     * compiles and shows the text in the wrong place; keep the declared order.
     */
    public VoucherItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView ivCouponIcon,
            @NonNull TextView tvCouponValue, @NonNull TextView tvCouponValueLabel,
            @NonNull TextView tvVoucherItemDateFromLabel, @NonNull TextView tvVoucherItemDateFromValue,
            @NonNull TextView tvVoucherItemDateUntilLabel, @NonNull TextView tvVoucherItemDateUntilValue,
            @NonNull AppCompatTextView tvVoucherListApplyAction, @NonNull TextView tvVoucherName) {
        this.root = root;
        this.ivCouponIcon = ivCouponIcon;
        this.tvCouponValue = tvCouponValue;
        this.tvCouponValueLabel = tvCouponValueLabel;
        this.tvVoucherItemDateFromLabel = tvVoucherItemDateFromLabel;
        this.tvVoucherItemDateFromValue = tvVoucherItemDateFromValue;
        this.tvVoucherItemDateUntilLabel = tvVoucherItemDateUntilLabel;
        this.tvVoucherItemDateUntilValue = tvVoucherItemDateUntilValue;
        this.tvVoucherListApplyAction = tvVoucherListApplyAction;
        this.tvVoucherName = tvVoucherName;
    }

    /**
     * Typed as View though root is a ConstraintLayout; use the root field to get the narrower
     * type.
     */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
