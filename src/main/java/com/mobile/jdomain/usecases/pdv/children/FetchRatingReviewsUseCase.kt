/*
 * Pages through a product's rating reviews: each request's page follows the pagination stored from
 * the previous response, and every emission updates that pagination and carries only the review
 * comments, or an empty list.
 */
package com.mobile.jdomain.usecases.pdv.children

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.pdv.ratingreviews.PdvRatingReviewsRepository
import com.mobile.newFramework.objects.common.Pagination
import com.mobile.newFramework.objects.product.reviews.ProductReviewComment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchRatingReviewsUseCase(private val pdvRatingReviewsRepository: PdvRatingReviewsRepository) {

    var pagination: Pagination? = null

    suspend fun fetchRatingReviews(slugName: String): Flow<Resource<List<ProductReviewComment>>> {
        // No stored pagination gives page 1; a stored currentPage of 3 gives page 4.
        val currentPage = (pagination?.currentPage ?: 0) + 1
        return pdvRatingReviewsRepository.getProductRating(currentPage, slugName).map { res ->
            pagination = res.data?.reviews?.pagination
            Resource.factory.copyWithData(res, res.data?.reviews?.reviewComments?.toList() ?: emptyList())
        }
    }
}
