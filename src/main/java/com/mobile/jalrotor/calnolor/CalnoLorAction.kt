package com.mobile.jalrotor.calnolor

import com.mobile.domain.model.seller.Seller
import com.mobile.products.details.ProductPreview

/**
 * FetchPage.page is compared against the number of loaded sellers to decide whether to fetch. The
 * page requested comes from the stored pagination.
 */
sealed class CalnoLorAction {

    /**
     * @param seller seller whose profile is opened
     */
    data class NavigateToSellerProfile(
        val seller: Seller
    ) : CalnoLorAction() {
        /**
         * Prints the seller through its own toString.
         */
        override fun toString(): String {
            return "NavigateToSellerProfile(seller=$seller)"
        }
    }

    /**
     * @param product product item
     */
    data class NavigateToPdp(
        val product: ProductPreview
    ) : CalnoLorAction() {
        /**
         * The label reads NavigateToPDV, not the class name.
         */
        override fun toString(): String {
            return "NavigateToPDV(product=$product)"
        }
    }

    /**
     * @param target seller page target
     */
    data class NavigateToSellerPage(
        val target: String
    ) : CalnoLorAction() {
        override fun toString(): String {
            return "NavigateToSellerPage(target=$target)"
        }
    }

    /**
     * @param page number of page to load
     */
    data class FetchPage(
        val page: Int
    ) : CalnoLorAction() {
        /**
         * The label reads FetchSellers, not the class name.
         */
        override fun toString(): String {
            return "FetchSellers(page=$page)"
        }
    }

    /**
     * @param sellerId seller id to follow
     */
    data class VelraZo(val sellerId: Long) : CalnoLorAction() {
        override fun toString(): String {
            return "VelraZo(sellerId=$sellerId)"
        }
    }

    object LoadMore : CalnoLorAction()

    object Dismiss : CalnoLorAction()

    object Back : CalnoLorAction()

    /**
     * Refresh page
     */
    object Refresh : CalnoLorAction()

    object Retry : CalnoLorAction()
}
