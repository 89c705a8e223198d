/*
 * Binds one payment option into a radio-button row: checked state, name, caption, terms text with
 * a clickable link, provider and network groups, images, badge and details. Because bind runs each
 * time the row is reused, it first detaches the checked listener, then rewrites the views from the
 * model, and attaches fresh checked and layout listeners last. Images go through a shared loader
 * that is created lazily.
 */
package checkout.payment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.checkout7.CheckoutActions
import app.ui.binding.RadioGroupBinding
import com.mobile.miro.MiroImageLoader
import com.zando.android.app.R

class PaymentOptionViewHolder(
    val binding: RadioGroupBinding,
    val listener: CheckoutActions?,
    val currency: String?,
) : RecyclerView.ViewHolder(binding.rootLayout), PaymentOptionBindable {

    override fun bind(paymentOption: PaymentOptionUiModel) {

        // Removing the listener first keeps the programmatic isChecked change below from reaching
        // a listener left over from an earlier bind of this reused row.
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = paymentOption.selected == true

        if (paymentOption.selected == true) {
            binding.valueText.visibility = View.VISIBLE

            // The terms line is hidden only when both termsText and the terms model text are null;
            // either one alone is enough to show it.
            if (paymentOption.termsText == null && paymentOption.termsUiModel?.text == null) {
                binding.valueText.visibility = View.GONE
            } else {
                binding.valueText.apply {
                    visibility = View.VISIBLE
                    movementMethod = LinkMovementMethod.getInstance()
                    // set no selection highlight for link
                    highlightColor = Color.TRANSPARENT

                    // init text
                    val termsText = paymentOption.termsText?.let { "$it " } ?: ""
                    // The plain prefix ends with a space so it stays apart from the link; with no
                    // termsText the prefix is empty and the line holds only the link.
                    val preText = SpannableString(termsText)
                    val color = binding.rootLayout.context?.getColor(R.color.pkthemeGray900) ?: Color.GRAY
                    preText.setSpan(
                        ForegroundColorSpan(color),
                        0,
                        preText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = preText

                    // Make the entire term clickable as a link
                    val termsString = paymentOption.termsUiModel?.text ?: ""
                    val sp = SpannableString(termsString)
                    sp.setSpan(
                        TermsClickableSpan(paymentOption, this@PaymentOptionViewHolder),
                        0,
                        sp.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // append adds the link after the prefix set above, so the final text reads
                    // prefix, then link.
                    append(sp)
                }
            }
        } else {
            binding.valueText.visibility = View.GONE
        }

        binding.radioButton.text = paymentOption.name

        binding.captionText.apply {
            // The text is replaced only when a description exists; a null or empty description
            // hides the caption instead.
            paymentOption.description?.let { text = it }
            visibility =
                if (paymentOption.description.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.secondGroup.apply {
            // Only options of type jpay show this group, and optionsLayout appears only when the
            // holder has a currency.
            if (paymentOption.type == "jpay") {
                paymentOption.poweredBy?.let { binding.labelText.text = it }
                currency?.let {
                    binding.optionsLayout.visibility = View.VISIBLE
                    binding.titleText.setCurrency(it)
                }
                visibility = View.VISIBLE
            } else {
                binding.optionsLayout.visibility = View.GONE
                visibility = View.GONE
            }
        }

        binding.firstGroup.apply {
            paymentOption.paymentNetworkImageUrl?.let { url ->
                // lazily create the shared image loader
                if (MiroImageLoader.instance == null) {
                    synchronized(MiroImageLoader::class.java) {
                        if (MiroImageLoader.instance == null) {
                            MiroImageLoader.instance = MiroImageLoader()
                        }
                    }
                }
                MiroImageLoader.instance?.let {
                    MiroImageLoader.ImageLoadRequest(key = url).apply {
                        bindView(binding.firstImage)
                        // placeholderColor is set through the class name, so it is shared by all
                        // requests rather than held by this one.
                        MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
                    }.load(binding.firstImage)
                }

                paymentOption.weAccept?.let { binding.subtitleText.text = it }
                visibility = View.VISIBLE
            } ?: {
                visibility = View.GONE
            }()
        }

        paymentOption.imgUrl?.let { url ->
            if (MiroImageLoader.instance == null) {
                synchronized(MiroImageLoader::class.java) {
                    if (MiroImageLoader.instance == null) {
                        MiroImageLoader.instance = MiroImageLoader()
                    }
                }
            }
            MiroImageLoader.instance?.let {
                MiroImageLoader.ImageLoadRequest(key = url).apply {
                    bindView(binding.secondImage)
                    MiroImageLoader.ImageLoadRequest.placeholderColor = R.drawable.pktheme_image_placeholder
                }.load(binding.secondImage)
            }
        }

        // The badge view is changed only when a badge exists; an empty badge hides it.
        paymentOption.promotionBadge?.let {
            binding.priceText.apply {
                text = it
                visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }
        }

        // description Text
        binding.detailText.text = paymentOption.details
        binding.contentLayout.visibility =
            if (paymentOption.details.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A new listener is registered on each bind and is given this holder and the current
        // option.
        binding.detailText.viewTreeObserver.addOnGlobalLayoutListener(
            DescriptionVisibilityListener(
                holder = this,
                paymentOption = paymentOption
            )
        )

        // The listener is attached last, so only check changes made after the row is fully bound
        // reach it.
        binding.radioButton.setOnCheckedChangeListener(
            PaymentOptionCheckedListener(
                holder = this,
                paymentOption = paymentOption
            )
        )
    }
}
