package com.mobile.components.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    public boolean drawEnabled = true;

    public ItemDividerDecoration(Context context, @DrawableRes int dividerResId) {
        // Loaded once; the same drawable is re-bounded and drawn for every child.
        divider = ContextCompat.getDrawable(context, dividerResId);
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // Clearing drawEnabled takes effect on the next draw pass; nothing here triggers that
        // pass.
        if (drawEnabled) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }
}
