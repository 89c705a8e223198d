/*
 * Touch listener for the product gallery that lets a gesture detector handle each touch first and
 * clears the content view's selected state when an unconsumed touch ends.
 */
package app.livedata;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mobile.utils.ProductGalleryView;

/**
 * Passes touches to the gesture detector and clears the selection when the touch ends.
 */
public final class GalleryTouchListener implements View.OnTouchListener {

    public final ProductGalleryView gallery;
    public final GestureDetector gestureDetector;

    public GalleryTouchListener(ProductGalleryView gallery, GestureDetector gestureDetector) {
        this.gallery = gallery;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {

        // A consumed event returns early, so the selection is not cleared for a touch-up the
        // detector handled.
        if (gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            gallery.contentView.setSelected(false);
        }

        return false;
    }

}
