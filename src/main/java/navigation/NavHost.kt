/*
 * Lets a host hand out its NavController2, or null when it has none.
 */
package navigation

interface NavHost {
    fun getNavController(): NavController2?
}
