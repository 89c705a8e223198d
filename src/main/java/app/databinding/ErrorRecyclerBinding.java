/*
 * Holds the views of a layout that nests a constraint layout inside a frame root, with an error
 * view, a recycler view and a title text. The constructor stores each reference, and getRoot
 * returns the frame.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobile.components.customfontviews.TextView;
import com.mobile.view.error.ErrorView;

public final class ErrorRecyclerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ErrorView errorView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    public ErrorRecyclerBinding(
            @NonNull FrameLayout frameRoot,
            @NonNull ConstraintLayout rootLayout,
            @NonNull ErrorView errorView,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText
    ) {
        this.frameRoot = frameRoot;
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The outer frame is returned rather than rootLayout, so attaching the root adds the whole
        // frame with all its children.
        return this.frameRoot;
    }
}
