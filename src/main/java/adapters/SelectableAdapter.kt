package adapters

/**
 * A list with one selected row (-1 for none); the listener hears each new selection.
 */
interface SelectableAdapter {
    var selectedPosition: Int

    fun setSelectionListener(listener: (Int) -> Unit)
}
