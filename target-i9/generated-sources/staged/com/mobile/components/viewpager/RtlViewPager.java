package com.mobile.components.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Acts as a plain ViewPager; only the XML-inflation constructor exists.
 */
public class RtlViewPager extends ViewPager {

    /**
     * Constructs a new instance of RtlViewPager
     * @param context the current {@link Context}
     * @param attrs the xml attributes of the view
     */
    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context,attrs);
    }
}
