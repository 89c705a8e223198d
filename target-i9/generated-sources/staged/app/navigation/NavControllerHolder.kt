package app.navigation

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.zando.android.app.R

/**
 * Hosts receive this through NavControllerProvider rather than building their own.
 */
internal class NavControllerHolder(private  val activity: FragmentActivity) {
    private   val fragmentManager: FragmentManager = activity.supportFragmentManager
    private  val containerId: Int = R.id.contentFrame

    interface NavControllerHost {
        fun onNavControllerReady( holder: NavControllerHolder )
        companion object NavControllerHostInjector {
            // Unlike the cart and screen injectors, a context without the provider throws here, so
            // injection must only happen inside a NavControllerProvider.
            fun inject (host: NavControllerHost , context: Context ) {
                when (context) {
                    is NavControllerProvider -> {
                        host.onNavControllerReady(context.getNavController())
                    }
                    else -> {
                        throw RuntimeException("$context must implement NavControllerProvider");
                    }
                }
            }
        }
    }

    interface NavControllerProvider {
        fun getNavController(): NavControllerHolder
    }
}
