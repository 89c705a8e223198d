/*
 * Binds a checkout section's empty-info data into a scrollable form's text views each time the
 * listener reports a section update.
 */
package checkout.empty

import androidx.recyclerview.widget.RecyclerView

import app.checkout7.CheckoutSectionListener
import app.checkout7.CheckoutSectionUiModel
import app.ui.binding.ScrollableFormBinding

internal class EmptyInfoSectionViewHolder(private val binding: ScrollableFormBinding) : RecyclerView.ViewHolder(
    binding.scrollView
),
    CheckoutSectionListener {

    override fun onSectionUpdated(checkoutSectionUiModel: CheckoutSectionUiModel) {
        // When emptyInfo is null, uiModel is null, so all three views below receive null text.
        val uiModel =
            checkoutSectionUiModel.emptyInfo?.run { EmptyInfoSectionUiModel(type, title, text, strategy, cta) }
        with(binding) {
            subtitleText.text = uiModel?.title
            titleText.text = uiModel?.text
            submitButton.text = uiModel?.cta
        }
    }
}
