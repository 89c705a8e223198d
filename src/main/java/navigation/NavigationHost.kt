package navigation

import android.content.Context

/**
 * Screens opened on a host activity that want to know when they are attached to it.
 */
interface NavigationHost {

    interface ReadyListener {
        fun onAttached()

        /**
         * Called from the screen's onAttach with its host.
         */
        fun attach(context: Context) = onAttached()
    }
}
