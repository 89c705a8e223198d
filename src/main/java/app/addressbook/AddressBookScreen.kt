package app.addressbook

import android.content.Context
import com.zando.android.app.R

/**
 * Abstraction used by various Address Book screens to share common functionality.
 */
interface AddressBookScreen {
    /**
     * An event triggered when the navigator controller is ready for use.
     *
     * @param navController The controller for the -AddressBookFlow-.
     */
    fun onNavReady(navController: AddressBookNavigator?)

    companion object ScreenSetup {

        @JvmStatic
        fun setUp(screen: AddressBookScreen, context: Context) {
            when (context) {
                is NavControllerProvider -> {
                    val navController = context.navController
                    navController.actionBar?.run {
                        if (navController.fragmentManager.backStackEntryCount > 0) {
                            setHomeAsUpIndicator(R.drawable.svg_ic_arrow_back_black_24dp)
                        } else {
                            setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
                        }
                    }
                    navController.updateTitleFor(screen::class)
                    // Called last, so the screen sees the icon and title already set.
                    screen.onNavReady(navController)
                }
                else -> {
                    throw RuntimeException("$context must implement AddressBookNavControllerProvider")
                }
            }
        }
    }
}
