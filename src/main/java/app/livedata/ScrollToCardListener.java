/*
 * Only the end callback does work. It finds the scroll view through the payment group and the card
 * two levels above the view, then scrolls so the card's top sits at the scroll view's top.
 */
package app.livedata;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import app.analytics.CrashReporter;
import com.mobile.utils.PaymentRadioGroup;

/**
 * This runs after the height change animation in order to scroll to the checked payment method,
 * if the full target card is not within the visible scroll view area.
 */
public final class ScrollToCardListener implements Animator.AnimatorListener {

    public final PaymentRadioGroup radioGroup;
    public final View view;


    public ScrollToCardListener(PaymentRadioGroup radioGroup, View view) {
        this.radioGroup = radioGroup;
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        try {
            NestedScrollView scrollView = (NestedScrollView) radioGroup.findRootParent(radioGroup, view);
            // Assumes the view's grandparent is a CardView; any other hierarchy throws
            // ClassCastException, which is caught and reported below.
            CardView cv = (CardView) view.getParent().getParent();
            final Rect bounds = new Rect();

            scrollView.getDrawingRect(bounds);

            // Scrolls when the card's top lies above the visible rectangle or no part of the card
            // is visible. getLocalVisibleRect overwrites bounds when it is evaluated.
            if (cv.getTop() < bounds.top || (cv.getLocalVisibleRect(bounds) == false)) {
                scrollView.scrollTo(0, cv.getTop());
            }

        } catch (NullPointerException | ClassCastException cex) {
            CrashReporter.recordException(cex);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
