/*
 * Checks the radio child at a stored position in a vertical radio group layout when run, doing
 * nothing if no child exists at that position.
 */
package app.livedata;

import android.view.View;

import com.mobile.utils.RadioGroupLayoutVertical;

public final class CheckChildRunnable implements Runnable {

    public final RadioGroupLayoutVertical layout;
    public final int index;

    public CheckChildRunnable(RadioGroupLayoutVertical layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void run() {
        View childAt = layout.getChildAt(index);
        if (childAt != null) {
            layout.check(childAt.getId());
        }
    }
}
