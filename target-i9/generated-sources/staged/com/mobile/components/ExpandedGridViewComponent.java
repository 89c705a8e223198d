package com.mobile.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zando.android.app.R;

/**
 * Grid view that can be configured to have full height as predefined in layout, or maximum
 * necessary height to fully expanded
 *
 * @see GridView
 */
public class ExpandedGridViewComponent extends GridView {

    public boolean expanded = false;
    public int bottomMargin = 0;

    public ExpandedGridViewComponent(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ATTRS);

        // Index 0 of R.styleable.ATTRS supplies the expanded flag. It defaults to false when the
        // attribute is absent.
        expanded = attributes.getBoolean(0, false);

        attributes.recycle();
    }

    public ExpandedGridViewComponent(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ATTRS);

        expanded = attributes.getBoolean(0, false);

        attributes.recycle();
    }

    /**
     * Takes effect on the next measure pass only; nothing here requests a layout.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // Calculate entire height by providing a very large height hint.
            // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold.
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                    MeasureSpec.AT_MOST);

            // AT_MOST with the huge size lets the grid report the height of every row instead of
            // clipping to the parent.
            super.onMeasure(widthMeasureSpec, expandSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            // Needs the view to already have layout params. The measured height plus bottomMargin
            // is stored, so later layouts keep the full height. For example, 600 plus 16 gives
            // 616.
            params.height = getMeasuredHeight() + bottomMargin;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
