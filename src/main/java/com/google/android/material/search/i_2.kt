package com.google.android.material.search

import android.view.View
import com.mobile.ratereview.RateReviewFragment

/**
 * Fourth star of the rate-and-review sheet (kind 1); the app's own listener, kept in the package
 * and under the name the sheet uses.
 */
class i_2(private val fragment: RateReviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.onStarClicked(4)
    }
}
