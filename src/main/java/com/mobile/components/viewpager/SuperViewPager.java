package com.mobile.components.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import com.zando.android.app.R;

import viewpager.FadeTransformer;
import viewpager.ScaleTransformer;

/**
 * Allow for view pagers which support the following features:
 * auto-scroll
 * page transitions
 * configurable page preview
 */
public class SuperViewPager extends SuperPreviewViewPager {

    // --------------------------------------------------------------------------
    //                                  CONSTRUCTORS
    // --------------------------------------------------------------------------

    /**
     * Constructs a new instance of SuperViewPager
     * @param context the current {@link Context}
     * @param attrs the xml attributes of the view
     */
    public SuperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attribute indexes follow the R.styleable.SuperViewPager array: 0 auto swipe, 1 preview
        // offset, 2 transformer type.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperViewPager);
        previewOffset = a.getDimensionPixelSize(1, 0);
        transformerType = a.getInt(2, 0);
        autoSwipeEnabled = a.getBoolean(0, false);
        a.recycle();
        // Same preview setup as setPreviewOffset, applied from the XML attribute.
        if (previewOffset > 0) {
            setOffscreenPageLimit(3);
            setPadding(previewOffset, getPaddingTop(), previewOffset, getPaddingBottom());
            setClipToPadding(false);
        }

        // 1 gives a fade, 2 a scale transform drawn in reverse order; any other value keeps the
        // default paging.
        if (transformerType == 1){
            setPageTransformer(false, new FadeTransformer(this));
        } else if (transformerType == 2){
            setPageTransformer(true, new ScaleTransformer());
        }
        // Must come after autoSwipeEnabled is read, since startAutoSwipe returns at once while it
        // is false.
        startAutoSwipe();
    }

    // --------------------------------------------------------------------------
    //                                  PUBLIC METHODS
    // --------------------------------------------------------------------------

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Every new adapter starts on its first page.
        setCurrentItem(0);
    }
}
