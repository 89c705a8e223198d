package com.mobile.tracking.gtm.interfaces

import com.mobile.jdomain.model.tracking.TrackingModel

/**
 * Interface for NewsFeed Tracker
 */
interface INewsFeed {

    /**
     * AT Internet track on the news feed page
     * On News Feed page load
     *
     * @param newsFeedScreenList list containing tracking models to be track
     */
    fun newsFeedTrackPage(newsFeedScreenList: MutableList<TrackingModel>)

    /**
     * AT Internet track on the click process
     * On News Feed page click
     *
     * @param postId post identifier
     * @param position post position
     */
    fun newsFeedTrackClickShare(postId: String, position: Int)

    /**
     * AT Internet track on the news feed page
     * On News Feed click in the post
     *
     * @param postId post identifier
     * @param position post position
     */
    fun trackClickFeed(postId: String, position: Int)

    /**
     * AT Internet track on the news feed page
     * On News Feed post on viewport
     *
     * @param postId post identifier
     * @param position post position
     */
    fun trackImpressionPostFeed(postId: String, position: Int)
}
