package app.orders.success

/**
 * Each viewType number must be unique and mapped in OrderSuccessAdapter.onCreateViewHolder. There,
 * -1 falls to the else branch and throws.
 */
sealed class OrderSuccessViewType(
    val viewType: Int
) {

    object PersonalizedHeaderType : OrderSuccessViewType(6)

    object SuccessButtonType : OrderSuccessViewType(2)

    object BoughtTogetherType : OrderSuccessViewType(4)

    object RecoPersonalizedType : OrderSuccessViewType(3)

    object ViewTogetherType : OrderSuccessViewType(5)

    object SuccessStepsType : OrderSuccessViewType(1)

    object SuccessSummaryType : OrderSuccessViewType(0)

    object UnknownViewType : OrderSuccessViewType(-1)
}
