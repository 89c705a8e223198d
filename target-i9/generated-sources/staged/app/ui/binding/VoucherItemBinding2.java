package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.jcheckout.R;

/**
 * Voucher item with a date label, a date value, an amount and an apply action. Unlike the other
 * bindings it can be built from an inflated view through bind().
 */
public final class VoucherItemBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView dateLabelText;

    @NonNull
    public final TextView dateValueText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final AppCompatTextView applyAction;

    public VoucherItemBinding2(
            @NonNull final ConstraintLayout root,
            @NonNull final TextView dateLabelText,
            @NonNull final TextView dateValueText,
            @NonNull final TextView valueText,
            @NonNull final AppCompatTextView applyAction) {
        this.root = root;
        this.dateLabelText = dateLabelText;
        this.dateValueText = dateValueText;
        this.valueText = valueText;
        this.applyAction = applyAction;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Finds each child under rootView by ID in a fixed order and throws on the first one that is
     * absent. rootView must be a ConstraintLayout, or the cast throws.
     */
    @NonNull
    public static VoucherItemBinding2 bind(@NonNull final View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the ID that was not found.
        missingId: {
            id = R.id.tv_voucher_item_date_label;
            final TextView dateLabelText = ViewBindings.findChildViewById(rootView, R.id.tv_voucher_item_date_label);
            if (dateLabelText == null) {
                break missingId;
            }

            id = R.id.tv_voucher_item_date_value;
            final TextView dateValueText = ViewBindings.findChildViewById(rootView, R.id.tv_voucher_item_date_value);
            if (dateValueText == null) {
                break missingId;
            }

            id = R.id.tv_voucher_item_value;
            final TextView valueText = ViewBindings.findChildViewById(rootView, R.id.tv_voucher_item_value);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.tv_voucher_list_apply_action;
            final AppCompatTextView applyAction = ViewBindings.findChildViewById(rootView, R.id.tv_voucher_list_apply_action);
            if (applyAction == null) {
                break missingId;
            }

            return new VoucherItemBinding2((ConstraintLayout) rootView, dateLabelText, dateValueText,
                    valueText, applyAction);
        }
        // Turns the integer ID into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
