package app.livedata;

import android.view.View;
import android.widget.ImageView;

import com.mobile.miro.MiroImageLoader;

/**
 * Hides the image if the load was not successful
 */
public final class ImageHider implements MiroImageLoader.LoadCallback {
    /**
     * Only failures change the view, so an image hidden by an earlier failure stays hidden after a
     * later success.
     */
    public final ImageView imageView;

    public ImageHider(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadSucceeded() {
        //nothing to do
    }

    @Override
    public void onLoadFailed() {
        // GONE, so the image also gives up its layout space.
        imageView.setVisibility(View.GONE);
    }
}
