/*
 * Starts JalroTorActivity with extras from a bundle, or, when the activity already provides a
 * JalroTorNavController, navigates inside it. navigateBack chooses between these paths by checking
 * the activity for NavControllerProvider. The external path passes ORDERS_LIST under the same key
 * that handleDeepLink reads. NavigatorAttacher copies a navigator from a context that is a
 * NavigatorHost onto another host.
 */
package com.mobile.jalrotor.navigation

import app.analytics.CrashReporter
import app.analytics.Logger2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.mobile.controllers.fragments.FragmentType
import com.mobile.jalrotor.JalroTorActivity
import com.zando.android.app.jalrotor.R

/**
 * Opens account screens either inside the current activity or by starting JalroTorActivity.
 */
class JalroTorNavigator(val activity: FragmentActivity) {

    val fragmentManager = activity.supportFragmentManager
    val containerId = R.id.fragment_container

    fun startJalroTorActivity(bundle: Bundle?) {
        // If resolving the class throws, the exception goes to CrashReporter and the null result
        // means no activity is started.
        val jalroTorActivity: Class<JalroTorActivity>? = try {
            JalroTorActivity::class.java
        } catch (e: Exception) {
            CrashReporter.recordException(e)
            null
        }
        if (jalroTorActivity != null) {
            // A null bundle becomes an empty one, so the intent then carries no extras.
            val intent = Intent(activity, jalroTorActivity).putExtras(bundle ?: Bundle())
            activity.startActivity(intent)
        }
    }

    /**
     * Inside a provider host, the top screen is popped synchronously and a new orders list entry
     * is pushed. Elsewhere, JalroTorActivity opens on the orders list.
     */
    fun navigateBack() {
        if(activity is JalroTorNavController.NavControllerProvider){
            // The pop's result is ignored: with an empty back stack nothing is removed, and the
            // orders list is still pushed if a controller exists.
            fragmentManager.popBackStackImmediate()
            val navController = (activity as JalroTorNavController.NavControllerProvider).getNavController()
            navController?.navigateToOrders(null)
        } else {
            val bundle = Bundle()
            bundle.putString("com.mobile.view.FragmentType", FragmentType.ORDERS_LIST.name)
            startJalroTorActivity(bundle)
        }
    }

    interface NavigatorHost {
        fun getNavigator(): JalroTorNavigator?
        fun setNavigator(navigator: JalroTorNavigator?)
        object NavigatorAttacher {
            // Only a NavigatorHost context updates the host, possibly to null; otherwise the host
            // keeps its current navigator and the caller stack is logged.
            fun attach(host: NavigatorHost, context: Context) {
                if (context is NavigatorHost) {
                    host.setNavigator(context.getNavigator())
                } else {
                    Logger2.logCallerStack()
                }
            }
        }
    }
}
