package promotions

/**
 * Receives the target of a promotion row that has a non-null target.
 */
interface PromotionClickListener {
    fun onPromotionTargetClick(target: String)
}
