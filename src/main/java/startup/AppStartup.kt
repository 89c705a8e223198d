package startup

/**
 * Start-up steps that wait for Firebase: FirebaseHandler tells it when Firebase is initialized.
 * Nothing in the code tells of work of its own at that point, so the call does nothing more.
 */
object AppStartup {

    fun onFirebaseReady() = Unit
}
