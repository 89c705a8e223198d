package androidx.room

import com.mobile.components.customfontviews.CheckBox
import com.mobile.utils.dialogfragments.DialogSortListFragment
import app.form.CheckBoxField

// a selects the task to run (3: a form checkbox, 4: the sort dialog); b and c are its arguments
class k_2(
        @JvmField val a: Int,
        @JvmField val b: Any?,
        @JvmField val c: Any?
) : Runnable {
    override fun run() {
        when (a) {
            3 -> {
                val field = b as CheckBoxField
                (c as CheckBox).isChecked = java.lang.Boolean.parseBoolean(field.field.value) || field.field.isChecked
            }
            // only checks that the fragment is present
            else -> b as DialogSortListFragment
        }
    }
}
