package forms

import com.mobile.newFramework.objects.addresses.FormListItem

/**
 * A list field that loads its choices (regions, or the cities of a region) and is told the result.
 */
interface FieldListener {
    fun setItems(items: ArrayList<FormListItem>)

    /** The choices could not be loaded; the field keeps the ones it has. */
    fun notifyParentChanged()
}
