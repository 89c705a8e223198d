/*
 * RecyclerView with nested scrolling turned off in both constructors, so it does not join a
 * parent's nested scroll. setGridLayoutManager installs a grid of the given span count and adds
 * vertical and horizontal ListDividerDecorations, so the cells get dividers below and beside them.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridViewNonNested extends RecyclerView {
    public GridViewNonNested(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(false);
    }

    public GridViewNonNested(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    /**
     * Each call adds two more decorations on top of any already attached, so repeated calls draw
     * the dividers more than once.
     */
    public void setGridLayoutManager(int spanCount) {
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
        addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.VERTICAL));
        addItemDecoration(new ListDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL));
    }
}
