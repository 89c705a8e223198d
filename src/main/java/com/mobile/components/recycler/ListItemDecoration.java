/*
 * The divider is read once from the theme in the constructor. getItemOffsets reserves its
 * intrinsic height below a row and onDraw paints it into that space, both skipping the row at the
 * last adapter position.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Separates the rows of a vertical list with the theme's android:listDivider, drawn below every row
 * but the last. Without a divider in the theme it reserves and draws nothing.
 */
public final class ListItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public ListItemDecoration(Context context) {
        // The divider drawable is kept after the TypedArray is recycled.
        final TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider != null && !isLast(view, parent, state)) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        final int left = parent.getPaddingLeft();
        // The divider spans the list's width inside its padding.
        final int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom margin and translation are added so the divider follows a row while it
            // animates: bottom 200, margin 8 and translation −10 give a top of 198.
            final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        // Compares with the whole list's item count, so only the list's final row goes without a
        // divider, not the last visible one.
        return parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
    }
}
