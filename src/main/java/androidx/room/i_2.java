package androidx.room;

import com.mobile.utils.dialogfragments.DialogSimpleListFragment;

public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument is not read.
     */
    public i_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        DialogSimpleListFragment dialogSimpleListFragment = (DialogSimpleListFragment) this.target;
        // Does nothing beyond calling getClass(), which throws NullPointerException on a null
        // target.
        dialogSimpleListFragment.getClass();
    }
}
