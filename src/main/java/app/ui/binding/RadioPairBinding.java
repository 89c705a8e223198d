/*
 * Binds a ConstraintLayout row made of a radio button and two android.widget.TextView texts. The
 * static inflate method builds the view tree and optionally adds it to a parent. It then finds the
 * three children by ID in a fixed order and returns a binding, or throws naming the first child it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.RadioButton;
import com.zando.android.app.jcheckout.R;

public final class RadioPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public RadioPairBinding(
            @NonNull final ConstraintLayout root,
            @NonNull final RadioButton radioButton,
            @NonNull final TextView titleText,
            @NonNull final TextView subtitleText) {
        this.root = root;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }


    /**
     * Inflates the unavailable-option row that RadioSummaryBinding also binds: its title view is
     * subtitleText and its description view is titleText.
     */
    @NonNull
    public static RadioPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // Inflating without attaching still lets parent build the layout parameters. The manual
        // addView keeps root as the inflated view in both cases.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_change_delivery_rv_unavailable_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is reassigned before each lookup, so after a failed lookup it holds exactly the ID
        // that was absent. For example, if the radio exists but the description does not, the
        // message names delivery_no_information_details_description.
        int id = R.id.delivery_option_radio_no_information;
        RadioButton radioButton = ViewBindings.findChildViewById(root, id);
        if (radioButton != null) {
            id = R.id.delivery_no_information_details_description;
            TextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.delivery_no_information_details_title;
                TextView subtitleText = ViewBindings.findChildViewById(root, id);
                if (subtitleText != null) {
                    // The cast requires the layout's root element to be a ConstraintLayout; any
                    // other root type raises ClassCastException here.
                    return new RadioPairBinding((ConstraintLayout) root, radioButton, titleText, subtitleText);
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
