/*
 * Sets up the toolbar, warning view, cart button and menu items that its subclasses share.
 * onCreate sets layoutResId as the content view, configures the action bar, and reads the
 * initial-country flag from the launch intent. onActivityResult and onResume reread that flag from
 * returned result data. onCreateOptionsMenu reveals the items listed in mEnabledMenuItems and
 * captures the basket's count view. updateCartCount2 and onStartRunnable then refresh that view
 * from ShoppingCartCache. Subclasses open fragments through startFragment and may override
 * titleResId and layoutResId.
 */
package com.mobile.view

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.analytics.Logger2
import app.checkout.ui.CartButtonsListener
import app.checkout.ui.WarningMessages
import notifier.BundleNotifier
import com.mobile.cartmodule.CartActivity
import com.mobile.components.customfontviews.TextView
import com.mobile.controllers.fragments.FragmentType
import com.mobile.newFramework.utils.cache.ShoppingCartCache
import com.mobile.shop.search.CustomSearchView
import com.mobile.shop.search.SearchState
import com.mobile.utils.MyMenuItem
import com.mobile.utils.compoundviews.CustomToastLikeView
import com.mobile.utils.dialogfragments.DialogProgressFragment
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import java.util.EnumSet

/**
 * Subclasses pass the menu items they want; onCreateOptionsMenu only acts on items in this set.
 */
abstract class BaseActivity protected constructor(enabledMenuItems: EnumSet<MyMenuItem>) : BaseActivityMVVM() {
    /**
     * The basketView view at action bar
     */
    private var mCartView: CartButtonsListener? = null

    /**
     * A view for children to use when presenting warning messages
     */
    protected var warningView: CustomToastLikeView? = null
    /**
     * Universal progress bar for children to use
     */
    protected var progressFragment: DialogProgressFragment? = null

    /**
     * Holds the latest non-null result data until onResume reads its initial-country extra and
     * clears it.
     */
    protected var resultIntent: Intent? = null

    /**
     * Stays null until the basket menu item is set up, and cart count updates before then do
     * nothing.
     */
    private var mCartCountView: TextView? = null

    private var cartManager: BundleNotifier? = null

    /**
     * When true, the basket and the up arrow are hidden, and the action bar shows the initial logo
     * layout.
     */
    protected var initialCountry = false

    /**
     * True from onPause until the end of the next onResume.
     */
    protected var paused = false

    /* START - METHODS TO BE OVERRIDEN IN CHILDREN CLASSES */

    /**
     * Children start specific Fragments
     */
    protected abstract fun startFragment(fragmentType: FragmentType, args: Bundle?, popCurrent : Boolean?)

    /**
     * When null, onCreateOptionsMenu reveals no item.
     */
    protected var mEnabledMenuItems: Set<MyMenuItem>? = enabledMenuItems

    /**
     * Returning NO_TITLE makes setTitle leave the current title untouched.
     */
    protected open val titleResId: Int
        get() = NO_TITLE

    protected open val layoutResId: Int
        get() = R.layout.main

    /* END - METHODS TO BE OVERRIDEN IN CHILDREN CLASSES */
    fun setTagEnabled(tagId: String) {
        // Writes only when getTagValue already returns a value for tagId, so unknown tags are
        // ignored, as they are while cartManager is null.
        cartManager?.getTagValue(tagId)?.also {
            cartManager?.setTagValue(this, tagId, true)
        }
    }

    fun setTagDisabled(tagId: String) {
        cartManager?.getTagValue(tagId)?.also {
            cartManager?.setTagValue(this, tagId, false)
        }
    }

    protected fun showWarning(warningType: Int, customMessage: String) {
        warningView?.showMessage(WarningMessages.createWarning(this, warningType, customMessage))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data do not set resultIntent. onResume uses
        // resultIntent to reread the initial-country extra.
        if(data !=null){
            resultIntent = data

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The findViewById calls below rely on this layout being set first.
        setContentView(layoutResId)
        super.onCreate(savedInstanceState)
        Logger2.logWarning("ON CREATE")


        cartManager = BundleNotifier.getInstance()

        setSupportActionBar(findViewById(R.id.toolbar))

        if (supportActionBar != null) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)
                setDisplayShowTitleEnabled(true)
                this.elevation=0f
                setLogo(R.drawable.logo_nav_bar)
            }
        }
        warningView = findViewById(R.id.warning)

        // If building the cart listener throws IllegalStateException, the error is logged and the
        // activity continues with mCartView left null.
        try {
            mCartView = CartButtonsListener(this, findViewById(R.id.configurableCartView))
        }catch (ex:IllegalStateException){
            Logger2.logException(ex.localizedMessage,ex)
        }

        // The flag comes from the launch intent here. Clearing resultIntent means onResume only
        // rereads it from results delivered afterwards.
        if (intent.extras != null) {
            val bundle = intent.extras
            initialCountry = bundle?.getBoolean("com.mobile.view.FragmentInitialCountry", false) ?: false
            resultIntent = null

        }
        if (initialCountry) {
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(false)
                setDisplayShowCustomEnabled(true)
                setCustomView(R.layout.action_bar_initial_logo_layout)
            }
        } else {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Goes through the override below, which skips NO_TITLE.
        setTitle(titleResId)

    }

    override fun setTitle(resId: Int) {
        if (resId != NO_TITLE) {
            title = getString(resId)
        }
    }

    /**
     * Shows the cached cart count, for example "3", when the count is above zero and hides the
     * view otherwise. It does nothing until mCartCountView is captured.
     */
    val onStartRunnable = Runnable {
        mCartCountView?.let { cartView ->
            if (ShoppingCartCache.getInstance().count() > 0) {
                cartView.visibility = View.VISIBLE
                cartView.text = ShoppingCartCache.getInstance().count().toString()
            } else {
                cartView.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Logger2.logStackTrace()
        menuInflater.inflate(R.menu.main_menu_pktheme, menu)
        setMenu(menu)
        if (mEnabledMenuItems != null) {
            mEnabledMenuItems?.forEach { item ->
                when (item) {


                    MyMenuItem.SEARCH_VIEW -> {
                        Logger2.logWarning("ON OPTIONS MENU: CREATE SEARCH VIEW")
                        val searchItemMenu = menu.findItem(MyMenuItem.SEARCH_VIEW.resId).apply {
                            isVisible = true
                            isEnabled = true

                        }

                        val customSearchView = findViewById<CustomSearchView>(R.id.custom_search_view)
                        // Also true when the layout has no custom search view, since null differs
                        // from Idle.
                        val shouldShowSearchItem = (customSearchView?.currentState != SearchState.Idle)
                        // Without a custom search view, searching falls back to onStartSearch.
                        val goToSearch = {
                            if (customSearchView != null) {
                                customSearchView.transitionToState(SearchState.Active, animated = false, false)
                            } else {
                                onStartSearch(SearchState.Start)
                            }
                        }

                        menu.findItem(R.id.menu_search_pktheme).apply {
                            setVisible(shouldShowSearchItem)
                            actionView?.setOnClickListener { goToSearch() }
                        }


                    }
                    MyMenuItem.BASKET -> {
                        val basketItemMenu = menu.findItem(MyMenuItem.BASKET.resId)
                        if (basketItemMenu != null) {
                            // In initial-country mode the basket is hidden and disabled, and its
                            // count view is never captured.
                            basketItemMenu.isVisible = !initialCountry
                            basketItemMenu.isEnabled = !initialCountry
                            if (!initialCountry) {
                                mCartCountView = basketItemMenu.actionView?.findViewById(R.id.action_cart_count_pktheme)

                                basketItemMenu.actionView?.setOnClickListener {
                                    // A tap on the custom action view goes through the same
                                    // item-selection path as selecting the basket item itself.
                                    menu.performIdentifierAction(R.id.menu_basket_pktheme, 0)
                                }

                                //
                                // AB Set the number of items
                                //
                                updateCartCount2()
                            }
                        }

                    }
                    MyMenuItem.NAVIGATION_LIST -> {
                        val myFiltersItem = menu.findItem(MyMenuItem.NAVIGATION_LIST.resId)
                        myFiltersItem.isVisible = true
                        myFiltersItem.isEnabled = true
                    }
                    else -> {
                        // Nothing for this item
                    }
                }
            }
        }

        val actionBar = supportActionBar
        if (actionBar == null) {
            Logger2.logError("WARNING: AB IS NULL")
        } else {
            // The action bar is shown again if something hid it.
            if (!actionBar.isShowing) {
                actionBar.show()
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Logger2.logStackTrace()
        when {

            item.itemId == R.id.menu_basket_pktheme -> {
                val intent = Intent()

                intent
                        .putExtra("com.mobile.view.FragmentType", FragmentType.SHOPPING_CART.name)

                // The clone is sent to CartActivity with FLAG_ACTIVITY_CLEAR_TOP. If a
                // CartActivity is already in the task, the activities above it are cleared. The
                // superclass still handles the item afterwards.
                val otherIntent = intent.clone() as Intent
                otherIntent.setClass(applicationContext, CartActivity::class.java)
                otherIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(otherIntent)
            }
            item.itemId==android.R.id.home -> {
                // The toolbar's home button acts like the back button.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Logger2.logWarning("ON PAUSE")
        paused = true
    }

    override fun onResume() {
        super.onResume()
        Logger2.logWarning("ON RESUME")
        // Result data is read only once and then dropped. A result without extras stays stored
        // until a later one replaces it.
        if(resultIntent!=null && resultIntent?.extras !=null){
            val bundle = resultIntent?.extras
            initialCountry = bundle?.getBoolean("com.mobile.view.FragmentInitialCountry", false) ?: false
            resultIntent = null
        }
        paused = false
    }

    override fun onStart() {
        super.onStart()
        Logger2.logWarning("ON START")
    }
    fun updateCartCount2() {
        Logger2.logWarning("ON UPDATE CART IN ACTION BAR")
        mCartCountView?.let { cartCountView ->
            val count = ShoppingCartCache.getInstance().count()
            // A count of zero hides the view. Otherwise the text is filled in inside the posted
            // block.
            val shouldShowCount = count != 0
            cartCountView.visibility = if (shouldShowCount) View.VISIBLE else View.GONE

            cartCountView.post {
                mCartCountView?.let { countView ->
                    countView.text = ShoppingCartCache.getInstance().count().toString()
                    // A count whose text spans two lines gets the rounded-rectangle background;
                    // any other line count gets the round one.
                    if(countView.lineCount==2){
                        countView.background = ContextCompat.getDrawable(this, R.drawable.ic_rounded_count_rect)
                    }else{
                        countView.background = ContextCompat.getDrawable(this, R.drawable.ic_round_count)

                    }
                }
            }

        }
    }


    companion object {
        /**
         * Resource ids are never zero, so 0 can safely mark "no title".
         */
        const val NO_TITLE = 0

    }

    /**
     * Created during activity construction on the main thread, so it posts to the main looper.
     */
    protected val handler = Handler()
}
