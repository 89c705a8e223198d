/*
 * Builds RateReviewViewModel with its dependencies: the IO dispatcher, rating and review submit
 * use cases over the ratings repository, and two trackers. One shared factory is handed out
 * through the companion's instance property, which creates it on first read.
 */
package app.ratereview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.NewInstanceFactory
import app.analytics4.FirebaseTracker
import rating.SubmitRatingUseCase
import com.mobile.jdomain.repository.ratingsandreviews.RatingsAndReviewsRepositoryImpl
import com.mobile.ratereview.RateReviewViewModel
import com.mobile.tracking.gtm.AppTracker
import review.SubmitReviewUseCase
import kotlinx.coroutines.Dispatchers

class RateReviewViewModelFactory : NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself returns a
        // RateReviewViewModel; any unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(RateReviewViewModel::class.java)) {
            return RateReviewViewModel(
                Dispatchers.IO,
                SubmitRatingUseCase(
                    RatingsAndReviewsRepositoryImpl.Provider.getInstance()
                ),
                SubmitReviewUseCase(
                    RatingsAndReviewsRepositoryImpl.Provider.getInstance()
                ),
                AppTracker.getInstance(),
                FirebaseTracker.INSTANCE,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }

    companion object {
        /**
         * Public and mutable, so callers can replace or clear it; once it is null, the next read
         * of instance creates a new factory.
         */
        @JvmField
        var factory: NewInstanceFactory? = null

        val instance: NewInstanceFactory?
            get() {
                if (factory == null) {
                    factory = RateReviewViewModelFactory()
                }
                return factory
            }
    }
}
