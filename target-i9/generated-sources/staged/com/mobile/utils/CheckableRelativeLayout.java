package com.mobile.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * A basic custom ViewGroup which implements the Checkable interface.
 */
public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

    // The selected state of this View.
    public boolean checked;

    public CheckableRelativeLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checked = checked;

        // A negated attribute means "not checked" in a drawable state set, so the background shows
        // its unchecked item.
        final int[] states = {checked ? android.R.attr.state_checked : -android.R.attr.state_checked};
        // Layouts without a background only update the checked and selected flags.
        if (getBackground() != null) {
            getBackground().setState(states);
        }
        // Selected mirrors checked so that child views with selectors follow the row's state.
        setSelected(checked);
    }

    @Override
    public final void toggle() {
        setChecked(!checked);
    }
}
