package androidx.room

import com.mobile.components.customfontviews.CheckBox
import com.mobile.utils.dialogfragments.DialogSortListFragment
import app.form.CheckBoxField

// kind selects the task to run (3: a form checkbox, 4: the sort dialog); target and argument are its arguments
class k_2(
        @JvmField val kind: Int,
        @JvmField val target: Any?,
        @JvmField val argument: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val field = target as CheckBoxField
                (argument as CheckBox).isChecked = java.lang.Boolean.parseBoolean(field.field.value) || field.field.isChecked
            }
            // only checks that the fragment is present
            else -> target as DialogSortListFragment
        }
    }
}
