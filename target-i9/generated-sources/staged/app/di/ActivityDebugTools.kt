package app.di

/**
 * The debug tools the graph attaches to each shell activity. This build attaches no tools, so the
 * object only marks that the activity was injected.
 */
class ActivityDebugTools
