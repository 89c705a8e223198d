/*
 * Reads the theme's list divider drawable once, reserves room for it after each item, and paints
 * it in onDraw for vertical or horizontal lists. getItemOffsets and onDraw share the same
 * orientation choice, so the offsets and the painted strips line up in that direction. A theme
 * without a divider makes both methods return without effect.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.LayoutDirectionUtils;

/**
 * An {@link  RecyclerView.ItemDecoration} that automatically draws divisions
 * between items of a {@link RecyclerView}, for use in vertical or horizontal lists
 * that use a {@link LinearLayoutManager} and a {@link RecyclerView.Adapter}.
 */
public final class ListDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * May be null when the theme defines no list divider; both overridden methods check for this
     * first.
     */
    public final Drawable divider;
    /**
     * Holds only LinearLayoutManager.HORIZONTAL or VERTICAL, as checked by setOrientation.
     */
    public int orientation;

    /**
     * Creates a ListDividerDecoration object.
     * @param context Current context, it will be used to access resources.
     * @param orientation Vertical or Horizontal list orientation (int from
     *                    LinearLayoutManager.VERTICAL or .HORIZONTAL.
     */
    public ListDividerDecoration(Context context, int orientation) {
        final int[] attrs = {android.R.attr.listDivider};
        final TypedArray ta = context.obtainStyledAttributes(attrs);
        this.divider = ta.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read, because it must not be used
        // once returned.
        ta.recycle();
        setOrientation(orientation);
    }

    private void setOrientation(int orientation) {
        // Any other value throws IllegalArgumentException, so the constructor fails before the
        // decoration can be added.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }

        // Vertical lists get room below each item equal to the divider height; horizontal lists
        // get room on the right equal to its width.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // In horizontal mode a strip is drawn beside each child, with the divider's intrinsic height
        // used as its width.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (divider == null) {
                return;
            }
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int top = child.getTop();
                final int bottom = child.getBottom();
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left, right;

                Context context = parent.getContext();
                // The direction is read from the parent's context for each child, so a
                // right-to-left layout puts the strip on the child's left edge.
                boolean isRtl = context != null
                        && LayoutDirectionUtils.getLayoutDirection(context) == ViewCompat.LAYOUT_DIRECTION_RTL;

                if (isRtl) {
                    left = child.getLeft() - divider.getIntrinsicHeight();
                    right = left + divider.getIntrinsicHeight();
                } else {
                    // The left-to-right strip begins after the right margin and follows any
                    // horizontal translation, so it moves with animated items.
                    left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                    right = left + divider.getIntrinsicHeight();
                }


                // Strips touching the parent's outer edges are skipped. For example, with a parent
                // width of 1080, a child whose right edge is 1080 and no margin gives left 1080,
                // so nothing is drawn.
                if (left != 0 && right != 0 && left != parent.getWidth() && right != parent.getWidth()) {
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(canvas);
                }
            }
        } else {
            if (divider == null) {
                return;
            }
            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                final int left = child.getLeft();
                final int right = child.getRight();
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The strip spans the child's own width and sits under its bottom margin, shifted
                // by any vertical translation, matching the room reserved in getItemOffsets.
                final int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                final int bottom = top + divider.getIntrinsicHeight();
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
    }
}
