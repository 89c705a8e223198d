package com.mobile.components.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Starts with nested scrolling switched off, so it does not pass scroll deltas to or take them
 * from nested scrolling parents or children.
 */
public class NoNestedScrollView extends NestedScrollView {

    public NoNestedScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setNestedScrollingEnabled(false);
    }

    public NoNestedScrollView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setNestedScrollingEnabled(false);
    }

}
