package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.TextView;
import com.zando.android.app.R;

/**
 * Binds a config row. Only the description and title are kept, but the arrow icon and title
 * container must also be present.
 */
public final class ConfigRowBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView description;

    @NonNull
    public final TextView title;

    public ConfigRowBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfigRowBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than the missing-view error.
            ConstraintLayout view = (ConstraintLayout) rootView;

            id = R.id.config_row_description;
            AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The arrow icon is required but not stored; a layout without it still fails bind.
            id = R.id.config_row_icon_arrow;
            AppCompatImageView configRowIconArrow = ViewBindings.findChildViewById(rootView, id);
            if (configRowIconArrow == null) {
                break missingId;
            }

            id = R.id.config_row_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The title container is checked for presence only and is not passed to the
            // constructor.
            id = R.id.config_row_title_container;
            LinearLayout configRowTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (configRowTitleContainer == null) {
                break missingId;
            }

            return new ConfigRowBinding2(view, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
