package app.ui.state

/**
 * The screen behind a default state view (loading, error, maintenance, overload). The state view
 * calls [retry] when the user asks to load again, or when an overloaded screen resumes.
 */
interface LoadingState {
    fun retry()
}
