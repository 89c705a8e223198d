/*
 * Inflates the square thumbnail layout and collects its image and label into a view binding.
 * inflate does the lookups itself instead of using a separate bind method. It throws if either
 * child is missing, so a returned binding always holds both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class ThumbnailProductBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView fenroVelProductImage;

    @NonNull
    public final AppCompatTextView fenroVelProductLabel;

    public ThumbnailProductBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView fenroVelProductImage,
            @NonNull AppCompatTextView fenroVelProductLabel) {
        this.rootLayout = rootLayout;
        this.fenroVelProductImage = fenroVelProductImage;
        this.fenroVelProductLabel = fenroVelProductLabel;
    }

    @NonNull
    public static ThumbnailProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent only supplies layout params; the row is never attached here, so the caller
        // must add getRoot to a view hierarchy.
        View root = inflater.inflate(R.layout.ratio_one_one_thumbnail_layout, parent, false);
        // id always holds the id of the lookup in progress, so the exception below names the view
        // that was not found. For example, if the image is found but the label is missing, the
        // message names catalog_thumbnail_product_label.
        int id = R.id.catalog_thumbnail_product_image;
        AppCompatImageView fenroVelProductImage =
                ViewBindings.findChildViewById(root, R.id.catalog_thumbnail_product_image);
        if (fenroVelProductImage != null) {
            id = R.id.catalog_thumbnail_product_label;
            AppCompatTextView fenroVelProductLabel =
                    ViewBindings.findChildViewById(root, R.id.catalog_thumbnail_product_label);
            if (fenroVelProductLabel != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                return new ThumbnailProductBinding(rootLayout, fenroVelProductImage,
                        fenroVelProductLabel);
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
