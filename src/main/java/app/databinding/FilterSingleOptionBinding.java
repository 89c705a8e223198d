/*
 * Inflates the filters_single_option layout and collects its divider, option list, reset text and
 * title text as fields, throwing when any of them is absent. The two-argument inflate does the
 * lookup; the three-argument one adds optional attachment to the parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

/**
 * View binding class for Filter Single Option Layout
 */
public final class FilterSingleOptionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView rvSingleOption;

    @NonNull
    public final TextView singleOptionReset;

    @NonNull
    public final TextView singleOptionTitle;

    public FilterSingleOptionBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvSingleOption, @NonNull TextView singleOptionReset,
      @NonNull TextView singleOptionTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.rvSingleOption = rvSingleOption;
        this.singleOptionReset = singleOptionReset;
        this.singleOptionTitle = singleOptionTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because parent.addView is called on it
        // directly and a null parent throws NullPointerException.
        FilterSingleOptionBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    @NonNull
    public static FilterSingleOptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Inflating with attachToRoot false uses parent only for layout parameters, so the view is
        // not attached yet at this point.
        View rootView = inflater.inflate(R.layout.filters_single_option, parent, false);
        int id;
        // Any failed lookup breaks out of this labeled block with id still holding the id that
        // failed, so the error after it names that view, and the later views are not looked up.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.rv_single_option;
            RecyclerView rvSingleOption = ViewBindings.findChildViewById(rootView, id);
            if (rvSingleOption == null) {
                break missingId;
            }

            id = R.id.single_option_reset;
            TextView singleOptionReset = ViewBindings.findChildViewById(rootView, id);
            if (singleOptionReset == null) {
                break missingId;
            }

            id = R.id.single_option_title;
            TextView singleOptionTitle = ViewBindings.findChildViewById(rootView, id);
            if (singleOptionTitle == null) {
                break missingId;
            }

            // The root cast is unchecked, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException.
            return new FilterSingleOptionBinding((ConstraintLayout) rootView, divider,
                    rvSingleOption, singleOptionReset, singleOptionTitle);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
