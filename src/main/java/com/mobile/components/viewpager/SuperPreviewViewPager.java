/*
 * An abstract auto-swiping pager that can show slices of its neighbouring pages. A positive
 * preview offset becomes equal left and right padding with clipping turned off, so the side pages
 * draw into that padding. It also stores a transformer type number without acting on it here.
 */
package com.mobile.components.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Define an abstract pager which can show a preview of the neighbouring pages
 */
abstract class SuperPreviewViewPager extends SuperAutoSwipePager {

// ----------------------------------------------->

    public int previewOffset;
    /**
     * Stored as-is; nothing in this class reads it.
     */
    public int transformerType;

// ----------------------------------------------->

    public SuperPreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

// ----------------------------------------------->

    public void setPreviewOffset(int offset){
        previewOffset = offset;
        // Zero or negative offsets are stored, but padding and clipping are left unchanged, so
        // they do not undo an earlier positive offset.
        if (offset > 0) {
            // Keeps three pages on each side alive so the previews have content to show.
            setOffscreenPageLimit(3);
            // For example, an offset of 40 gives 40 px start and end padding, and top and bottom
            // padding are kept.
            setPadding(previewOffset, getPaddingTop(), previewOffset, getPaddingBottom());
            setClipToPadding(false);
        }
    }

// ----------------------------------------------->
}
