/*
 * Concrete form of the wrapper adapter with no added behaviour; SuperHeaderFooterRecyclerView
 * creates it and unwraps it in getAdapter.
 */
package com.mobile.components.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class HeaderFooterAdapter extends BaseWrapperAdapter{
    public HeaderFooterAdapter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull RecyclerView.Adapter adapter) {
        super(layoutManager, adapter);
    }
}
