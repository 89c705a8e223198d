package app.dialogs;

import com.mobile.utils.dialogfragments.DialogSortListFragment;

/**
 * Hands the chosen sort to the sort list's listener, then closes the list.
 */
public final class SortSelectedRunnable implements Runnable {

    public final DialogSortListFragment fragment;
    public final int position;

    public SortSelectedRunnable(DialogSortListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        if (fragment.listener != null) {
            fragment.listener.onSortSelected(position);
        }
        fragment.dismissAllowingStateLoss();
    }
}
