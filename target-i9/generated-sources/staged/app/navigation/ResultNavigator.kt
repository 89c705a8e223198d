package app.navigation

import android.content.Context

import app.analytics.Logger2
import java.util.Objects

class ResultNavigator() {

    interface ReadyHolder {
        fun getResultNavigator(): ResultNavigator
    }

    interface ReadyListener {

        fun onAttached()

        object ReadyAttacher {
            // Only a ReadyHolder context triggers onAttached, and the returned navigator is not
            // kept. Otherwise only the caller stack is logged.
            fun attach(listener: ReadyListener, context: Context) {
                if (context is ReadyHolder) {
                    context.getResultNavigator()
                    listener.onAttached()
                } else {
                    Objects.toString(context)
                    Logger2.logCallerStack()
                }
            }
        }
    }
}
