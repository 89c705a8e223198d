/*
 * Hosts the inbox screen, which is built from a toolbar with up navigation and a fragment
 * container managed by a FragmentNavigator. On creation it records how the app was opened and
 * turns an https ACTION_VIEW link containing "inbox" into the INBOX_MESSAGES fragment-type extra.
 * On a fresh start, that extra places a MessagesFragment in the navigator's container. Successful
 * activity results are passed to the AuthenticatorView inside the last MessagesFragment. Back pops
 * fragments until a single entry remains, then finishes the task.
 */
package com.mobile.inbox

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import com.mobile.authenticator.AuthenticatorView
import com.mobile.inbox.messages.MessagesFragment
import com.mobile.newFramework.utils.prefs.AigSharedPreferences
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import com.mobile.controllers.navigation.FragmentNavigator
import com.mobile.constants.deeplinks.DeepLinkType
import com.mobile.routing.AppOpenHelper
import com.mobile.common.warnings.WarningMessage
import com.mobile.tracking.Analytics
import com.helpers.text.util.DebugLog
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class InboxActivity : BaseActivityMVVM(), FragmentNavigator.NavControllerProvider {
    /**
     * Stays null until onCreate reaches the assignment, which runs after super.onCreate;
     * getNavigator hands out whatever value is held at the time of the call.
     */
    private var fragmentNavigator: FragmentNavigator? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are forwarded. The most recently added MessagesFragment is
        // chosen, and its AuthenticatorView is found by id; nothing happens if either is absent.
        if (resultCode == Activity.RESULT_OK) {
            val messagesFragment = supportFragmentManager
                    .fragments
                    .filterIsInstance<MessagesFragment>()
                    .lastOrNull()
            val authView = messagesFragment?.view?.findViewById<AuthenticatorView>(R.id.authenticator_view_content)
            authView?.handleActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_inbox)
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
        }
        supportActionBar?.apply {
            setTitle(R.string.inbox)
        }
        fragmentNavigator = FragmentNavigator(this)
        // Stores the launching intent's action together with the open type that AppOpenHelper
        // derives from the same intent.
        AigSharedPreferences.getInstance(this).setAppOpenType(intent.action, AppOpenHelper.getInstance().getOpenType(intent))
        val uri = intent.data
        // For example, an ACTION_VIEW intent with an https URL containing "inbox" gets the
        // INBOX_MESSAGES extra. The same URL with another scheme, or another action, leaves the
        // extra unset, so no fragment is added below.
        if (uri != null &&
                intent.action != null &&
                intent.action == Intent.ACTION_VIEW
        ) {
            val url = uri.toString()
            if (url.contains("inbox")) {
                when {
                    uri.scheme == "https" -> intent.putExtra("com.mobile.view.FragmentType", DeepLinkType.INBOX_MESSAGES.name)
                }
            }
        }
        fragmentNavigator?.apply {
            val fragmentType = intent.extras?.getString("com.mobile.view.FragmentType")
            DebugLog.logDebug("DEEP LINK: ", fragmentType)
            // Runs only on a fresh creation, because after recreation the fragment manager
            // restores the existing fragment. Any fragment type other than INBOX_MESSAGES adds
            // nothing.
            if (savedInstanceState == null) when (fragmentType) {
                DeepLinkType.INBOX_MESSAGES.name -> this.fragmentManager.beginTransaction()
                        .replace(this.containerId, MessagesFragment())
                        .addToBackStack(MessagesFragment::class.java.name)
                        .commitAllowingStateLoss()
            }
        }
    }

    override fun getNavigator() = fragmentNavigator

    override fun onBackPressed() {
        // With only the messages fragment on the back stack the count is 1, so back finishes and
        // removes the task instead of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            Analytics.trackBackNavigation(this, null)
            super.onBackPressed()
        } else {
            finishAndRemoveTask()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        setupMenuItems(menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The toolbar's up arrow reuses the back logic and always reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Called by MessagesFragment when a warning event arrives; it shows the message on the
     * layout's warning view.
     */
    override fun setWarningMessage(warningMessage: WarningMessage) {
        findViewById<CustomToastLikeView>(R.id.warning).show(warningMessage)
    }
}
