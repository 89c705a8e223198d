/*
 * Finds and holds the content frame and toolbar under a LinearLayout root. inflate creates the
 * layout with no parent and passes it to bind. bind looks up each child, throws if one is missing,
 * and otherwise builds the binding, so every field of a returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

/**
 * Holds the toolbar container's views (the game screen's layout).
 */
public final class ToolbarContainerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final Toolbar gamificationToolbar;

    public ToolbarContainerBinding(@NonNull LinearLayout linearContainer, @NonNull FrameLayout frameContainer, @NonNull Toolbar toolbar) {
        this.linearContainer = linearContainer;
        this.frameContainer = frameContainer;
        this.gamificationToolbar = toolbar;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return linearContainer;
    }

    /** Inflates activity_gamification (the game screen: toolbar above the content frame). */
    @NonNull
    public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is not attached; the caller
        // sets it, for example as an activity's content view.
        return bind(inflater.inflate(R.layout.activity_gamification, (ViewGroup) null, false));
    }

    @NonNull
    public static ToolbarContainerBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so that the exception names the first child not found:
        // contentFrame first, then gamification_toolbar.
        int id = R.id.contentFrame;
        FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
        if (frameContainer != null) {
            id = R.id.gamification_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root must be a LinearLayout, or this cast throws ClassCastException.
                return new ToolbarContainerBinding((LinearLayout) rootView, frameContainer, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
