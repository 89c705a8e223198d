package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

/**
 * The type Image load binding.
 */
public final class ImageLoadingBinding implements ViewBinding {

    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView imageView;

    public ImageLoadingBinding(
            @NonNull CardView cardRoot,
            @NonNull ProgressBar progressBar,
            @NonNull ImageView imageView
    ) {
        this.cardRoot = cardRoot;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.cardRoot;
    }

    /** The image under the name the product tiles read. */
    @NonNull
    public ImageView getImage() {
        return this.imageView;
    }

    /** The progress bar under the name the product tiles read. */
    @NonNull
    public ProgressBar getProgress() {
        return this.progressBar;
    }

    /** The progress bar under the name the bundle rows read. */
    @NonNull
    public ProgressBar getImageProgress() {
        return this.progressBar;
    }

    /**
     * Binds the child views of the given root view.
     *
     * @param rootView the card view holding the progress bar and the image.
     * @return the binding for the given view
     */
    @NonNull
    public static ImageLoadingBinding bind(@NonNull View rootView) {
        // Holds the child being looked up, so the exception names the first one missing.
        int id;
        // Leaving this block by break always means a required child was not found.
        missingId:
        {
            id = R.id.image_loading_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.image_view;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    // Assumes the root is a CardView; any other root type fails the cast.
                    return new ImageLoadingBinding((CardView) rootView, progressBar, imageView);
                }
            }
            // Reached only when the progress bar or the image is missing.
            break missingId;
        }
        // For example, a found progress bar with no image gives a name ending in id/image_view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
