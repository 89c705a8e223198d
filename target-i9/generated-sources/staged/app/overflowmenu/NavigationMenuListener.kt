package app.overflowmenu

/**
 * Receives the overflow menu's choice of a main screen, by the FragmentType name of that screen.
 */
interface NavigationMenuListener {
    fun onSelectedItemChanged(selectedItem: String)
}
