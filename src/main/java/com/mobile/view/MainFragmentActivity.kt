/*
 * Opens the screen an intent asks for. onCreate sets up the layout and toolbar and reads the
 * requested type once through requestedType. startFragment either puts the matching fragment into
 * fragment_container, or sends the intent's extras on to WebPageActivity for the web page types
 * and closes itself. Any other type is logged and also closes the activity.
 */
package com.mobile.view

import android.content.Intent
import android.os.Bundle
import app.analytics.Logger2
import com.mobile.cartmodule.shoppingcart.CartFragment
import com.mobile.controllers.fragments.FragmentType
import com.mobile.filtersmodule.FiltersFragment
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.mobile.webpages.WebPageActivity
import com.zando.android.app.R

/**
 * Hosts one screen chosen by the "com.mobile.view.FragmentType" extra (an enum or its name):
 * the filters of a catalog and the cart as fragments; web pages go on to WebPageActivity.
 */
class MainFragmentActivity : BaseActivityMVVM() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.main)
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            // A missing extra, or one of another kind, gives FragmentType.UNKNOWN, which
            // startFragment logs before it finishes the activity.
            val type = requestedType(intent)
            startFragment(type, intent.extras, false)
        }
    }

    override fun setWarningMessage(message: WarningMessage?) {
        findViewById<CustomToastLikeView>(R.id.warning)?.showMessage(message)
    }

    private fun startFragment(fragmentType: FragmentType, args: Bundle?, popCurrent: Boolean?) {
        val fragment = when (fragmentType) {
            FragmentType.FILTERS -> FiltersFragment()
            FragmentType.SHOPPING_CART -> CartFragment()
            FragmentType.WEB_STATIC_PAGE, FragmentType.WEB_SHOP_PAGE, FragmentType.WEB_LINK_PAGE,
            FragmentType.WEB_ORDER_RETURN_TERMS, FragmentType.CAMPAIGNS -> {
                // args is null when the intent had no extras, and an empty Bundle is sent in that
                // case.
                startActivity(Intent(this, WebPageActivity::class.java).putExtras(args ?: Bundle()))
                finish()
                return
            }
            else -> {
                Logger2.logWarning("No screen for $fragmentType")
                finish()
                return
            }
        }
        fragment.arguments = args
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, fragmentType.name)
        if (popCurrent == true) {
            // Queued before the commit, so the pop runs first. onCreate passes false, so nothing
            // is popped there.
            supportFragmentManager.popBackStack()
        }
        transaction.commit()
    }

    private fun requestedType(intent: Intent): FragmentType {
        val extra = intent.extras?.get(FRAGMENT_TYPE_KEY)
        // An enum value of any type counts by its name, so FragmentType.FILTERS gives "FILTERS". A
        // String is taken as it stands, and anything else gives null.
        val name = (extra as? Enum<*>)?.name ?: extra as? String
        // A null name matches no entry.
        return FragmentType.entries.firstOrNull { it.name == name } ?: FragmentType.UNKNOWN
    }

    private companion object {
        const val FRAGMENT_TYPE_KEY = "com.mobile.view.FragmentType"
    }
}
