/*
 * Runnable that defers one call chosen by a kind code. The constructor stores the target and the
 * code, and run casts the target to the type that code expects.
 */
package androidx.room;

import com.google.android.material.search.SearchView;
import com.mobile.components.viewpager.SuperAutoSwipePager;

public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient) this.b);
                return;
            case 1:
                ((SearchView) this.b).requestFocusAndShowKeyboardIfNeeded();
                return;
            // Any kind other than 0 or 1 comes here, so the target must then be a SwipeTask or the
            // cast throws ClassCastException.
            default:
                SuperAutoSwipePager.SwipeTask.advancePage((SuperAutoSwipePager.SwipeTask) this.b);
                return;
        }
    }
}
