/*
 * Item decoration that adds a fixed gap of one dimension resource beside every item: on the right
 * in left-to-right layouts and on the left in right-to-left ones. The direction and the size are
 * read once in the constructor, so a later change of locale direction is not picked up.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zando.android.app.R;

import util.LayoutDirectionUtils;

public final class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final boolean isRtl;

    public EdgeSpacingItemDecoration(@NonNull Context context) {
        // The direction is judged from the context's layout direction, not from the RecyclerView
        // that later uses the decoration.
        isRtl = (null != context) && LayoutDirectionUtils.getLayoutDirection(context) == ViewCompat.LAYOUT_DIRECTION_RTL;
        this.spacing = (int) context.getResources().getDimension(R.dimen.dimen_8dp);
    }

    @Override
    public final void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        // Only one side is set and the other offsets stay as passed in; the gap is applied to
        // every item, including the last.
        if (isRtl) {
            outRect.left = spacing;
        } else {
            outRect.right = spacing;
        }
    }
}
