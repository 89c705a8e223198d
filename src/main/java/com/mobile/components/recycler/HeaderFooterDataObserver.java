/*
 * Relays each change notification from an inner adapter to the wrapper that registered it, with
 * unchanged positions, because the wrapper maps positions one to one.
 */
package com.mobile.components.recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderFooterDataObserver extends RecyclerView.AdapterDataObserver {

    /**
     * The wrapper whose observers receive the relayed notifications; it is set by the
     * BaseWrapperAdapter constructor.
     */
    public final BaseWrapperAdapter mAdapter;

    public HeaderFooterDataObserver(BaseWrapperAdapter adapter){
        mAdapter = adapter;
    }

    @Override
    public final void onChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        mAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // RecyclerView reports moves one item at a time, so the move is relayed as a single
        // notifyItemMoved.
        mAdapter.notifyItemMoved(fromPosition, toPosition);
    }
}
