/*
 * Hosts FiltersFragment under a white action bar that shows a close icon and the filter menu.
 * onCreate pushes the fragment as the only back-stack entry, and back navigation uses that count
 * to decide whether to pop or close. Closing from the root returns RESULT_CANCELED. Tapping
 * outside a focused AppCompatEditText clears its focus and hides the keyboard.
 */
package com.mobile.filtersmodule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.mobile.utils.ui.WarningMessage
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import app.databinding.MessageBinding
import app.menu.MenuUtils
import app.navigation.NavControllerHolder
import app.checkout.ui.KeyboardUtils

class FiltersActivity : BaseActivityMVVM(), NavControllerHolder.NavControllerProvider {

    /**
     * Set in onCreate; getNavController throws a NullPointerException if called before then.
     */
    private var presenter: NavControllerHolder? = null

    override fun getNavController(): NavControllerHolder {
        return presenter!!
    }

    override fun setWarningMessage(message: WarningMessage?) {
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            currentFocus?.let { v ->
                if (v is AppCompatEditText) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    // rawX and rawY are screen coordinates, the same space as the global visible
                    // rect, so both sides of the check match.
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        v.clearFocus()
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(v.windowToken, 0)

                    }
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target after the keyboard
        // hides.
        return super.dispatchTouchEvent(ev)
    }


    override fun onBackPressed() {
        // A count of 1 means only the FiltersFragment pushed in onCreate remains, so instead of
        // popping it the activity closes with RESULT_CANCELED and an empty Intent.
        if (supportFragmentManager.backStackEntryCount == 1) {
            presenter?.let { navigationController ->
                navigationController.activity.setResult(Activity.RESULT_CANCELED, Intent())
                navigationController.activity.finish()
            }
        } else {
            KeyboardUtils.hideKeyboardFromActivity(this)
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = DataBindingUtil.setContentView<MessageBinding>(
            this,
            R.layout.activity_filters
        )
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated; it finishes at once, though the
        // rest of onCreate still runs this time.
        if (null !== savedInstanceState) {
            finish()
        }
        val toolbar = binding.contentView.toolbar
        setSupportActionBar(toolbar)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.pkthemeBlack))

        val actionBar = supportActionBar
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.svg_ic_close_black)
            actionBar.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        actionBar.getThemedContext(),
                        R.color.pkthemeWhite
                    )
                )
            )
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
            actionBar.setDisplayUseLogoEnabled(false)
            actionBar.setElevation(0f)
        }
        // The holder must exist before the transaction below, which takes its fragmentManager and
        // containerId.
        presenter = NavControllerHolder(this)
        val filterFragment = FiltersFragment()
        presenter?.apply {
            // addToBackStack makes this the first back-stack entry that onBackPressed counts;
            // commitAllowingStateLoss lets the commit go ahead even after state has been saved.
            fragmentManager.beginTransaction().replace(this.containerId, filterFragment)
                .addToBackStack(FiltersFragment::class.java.name).commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_menu_pktheme, menu)
        MenuUtils.updateFilterMenuItems(menu, true, true) {}
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        /* Handle action menu item click */
        when (item.itemId) {
            // The close icon set as home-as-up routes here, so it acts exactly like the back
            // button.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
