/*
 * Holds the views of an inflated card that shows an image with a progress bar. inflate creates the
 * layout, adds it to the parent only when asked, then looks up the image and then the progress
 * bar. The first one not found ends the lookups and raises a NullPointerException naming its
 * resource ID. Otherwise the root, cast to CardView, and both views are stored in final fields for
 * callers to read.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zando.android.app.R;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView rootView;

    public CardImageBinding(@NonNull CardView rootView, @NonNull ImageView image,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.image = image;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates a gallery thumbnail: the card is gallery_thumbnail_item, the image gallery_image and
     * the progress bar gallery_loading_progress.
     */
    @NonNull
    public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pdv_gallery_thumbnail_item, parent, false);
        // parent is used only when attachToParent is true, and then it must be non-null or addView
        // is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // id always holds the last ID looked up, so breaking out of this block leaves the missing
        // view's ID for the message below.
        missingId: {
            id = R.id.gallery_image;
            ImageView image = ViewBindings.findChildViewById(root, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.gallery_loading_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast needs the layout root to be a CardView; any other root type throws
            // ClassCastException here.
            return new CardImageBinding((CardView) root, image, progressBar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
