/*
 * Wraps the views of the checkout_payment_option_item layout: a root and a nested
 * ConstraintLayout, two Groups, two images, a LinearLayoutCompat, a custom RadioButton, eight text
 * views of two kinds and a divider. Unlike the other bindings in this package, it can build
 * itself. inflate loads the layout, looks up sixteen child ids, fails on the first missing one,
 * and passes the views by array index into the constructor. The ids array and the constructor's
 * parameter list must therefore stay in the same order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.RadioButton;
import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.jcheckout.R;

public final class RadioGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * firstGroup and secondGroup are ConstraintLayout Groups. A Group holds no views of its own
     * but sets visibility for a set of referenced ids together.
     */
    @NonNull
    public final Group firstGroup;

    @NonNull
    public final Group secondGroup;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView titleText;

    /**
     * The fields mix the platform android.widget.TextView with the imported custom TextView; the
     * fully qualified name marks the platform type.
     */
    @NonNull
    public final android.widget.TextView labelText;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final android.widget.TextView detailText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final android.widget.TextView captionText;

    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final View divider;

    public RadioGroupBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
                             @NonNull Group firstGroup, @NonNull Group secondGroup,
                             @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
                             @NonNull LinearLayoutCompat optionsLayout, @NonNull RadioButton radioButton,
                             @NonNull TextView titleText, @NonNull android.widget.TextView labelText,
                             @NonNull android.widget.TextView valueText, @NonNull android.widget.TextView priceText,
                             @NonNull android.widget.TextView detailText, @NonNull TextView subtitleText,
                             @NonNull android.widget.TextView captionText, @NonNull android.widget.TextView footerText,
                             @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.optionsLayout = optionsLayout;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerText = footerText;
        this.divider = divider;
    }

    /**
     * Method return root layout that use this binding.
     *
     * @return root layout.
     */
    @Override
    public final @NonNull
    View getRoot() {
        return rootLayout;
    }

    /**
     * Inflates checkout_payment_option_item, one enabled payment option of the checkout.
     */
    @NonNull
    public static RadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the returned view is this
        // layout's own root rather than parent. A non-null parent still supplies the layout
        // params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.checkout_payment_option_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Index i here must match constructor slot i+1. For example, index 6, rb_payment_option,
        // becomes radioButton, and index 7, tv_payment_option_balance, becomes titleText.
        // Inserting an id shifts every later index.
        int[] ids = {R.id.cl_payment_option_details, R.id.group_payment_option_networks,
                R.id.group_payment_option_wallet, R.id.iv_payment_option_network, R.id.iv_payment_option_logo,
                R.id.ll_payment_option_balance, R.id.rb_payment_option, R.id.tv_payment_option_balance,
                R.id.tv_payment_option_powered_by, R.id.tv_payment_option_terms, R.id.tv_payment_option_badge,
                R.id.tv_payment_option_details, R.id.tv_payment_option_we_accept,
                R.id.tv_payment_option_description, R.id.tv_payment_option_details_more,
                R.id.payment_option_divider};
        View[] views = new View[ids.length];
        // The loop stops at the first absent id and throws NullPointerException with that
        // resource's full name from getResourceName. A layout missing several views therefore
        // reports only one per run.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                String missingId = root.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A cast throws ClassCastException if the layout's root is not a ConstraintLayout or a
        // child's type differs from what its slot expects. views[15], the divider, stays a plain
        // View and needs no cast.
        return new RadioGroupBinding((ConstraintLayout) root, (ConstraintLayout) views[0], (Group) views[1],
                (Group) views[2], (AppCompatImageView) views[3], (AppCompatImageView) views[4],
                (LinearLayoutCompat) views[5], (RadioButton) views[6], (TextView) views[7],
                (android.widget.TextView) views[8], (android.widget.TextView) views[9],
                (android.widget.TextView) views[10], (android.widget.TextView) views[11], (TextView) views[12],
                (android.widget.TextView) views[13], (android.widget.TextView) views[14], views[15]);
    }
}
