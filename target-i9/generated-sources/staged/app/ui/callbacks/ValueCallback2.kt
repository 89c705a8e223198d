package app.ui.callbacks

interface ValueCallback2 {

    /**
     * The selection is reported as its group position together with its name.
     */
    fun onSelectionChanged(groupPosition: Int, name: String)
}
