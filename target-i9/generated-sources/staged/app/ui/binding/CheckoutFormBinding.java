package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;

/**
 * Checkout form with an input field, its error text, several labels and two nested voucher
 * bindings. The root is a LinearLayout; container and formLayout are inner layouts.
 */
public final class CheckoutFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout formLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final AppCompatTextView errorText;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Visibility set
     * directly on one of those views can be overridden by the group.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final View footerDivider;

    /**
     * firstVoucher and secondVoucher are whole VoucherItemBinding2 instances, not views. Each
     * carries its own root and four child views.
     */
    @NonNull
    public final VoucherItemBinding2 firstVoucher;

    @NonNull
    public final VoucherItemBinding2 secondVoucher;

    /**
     * Nineteen parameters, several of the same type, matched only by position. A swap among the
     * TextViews or Views compiles without error.
     */
    public CheckoutFormBinding(
            @NonNull final LinearLayout root,
            @NonNull final ConstraintLayout container,
            @NonNull final View topDivider,
            @NonNull final View bottomDivider,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final LinearLayout formLayout,
            @NonNull final AppCompatTextView titleText,
            @NonNull final TextView labelText,
            @NonNull final TextView valueText,
            @NonNull final TextView hintText,
            @NonNull final AppCompatTextView primaryText,
            @NonNull final AppCompatTextView secondaryText,
            @NonNull final EditText inputField,
            @NonNull final AppCompatTextView errorText,
            @NonNull final Group group,
            @NonNull final AppCompatTextView footerText,
            @NonNull final View footerDivider,
            @NonNull final VoucherItemBinding2 firstVoucher,
            @NonNull final VoucherItemBinding2 secondVoucher) {
        this.root = root;
        this.container = container;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.iconImage = iconImage;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.inputField = inputField;
        this.errorText = errorText;
        this.group = group;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.firstVoucher = firstVoucher;
        this.secondVoucher = secondVoucher;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
