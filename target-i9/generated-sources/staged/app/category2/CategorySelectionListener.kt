package app.category2

interface CategorySelectionListener {
    /**
     * The position is the adapter index of the tapped category.
     */
    fun onCategorySelected(position: Int)
}
