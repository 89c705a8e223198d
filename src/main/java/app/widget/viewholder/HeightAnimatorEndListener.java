package app.widget.viewholder;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Runs after a view's height has been animated down to 0: the view is hidden and its height
 * given back to its content, so that the next expand measures it again.
 */
public final class HeightAnimatorEndListener implements Animator.AnimatorListener {

    public final View view;

    public HeightAnimatorEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
