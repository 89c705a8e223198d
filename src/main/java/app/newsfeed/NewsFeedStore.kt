package app.newsfeed

/** The news feed screen's view model under the name the screen reads it by. */
typealias NewsFeedStore = NewsFeedContract
