/*
 * Fetches paged rating reviews by passing the page number and query unchanged to a remote data
 * source, with the call wrapped in performRequestData.
 */
package com.mobile.jdomain.repository.pdv.ratingreviews

import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.pdv.RatingReviewsRemoteDataSource
import app.address.search.AddressSearch

class PdvRatingReviewsRepository(remoteDataSource: RatingReviewsRemoteDataSource) : AddressSearch {

    private val ratingReviewsDataSource: RatingReviewsRemoteDataSource = remoteDataSource

    override suspend fun getProductRating(page: Int, query: String) = performRequestData {
        ratingReviewsDataSource.getRatingReviews(page, query)
    }

}
