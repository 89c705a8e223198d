/*
 * Base RecyclerView that can wrap an adapter in a HeaderFooterAdapter and hide that wrapper from
 * callers. setHeaderFooterAdapter builds the wrapper from the current layout manager, and
 * getAdapter unwraps it again, so callers keep seeing their own adapter. The layout manager should
 * be set first, for example with setGridLayoutManager, so the wrapper can install its grid span
 * lookup.
 */
package com.mobile.components.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

abstract class SuperHeaderFooterRecyclerView extends RecyclerView {

    public SuperHeaderFooterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public SuperHeaderFooterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Adapter getAdapter() {
        // Callers get the inner adapter, so code that casts getAdapter to its own adapter type
        // keeps working after wrapping.
        Adapter baseAdapter = super.getAdapter();
        if (baseAdapter instanceof HeaderFooterAdapter) {
            return ((HeaderFooterAdapter) (super.getAdapter())).baseAdapter;
        } else {
            return super.getAdapter();
        }
    }

    /**
     * Unlike the grid in GridViewNonNested, this adds no divider decorations.
     */
    public void setGridLayoutManager(int spanCount) {
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSmoothScrollbarEnabled(true);
        setLayoutManager(layoutManager);
    }

    /**
     * Use this method to set an adapter that will be wrapped
     * in a {@link HeaderFooterAdapter}
     */
    public void setHeaderFooterAdapter(@NonNull Adapter adapter) {
        // If no layout manager is set yet, the wrapper sees null and installs no span lookup, so
        // the grid layout manager must be set before this call.
        setAdapter(new HeaderFooterAdapter(getLayoutManager(), adapter));
    }
}
