/*
 * A single shared object that extends HeaderType and adds no members of its own.
 */
package app.widget.emptyheader

object EmptyHeader : HeaderType()
