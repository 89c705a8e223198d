/*
 * Gives every grid position a span size of one, so a GridLayoutManager lays out each wrapped item
 * in a single cell.
 */
package com.mobile.components.recycler;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BaseWrapperAdapter mAdapter;

    public HeaderFooterSpanSizeLookup(BaseWrapperAdapter adapter, GridLayoutManager gridLayoutManager) {
        mAdapter = adapter;
    }

    @Override
    public final int getSpanSize(int position) {
        return 1;
    }
}
