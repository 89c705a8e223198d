package androidx.room;

import com.mobile.utils.dialogfragments.DialogSimpleListFragment;

public final class i_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * The argument is not read.
     */
    public i_2(int kind, Object target, Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final void run() {
        DialogSimpleListFragment dialogSimpleListFragment = (DialogSimpleListFragment) this.b;
        int defaultPosition = DialogSimpleListFragment.DEFAULT_POSITION;
        // Does nothing beyond reading a static value and calling getClass(), which throws
        // NullPointerException on a null target.
        dialogSimpleListFragment.getClass();
    }
}
