package app.widget.emptyheader

/**
 * The decoration that a recycler view draws between its rows, bound through recyclerItemDecoration.
 * Every kind but [DEFAULT], the plain list, gets a divider.
 */
abstract class HeaderType {
    val DEFAULT: HeaderType get() = Plain

    private object Plain : HeaderType()
}
