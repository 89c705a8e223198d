package viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class ScaleTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();
        // Pages beyond one width either side are hidden.
        if (position < -1.0f) {
            page.setAlpha(0.0f);
        } else if (position <= 1.0f) {
            // Scale never drops below 0.85, so it only shrinks linearly while position is within
            // 0.15 of zero.
            float scaleFactor = Math.max(0.85f, 1.0f - Math.abs(position));
            float vertMargin = (pageHeight * (1.0f - scaleFactor)) / 2.0f;
            float horzMargin = (pageWidth * (1.0f - scaleFactor)) / 2.0f;
            if (position < 0.0f) {
                page.setTranslationX(horzMargin - (vertMargin / 2.0f));
            } else {
                page.setTranslationX((-horzMargin) + (vertMargin / 2.0f));
            }
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Maps scale 0.85 to 1 onto alpha 0.5 to 1. The divisor is 1 minus 0.85 as a float.
            page.setAlpha((((scaleFactor - 0.85f) / 0.14999998f) * 0.5f) + 0.5f);
        } else {
            page.setAlpha(0.0f);
        }
    }
}
