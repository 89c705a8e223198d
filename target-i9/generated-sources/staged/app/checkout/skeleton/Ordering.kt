package app.checkout.skeleton

/**
 * Each step carries a numeric code from 0 to 11, not in declaration order; Unknown uses -1.
 */
abstract class Ordering(val code: Int) {
    object Address2 : Ordering(1)
    object AddressList : Ordering(6)
    object CreateAddress : Ordering(7)
    object Delivery2 : Ordering(2)
    object OrderSuccessButton : Ordering(11)
    object OrderSuccessDelivery : Ordering(10)
    object OrderSuccessInfo : Ordering(9)
    object PaymentMethod : Ordering(4)
    object PaymentSelected : Ordering(5)
    object RalreTix2 : Ordering(8)
    object Shipping : Ordering(3)
    object Summary : Ordering(0)
    object Unknown : Ordering(-1)
}
