package app.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics.Logger2.logCallerStack

class ScreenHolder(val activity: FragmentActivity) {
    interface ScreenHost {
        fun onScreenReady( holder: ScreenHolder? )
        companion object ScreenHostInjector {
            // A context that is not a ScreenProvider leaves the host without a holder. The caller
            // stack is logged instead of throwing.
            fun inject(host : ScreenHost, context: Context ){
                when (context) {
                    is ScreenProvider -> {
                        context.getScreen()?.let { host.onScreenReady(it) }
                    }
                    else -> {
                        logCallerStack();
                    }
                }

            }
        }
    }

    interface ScreenProvider {
        fun getScreen(): ScreenHolder?
    }
}
