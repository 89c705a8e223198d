/*
 * RecyclerView that can play a layout animation when an XML flag asks for it. For grid layouts it
 * supplies the row and column parameters that a grid layout animation needs. The constructor reads
 * the flag and calls setShouldAnimate. When children are laid out, attachLayoutAnimationParameters
 * supplies the per-child values used by that animation.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.GridLayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zando.android.app.R;


public class SuperRecyclerView extends SuperHeaderFooterRecyclerView {

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperRecyclerView);
        // Index 0 is the first attribute of the styleable; it defaults to false, so no animation
        // is set up unless the layout enables it.
        boolean shouldAnimate = a.getBoolean(0, false);
        a.recycle();
        setShouldAnimate(shouldAnimate);
    }

    public SuperRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public final void attachLayoutAnimationParameters(
            View child,
            ViewGroup.LayoutParams params,
            int index,
            int count
    ) {
        // getAdapter here returns the unwrapped adapter; other layouts, or no adapter, fall back
        // to the default parameters.
        if (getAdapter() != null && getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParams =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            if (animationParams == null) {
                animationParams = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParams;
            }

            int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
            animationParams.count = count;
            animationParams.index = index;
            animationParams.columnsCount = columns;
            // The row count is count divided by columns, rounded up; for example, 5 children in 2
            // columns give 3 rows.
            animationParams.rowsCount = (count + columns - 1) / columns;

            // Counting from the last child makes that child land in the last column of the last
            // row. For example, with 5 children in 2 columns, index 4 gets row 2, column 1, and
            // index 0 gets row 0, column 1, leaving row 0 only partly filled.
            final int invertedIndex = count - 1 - index;
            animationParams.column = columns - 1 - (invertedIndex % columns);
            animationParams.row = animationParams.rowsCount - 1 - invertedIndex / columns;

        } else {
            super.attachLayoutAnimationParameters(child, params, index, count);
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
    }

    public void setShouldAnimate(boolean animate) {
        // False does nothing, so a layout animation set earlier is kept.
        if (animate) {
            setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.slide_in_animation));
            // Scheduling makes the animation run on the next layout pass, not only after a later
            // call.
            scheduleLayoutAnimation();
        }
    }
}
