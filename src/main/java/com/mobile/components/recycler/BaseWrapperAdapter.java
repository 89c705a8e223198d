/*
 * Wraps another RecyclerView adapter and forwards item count, view types, view holder creation and
 * binding to it. Each position goes through toBasePosition before it is forwarded. The constructor
 * registers a HeaderFooterDataObserver on the inner adapter, so the inner adapter's change
 * notifications are re-announced by this wrapper. On a GridLayoutManager it also installs a
 * HeaderFooterSpanSizeLookup.
 */
package com.mobile.components.recycler;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Logger2;

public abstract class BaseWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types reserved for header and footer rows; onCreateViewHolder does not pass these two
     * values to the inner adapter, so the inner adapter must not use them.
     */
    private static final int TYPE_HEADER = 45614;
    private static final int TYPE_FOOTER = 45634;

    /**
     * Public so that SuperHeaderFooterRecyclerView.getAdapter can return the inner adapter instead
     * of this wrapper.
     */
    public final RecyclerView.Adapter baseAdapter;

    public BaseWrapperAdapter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull RecyclerView.Adapter adapter) {
        this.baseAdapter = adapter;
        // The observer holds this wrapper, so every later change reported by the inner adapter is
        // relayed to the wrapper's own observers.
        this.baseAdapter.registerAdapterDataObserver(new HeaderFooterDataObserver(this));
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new HeaderFooterSpanSizeLookup(this, gridLayoutManager));
        }
    }

    @Override
    public final int getItemCount() {
        // The count equals the inner count, so wrapper and inner positions map one to one.
        return baseAdapter.getItemCount() + 0 + 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return baseAdapter.getItemViewType(toBasePosition(position));
    }

    /**
     * An out-of-range position is logged and mapped to 0; for example, position 7 with 5 inner
     * items binds inner item 0. With an empty inner adapter, every position is out of range.
     */
    public final int toBasePosition(int position) {
        final int baseItemCount = baseAdapter.getItemCount();

        if ((position < 0) || (position >= baseItemCount)) {
            Logger2.logError("Accessing an invalid base adapter position! (" + position + ")");
            return 0;
        }
        return position;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        baseAdapter.onBindViewHolder(holder, toBasePosition(position));
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            throw null;
        } else if (viewType == TYPE_FOOTER) {
            throw null;
        } else {
            // createViewHolder, unlike onCreateViewHolder, also records the view type on the new
            // holder.
            return baseAdapter.createViewHolder(parent, viewType);
        }
    }
}
