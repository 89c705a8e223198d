/*
 * Pairs a LinearLayout root with its title TextView; bind looks up the title under the given view
 * and throws at once when the title is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;
import androidx.viewbinding.ViewBindings;
import com.zando.android.app.R;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    public LinearTextBinding(@NonNull LinearLayout root, @NonNull TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /** Binds the product page's reviews header (layout pdv_reviews_section). */
    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        int id = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            // Turns the numeric id into its resource name so the exception names the missing view.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes rootView is a LinearLayout and throws ClassCastException otherwise.
        return new LinearTextBinding((LinearLayout) rootView, titleText);
    }
}
