package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
    public final AppCompatTextView configRowDescription;

    @NonNull
    public final TextView configRowTitle;

    public ConfigRowBinding2(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView configRowDescription, @NonNull TextView configRowTitle) {
        this.rootView = rootView;
        this.configRowDescription = configRowDescription;
        this.configRowTitle = configRowTitle;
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
            AppCompatTextView configRowDescription = ViewBindings.findChildViewById(rootView, id);
            if (configRowDescription == null) {
                break missingId;
            }

            // The arrow icon is required but not stored; a layout without it still fails bind.
            id = R.id.config_row_icon_arrow;
            AppCompatImageView configRowIconArrow = ViewBindings.findChildViewById(rootView, id);
            if (configRowIconArrow == null) {
                break missingId;
            }

            id = R.id.config_row_title;
            TextView configRowTitle = ViewBindings.findChildViewById(rootView, id);
            if (configRowTitle == null) {
                break missingId;
            }

            // The title container is checked for presence only and is not passed to the
            // constructor.
            id = R.id.config_row_title_container;
            LinearLayout configRowTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (configRowTitleContainer == null) {
                break missingId;
            }

            return new ConfigRowBinding2(view, configRowDescription, configRowTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ConfigRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_config_description_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
