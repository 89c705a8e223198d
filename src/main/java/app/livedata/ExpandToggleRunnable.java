/*
 * Deferred call that, when run, asks the expandable radio group to select a stored position and
 * passes the stored keepContent flag through unchanged.
 */
package app.livedata;

import com.mobile.utils.RadioGroupExpandable;

/**
 * Selects the given index on the group.
 */
public final class ExpandToggleRunnable implements Runnable {

    public final int position;
    public final boolean keepContent;
    public final RadioGroupExpandable group;

    public ExpandToggleRunnable(RadioGroupExpandable group, int position, boolean keepContent) {

        this.group = group;
        this.position = position;
        this.keepContent = keepContent;
    }

    @Override
    public void run() {
        group.selectIndex(position, keepContent);
    }
}
