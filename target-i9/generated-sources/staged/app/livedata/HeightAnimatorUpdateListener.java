package app.livedata;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public HeightAnimatorUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {

        // The animator must yield Integer values, such as from ofInt. Each frame sets that many
        // pixels as the height, and reapplying the params requests a new layout.
        int height = (Integer) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }
}
