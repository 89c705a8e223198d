package androidx.constraintlayout.helper.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the action that its kind names on the target. Kind 3 brings a list that has just been given
 * a new adapter back to its first item. The target must match its kind's cast or run throws
 * ClassCastException.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind == 3) {
            ((RecyclerView) this.target).scrollToPosition(0);
        }
    }
}
