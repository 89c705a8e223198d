/*
 * Hosts the gamification screens under a toolbar with the up button enabled. onCreate builds the
 * layout and the navigation controller, reports how the app was opened, then reads the intent. On
 * a fresh start only, an https view link whose text contains "example-games" loads the web game at
 * the shop address plus the link path. Extras that name a known game fragment and carry a target
 * load that fragment. OK activity results are passed on to the newest web game fragment.
 */
package com.mobile.gamification

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import app.databinding.ToolbarContainerBinding

import com.mobile.deeplinks.DeepLinkManager
import com.mobile.gamification.gameone.GameOneFragment
import com.mobile.gamification.gameweb.GameWebFragment
import com.mobile.remote.common.configs.AigRestContract
import com.mobile.tracking.AdjustTracker
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM

import app.analytics.CrashReporter

import kotlinx.coroutines.launch

class GamificationActivity : BaseActivityMVVM() {
    private lateinit var binding: ToolbarContainerBinding

    /**
     * Nullable, and set in onCreate. Navigation calls go through ?., so they do nothing while it
     * is null.
     */
    var gameNavController: GameNavigationController? = null

    /**
     * Skipped when restoring from saved state. The fragment manager brings back the shown fragment
     * itself, so replacing it again is not needed.
     */
    private fun handleIntent(savedInstanceState: Bundle?) {
        savedInstanceState ?: run {
            // App links open the web game on the path of the link
            getIntent().data?.takeIf {
                // All three checks must hold: a view action, an https scheme, and link text
                // containing "example-games". Otherwise this branch is skipped.
                intent.action == Intent.ACTION_VIEW && intent.data?.toString()?.contains("example-games") == true && intent.data?.scheme == "https"
            }?.let {
                lifecycleScope.launch {
                    val appLinkData = it.toString()
                    CrashReporter.logMessage("QA Deep Link AppLink", appLinkData, 1)
                    // For a link with path /example-games/x, the web game opens at the shop URI
                    // followed by /example-games/x.
                    gameNavController?.navigateToFragment(
                        GameWebFragment.newInstance(
                            "${AigRestContract.INSTANCE.getShopUri()}${it.path}"
                        )
                    )
                }
            }

            // Both extras are required. If either is missing, handling stops here and this method
            // adds no fragment.
            val fragmentName = this.intent.extras?.getString("fragment_destiny") ?: return
            val gamificationTarget =
                this.intent.extras?.getString("gamification_target") ?: return

            // An unknown fragment name maps to null and ends handling without navigation.
            val fragment = when (fragmentName) {
                "game_web_fragment" -> GameWebFragment.newInstance(gamificationTarget)
                "game_one_fragment" -> GameOneFragment.newInstance(gamificationTarget)
                else -> null
            } ?: return

            gameNavController?.navigateToFragment(fragment)

        }
    }

    private fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setHomeButtonEnabled(true)
            this?.setDisplayShowTitleEnabled(true)
            this?.setDisplayUseLogoEnabled(false)
        }
    }

    override fun setWarningMessage(message: WarningMessage?) = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results are forwarded, and only to the last GameWebFragment in the manager's
        // list. Other results stop at super.
        if (resultCode == Activity.RESULT_OK) {
            val fragment =
                supportFragmentManager.fragments.mapNotNull { it as? GameWebFragment }.lastOrNull()
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The toolbar up button behaves exactly like back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ToolbarContainerBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        // The controller is created before the base onCreate and before handleIntent, which needs
        // it to navigate.
        gameNavController = GameNavigationController(this)
        super.onCreate(savedInstanceState)
        setupToolbar(binding.gamificationToolbar)
        AdjustTracker.get().setAppOpenType(intent.action, DeepLinkManager.instance.openType(intent))
        handleIntent(savedInstanceState)
    }
}
