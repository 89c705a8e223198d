package app.checkout.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final View target;

	public HeightAnimatorListener(View target) {
		this.target = target;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		// The animator must produce Integer values, as from ValueAnimator.ofInt; a float animator
		// fails this cast.
		final int newHeight = (Integer) animation.getAnimatedValue();
		final ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
		layoutParams.height = newHeight;
		// Assigning the params back requests a new layout pass.
		target.setLayoutParams(layoutParams);
	}
}
