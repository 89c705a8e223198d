package category.list

interface CategoryClickListener {
    /**
     * CategoryAdapter passes the target link, URL key or label as key, and the label as tag.
     */
    fun onCategorySelected(key: String, tag: String?)
}
