package com.mobile.components.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zando.android.app.R;

/**
 * Even spacing between the items of a list or grid. In a single list (the default spanCount) the
 * space goes after each item but the last: below it in a vertical list, beside it (mirrored in RTL)
 * in a horizontal one. With spanCount columns every cell gets half the space on each side and the
 * first row a top space.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private int spacing;
    public boolean isRtl;
    public int spanCount = 1;

    public SpacingItemDecoration(@NonNull Context context) {
        this(context, R.dimen.dimen_8dp);
    }

    public SpacingItemDecoration(@NonNull Context context, @DimenRes int spacingRes) {
        this.context = context;
        setSpacing(spacingRes);
    }

    public void setSpacing(@DimenRes int spacingRes) {
        spacing = (int) context.getResources().getDimension(spacingRes);
    }

    public void setSpacingRes(@DimenRes int spacingRes) {
        setSpacing(spacingRes);
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state
    ) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (spanCount > 1) {
            int half = spacing / 2;
            outRect.left = half;
            outRect.right = half;
            outRect.bottom = spacing;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        boolean isLast = adapter != null && position == adapter.getItemCount() - 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        boolean isVertical = layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.VERTICAL;
        if (!isLast) {
            if (isVertical) {
                outRect.bottom = spacing;
            } else if (isRtl) {
                outRect.left = spacing;
            } else {
                outRect.right = spacing;
            }
        }
    }
}
