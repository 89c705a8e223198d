package androidx.constraintlayout.helper.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs the action that its kind names on the target. Kind 3 brings a list that has just been given
 * a new adapter back to its first item. The target must match its kind's cast or run throws
 * ClassCastException.
 */
public final class a_2 implements Runnable {
    public final int a;
    public final Object b;

    public a_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.a == 3) {
            ((RecyclerView) this.b).scrollToPosition(0);
        }
    }
}
