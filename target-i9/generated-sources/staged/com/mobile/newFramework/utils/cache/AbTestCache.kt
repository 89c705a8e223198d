package com.mobile.newFramework.utils.cache

import com.mobile.newFramework.pojo.Experiments

/**
 * Utility class for caching and managing A/B testing experiments.
 */
object AbTestCache {

    var isHelpButtonOnTop: Boolean = true

    var isSponsorProductsOnTop: Boolean = false

    /**
     * Saves the A/B test variations from the provided [Experiments] object to memory.
     *
     * @param experiments The [Experiments] object containing the A/B test variations.
     */
    fun saveAbTest(experiments: Experiments?) {
        // A missing experiment keeps the current value; only "T" and "A" turn the flags on, and
        // any other variant sets them false.
        experiments?.helpButton?.let { isHelpButtonOnTop = (it == "T") }
        experiments?.sponsorProductsPdv?.let { isSponsorProductsOnTop = (it == "A") }
    }
}
