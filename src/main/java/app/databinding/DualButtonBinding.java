/*
 * Wraps an already inflated layout whose root is a ConstraintLayout and hands out its two Button
 * children as fields. bind looks the buttons up by id, one after the other, and either returns a
 * binding with both filled or throws, so a caller never gets a binding holding a null button.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.components.customfontviews.Button;
import com.zando.android.app.R;

public final class DualButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button fragmentRootCcMaintenance;

    @NonNull
    public final Button fragmentRootRetryMaintenance;

    public DualButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button fragmentRootCcMaintenance,
      @NonNull Button fragmentRootRetryMaintenance) {
        this.rootView = rootView;
        this.fragmentRootCcMaintenance = fragmentRootCcMaintenance;
        this.fragmentRootRetryMaintenance = fragmentRootRetryMaintenance;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the maintenance panel: its retry and choose-country buttons. */
    @NonNull
    public static DualButtonBinding bind(@NonNull View rootView) {
        // id keeps the last id looked up, so when a lookup fails the exception names the first
        // button that was not found; if the first one is missing, the second is never searched
        // for.
        int id = R.id.fragment_root_cc_maintenance;
        Button fragmentRootCcMaintenance = ViewBindings.findChildViewById(rootView, id);
        if (fragmentRootCcMaintenance != null) {
            id = R.id.fragment_root_retry_maintenance;
            Button fragmentRootRetryMaintenance = ViewBindings.findChildViewById(rootView, id);
            if (fragmentRootRetryMaintenance != null) {
                // The root is cast without a check, so a root of any other type throws
                // ClassCastException here.
                return new DualButtonBinding((ConstraintLayout) rootView, fragmentRootCcMaintenance,
                    fragmentRootRetryMaintenance);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
