/*
 * Builds form-style maps with bracketed keys for review and rating submissions and sends them,
 * along with the pending-reviews fetch, to the remote data source, each call wrapped by
 * performRequestData. Provider lazily creates one shared instance under a lock.
 */
package com.mobile.jdomain.repository.ratingsandreviews

import app.reviews.ReviewDataSource
import com.mobile.jdomain.common.performRequestData
import com.mobile.remote.datasource.remote.RatingsAndReviewsRemoteDataSource
import network.ApiClient

class RatingsAndReviewsRepositoryImpl(
    private val ratingsAndReviewsDataSource: RatingsAndReviewsRemoteDataSource
) : ReviewDataSource {
    override suspend fun submitProductReview(
        sku: String,
        rate: Int,
        title: String,
        comment: String,
        name: String
    ) = run {
        // LinkedHashMap keeps insertion order, so keys reach the data source in the order set
        // below; toMap() hands over a read-only map.
        val map: MutableMap<String, String> = LinkedHashMap()

        map["review[sku]"] = sku
        // The rate is sent as its decimal string, so 4 becomes "4".
        map["review[rate]"] = rate.toString()
        map["review[name]"] = name
        map["review[comment]"] = comment
        map["review[title]"] = title

        performRequestData {
            ratingsAndReviewsDataSource.submitReview(map.toMap())
        }
    }

    override suspend fun submitRating(rating: Int, sku: String) = run {
        val map: MutableMap<String, String> = LinkedHashMap()

        map["rating[rate]"] = rating.toString()
        map["rating[sku]"] = sku

        performRequestData {
            ratingsAndReviewsDataSource.submitRating(map.toMap())
        }
    }

    override suspend fun getPendingReviews() = performRequestData {
        ratingsAndReviewsDataSource.getPendingReviews()
    }
    companion object {
        private var instance: ReviewDataSource? = null
    }

    object Provider {

        // Double-checked lazy creation of the shared repository
        @Deprecated("inject it using hilt")
        fun getInstance(): ReviewDataSource {
            instance?.let { return it }
            synchronized(ReviewDataSource::class.java) {
                // This second check inside the lock stops two threads that both saw null from each
                // building a repository; the first check skips locking once one exists.
                instance?.let { return it }
                val created = RatingsAndReviewsRepositoryImpl(
                    RatingsAndReviewsRemoteDataSource(ApiClient.getInstance().service)
                )
                instance = created
                return created
            }
        }
    }
}
