package viewpager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class FadeTransformer implements ViewPager.PageTransformer {

    public final ViewPager viewPager;

    public FadeTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    // Fades pages by their offset from the current position, down to 40% opacity.
    @Override
    public final void transformPage(@NonNull View view, float position) {
        // Offset comes from the page's layout position against the scroll, not from the position
        // argument.
        int left = (view.getLeft() - this.viewPager.getScrollX()) - this.viewPager.getPaddingLeft();
        float measuredWidth = this.viewPager.getMeasuredWidth() - this.viewPager.getPaddingLeft();
        // Example: left 540 in a content width of 1080 gives offset 0.5 and alpha 0.5.
        float offset = left / ((measuredWidth - this.viewPager.getPaddingRight()) * 1.0f);
        if (offset <= -1.0f || offset >= 1.0f) {
            view.setAlpha(0.4f);
            return;
        }
        if (offset == 0.0f) {
            view.setAlpha(1.0f);
            return;
        }
        float abs = 1.0f - Math.abs(offset);
        // Alpha stays between 0.4 and 1.
        if (abs < 0.4f) {
            abs = 0.4f;
        }
        view.setAlpha(abs);
    }
}
