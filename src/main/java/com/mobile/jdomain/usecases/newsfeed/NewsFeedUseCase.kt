package com.mobile.jdomain.usecases.newsfeed

import app.flows.OrderStatusSource
import newsfeed.NewsFeedStore

class NewsFeedUseCase(private val newsFeedRepository: OrderStatusSource, private val newsFeedTimestampRepository: NewsFeedStore) {

    suspend operator fun invoke(emailAddress: String?, refresh: Boolean) {
        // A null address and a missing timestamp both give 0L as lastFetch.
        val lastFetch = newsFeedTimestampRepository.getTimestamp(emailAddress)?.timestamp ?: 0L
        // refresh picks observeItems, otherwise observeEvents, with the same lastFetch.
        return if (refresh) {
            newsFeedRepository.observeItems(emailAddress, lastFetch)
        } else {
            newsFeedRepository.observeEvents(emailAddress, lastFetch)
        }

    }

}
