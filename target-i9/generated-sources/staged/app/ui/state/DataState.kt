package app.ui.state

/**
 * The screen behind a state view of the newer layouts (the "_ca" ones). The state view calls
 * [retry] when the user asks to load again, or when an overloaded screen resumes.
 */
interface DataState {
    fun retry()
}
