package app.listeners

/**
 * Each subtype is a singleton with a fixed typeId from 0 to 17. Keep ids distinct when adding one,
 * since typeId is its only payload.
 */
sealed class ItemType(val typeId: Int) {
    object ItemTypeZero : ItemType(0)

    object ItemTypeOne : ItemType(1)

    object ItemTypeTwo : ItemType(2)

    object ItemTypeThree : ItemType(3)

    object ItemTypeFour : ItemType(4)

    object ItemTypeFive : ItemType(5)

    object ItemTypeSix : ItemType(6)

    object ItemTypeSeven : ItemType(7)

    object ItemTypeEight : ItemType(8)

    object ItemTypeNine : ItemType(9)

    object ItemTypeTen : ItemType(10)

    object ItemTypeEleven : ItemType(11)

    object ItemTypeTwelve : ItemType(12)

    object ItemTypeThirteen : ItemType(13)

    object ItemTypeFourteen : ItemType(14)

    object ItemTypeFifteen : ItemType(15)

    object ItemTypeSixteen : ItemType(16)

    object ItemTypeSeventeen : ItemType(17)

    /**
     * Sits outside the 0 to 17 range used by the other ids.
     */
    object ItemTypeMinusOne : ItemType(-1)

    /**
     * The blocks the product page refreshes by name. Getters, so that reading one never runs
     * before the objects above are built.
     */
    companion object {
        /** The bundle block, whose add-to-cart state follows the cart. */
        val AddToCart: ItemType get() = ItemTypeFour
        val Delivery: ItemType get() = ItemTypeEight
        /** Bought together. */
        val Recommendations: ItemType get() = ItemTypeTwelve
        /** Viewed together. */
        val SimilarProducts: ItemType get() = ItemTypeTen
        /** The seller block with its follow state. */
        val VelraZo: ItemType get() = ItemTypeThirteen
    }
}
