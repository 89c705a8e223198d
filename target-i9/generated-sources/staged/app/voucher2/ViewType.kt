package app.voucher2

/**
 * viewType is the int that RecyclerView uses for each row type, so values must stay distinct.
 */
sealed class ViewType(val viewType: Int) {
    object HeaderViewType : ViewType(-1)
    object EmptyStateViewType : ViewType(0)
}
