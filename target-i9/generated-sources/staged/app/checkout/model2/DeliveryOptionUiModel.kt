package app.checkout.model2

/**
 * The delivery options section of the shipping step: its options and the labels of the section,
 * its pickup-station box and its digital-delivery note.
 */
data class DeliveryOptionUiModel(
    var deliveryOptionsList: List<DeliveryOptionInnerItemUiModel>? = null,
    val hasDigitalProduct: Boolean? = null,
    val sectionTitleLabel: String? = null,
    val subtitleDeliveryGroupLabel: String? = null,
    val pickUpStoreTitleLabel: String? = null,
    val changePusLabel: String? = null,
    val priceSinceLabel: String? = null,
    val freeOptionAvailable: String? = null,
    val digitalItemsEmailDeliveredLabel: String? = null
)
