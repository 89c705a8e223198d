/*
 * Hosts the ratings-and-reviews screens and picks which one to open from the launching intent.
 * onCreate reads a destination tag and an optional QuickRating from the extras, then builds either
 * the pending-reviews list or the rate-review screen and passes it to the navigator. The navigator
 * is created in onCreate and cleared in onDestroy. Hosted fragments reach it by casting their
 * activity and calling it through a null check.
 */
package com.mobile.ratingsandreviews

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.shared.base.navigation.ActivityNavigator
import app.shared.base.navigation.contract.Navigator
import app.shared.ui.warning.WarningMessage
import com.mobile.newFramework.objects.ratings.QuickRating
import com.mobile.ratingsandreviews.pendingreviews.PendingReviewsFragment
import com.mobile.ratingsandreviews.ratereview.RateReviewFragment
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ObsoleteCoroutinesApi
@ExperimentalCoroutinesApi
class RatingsAndReviewsActivity : BaseActivityMVVM() {

    var navigator: Navigator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.ratings_and_reviews_activity)
        // The navigator is assigned before super.onCreate, so it is already non-null while the
        // base class's onCreate runs.
        navigator = ActivityNavigator(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            setDisplayUseLogoEnabled(false)
        }

        // This is null when the intent has no extras or no destination key; no fragment is shown
        // in that case.
        val fragmentTag: String? = intent.extras?.getString(KEY_FRAGMENT_DESTINY)

        var fragment: Fragment? = null
        // This stays null if the extra is absent, and that null is passed straight to
        // RateReviewFragment.newInstance.
        val data: QuickRating? = intent.extras?.getParcelable(QUICK_RATING_EXTRA)
        when (fragmentTag) {
            PendingReviewsFragment.FRAGMENT_TAG -> {
               fragment = PendingReviewsFragment()
            }
            "rate_review_fragment" -> {
                fragment = RateReviewFragment.newInstance(data, null)
            }
        }
        // An unrecognised or missing tag leaves fragment null, so nothing is navigated to.
        fragment?.let { navigator?.navigateToFragment(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setupMenuItems(menu = menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, fragments that read navigator get null, and their navigator?.… calls do
        // nothing.
        navigator = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up/close button acts as a back press, and the item is still passed on to
        // super.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setWarningMessage(warningMessage: WarningMessage?) {
        findViewById<CustomToastLikeView>(R.id.warning)
                .showMessage(warningMessage)
    }

    companion object {
        /**
         * These are the intent extra keys that onCreate reads; callers must use the same keys when
         * starting this activity.
         */
        val QUICK_RATING_EXTRA = "quick_rating_extra"
        val KEY_FRAGMENT_DESTINY = "fragment_destiny"
    }
}
