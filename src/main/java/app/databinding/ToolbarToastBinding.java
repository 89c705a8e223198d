/*
 * Holds the views of a layout made of a content frame, a toolbar and a toast-like warning view
 * under a LinearLayout root. The static inflate method inflates that layout, checks the three
 * children in a fixed order and builds the binding, so a caller gets either a complete binding or
 * an exception. The constructor itself checks nothing and trusts the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.utils.compoundviews.CustomToastLikeView;
import com.zando.android.app.R;

public final class ToolbarToastBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final CustomToastLikeView toastView;

    public ToolbarToastBinding(@NonNull LinearLayout root, @NonNull FrameLayout contentFrame, @NonNull Toolbar toolbar, @NonNull CustomToastLikeView toastView) {
        this.root = root;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
        this.toastView = toastView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Inflates the web payment screens' layout (activity_jpay_delivery: content frame, toolbar and
     * toast) and binds it; the first missing child is named in the exception.
     */
    @NonNull
    public static ToolbarToastBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params from the XML are not resolved against any
        // container, and the caller attaches the view itself.
        View view = inflater.inflate(R.layout.activity_jpay_delivery, null, false);
        // Reassigned before each lookup, so when a check fails it still holds the id of the view
        // that was not found.
        int missingId = R.id.contentFrame;
        FrameLayout contentFrame = ViewBindings.findChildViewById(view, missingId);
        if (contentFrame != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, missingId);
            if (toolbar != null) {
                missingId = R.id.warning;
                CustomToastLikeView toastView = ViewBindings.findChildViewById(view, missingId);
                if (toastView != null) {
                    // The cast assumes the layout's root is a LinearLayout.
                    return new ToolbarToastBinding((LinearLayout) view, contentFrame, toolbar, toastView);
                }
            }
        }
        // getResourceName turns the failing id into its name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }
}
