package app.checkout

import android.widget.CompoundButton
import app.ui.callbacks.ValueCallback2
import app.checkout7.CheckoutActions
import kotlin.jvm.internal.Ref

class RadioCheckedListener(
    val toggleRadioButtonHandler: ValueCallback2,
    val holder: BindingViewHolder, val selectionListener: CheckoutActions?, val selectedPusRef: Ref.ObjectRef<String?>
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        button: CompoundButton?,
        isChecked: Boolean
    ) {
        // Only the button being checked reports. The unchecked event from the previous choice is
        // ignored, so each selection fires once.
        if (isChecked) {
            val tag =
                holder.binding.radioButton.tag?.toString() ?: ""
            // The toggle handler is told before the voucher listener. A missing tag is passed as
            // an empty string.
            toggleRadioButtonHandler.onSelectionChanged(holder.getLayoutPosition(), tag)
            if (selectionListener != null) {
                val tag = holder.binding.radioButton.tag?.toString() ?: ""
                selectionListener.onVoucherApplied(
                    tag,
                    selectedPusRef.element
                )
            }
        }
    }
}
