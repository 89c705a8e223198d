/*
 * Binds an existing view tree that holds an AppCompatImageView and a custom TextView under a
 * ConstraintLayout root. bind looks up each required child by id and builds the binding only when
 * both are found. Otherwise it throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

public final class DeliveryInfoBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;

    public DeliveryInfoBinding(@NonNull AppCompatImageView imageView2, @NonNull ConstraintLayout root2, @NonNull TextView titleView2) {
        this.root = root2;
        this.imageView = imageView2;
        this.titleView = titleView2;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * rootView itself must be a ConstraintLayout, because it is cast to one and kept as root.
     */
    @NonNull
    public static DeliveryInfoBinding bind(@NonNull View rootView) {
        String missingId;
        int id = R.id.delivery_image_view;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            int id2 = R.id.title_delivery_payment_info;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (titleView != null) {
                return new DeliveryInfoBinding(imageView, (ConstraintLayout) rootView, titleView);
            }
            // Carries the failing title id forward so the shared throw below names it. If the
            // image view was missing instead, id still holds delivery_image_view.
            id = id2;
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
