package com.mobile.tracking.abtest

import com.google.gson.Gson
import com.mobile.newFramework.objects.abtest.AbTestDTO

/**
 * Holds one shared instance; abTestDTO is replaced on each call with non-empty data.
 */
class AbReviewsProvider private constructor() {

    companion object {
        val INSTANCE: AbReviewsProvider by lazy { AbReviewsProvider() }

        fun getInstance(): AbReviewsProvider = INSTANCE
    }

    var abTestDTO: AbTestDTO? = null

    fun provideAbTest(data: String?) {
        // Null or empty data leaves the earlier abTestDTO in place.
        if (!data.isNullOrEmpty()) {
            abTestDTO = Gson().fromJson(data, AbTestDTO::class.java)
        }
    }

}
