package app.cookies

/**
 * A start-up step the Application creates in onCreate. Nothing in the code tells of work of its
 * own, so creating it does nothing more.
 */
class StartupTask
