/*
 * Forwards each AppCompatDelegate call it overrides to the delegate it wraps, passing the same
 * arguments and returning that delegate's result. No state is kept here. The action bar, content
 * views, window features and night mode all live in superDelegate, so anything set through this
 * wrapper is read back from there. Calls reach superDelegate in the order the activity makes them,
 * because nothing is queued, skipped or reordered.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar

/**
 * The app's AppCompat delegate for the activities that set one up themselves (web order return,
 * product gallery): it hands every call to the activity's default delegate, so the activity keeps
 * AppCompat's behaviour, and lets the base context pass through attachBaseContext2.
 */
class BaseContextWrappingDelegate(private val superDelegate: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * Null whenever the wrapped delegate holds no action bar; after setSupportActionBar below,
     * this returns the wrapped delegate's action bar for that toolbar.
     */
    override fun getSupportActionBar(): ActionBar? = superDelegate.supportActionBar

    override fun setSupportActionBar(toolbar: Toolbar?) = superDelegate.setSupportActionBar(toolbar)

    override fun getMenuInflater(): MenuInflater = superDelegate.menuInflater

    /**
     * Lifecycle calls from onCreate to onDestroy pass straight through, so the wrapped delegate
     * sees the exact sequence the activity drives.
     */
    override fun onCreate(savedInstanceState: Bundle?) = superDelegate.onCreate(savedInstanceState)

    override fun onPostCreate(savedInstanceState: Bundle?) = superDelegate.onPostCreate(savedInstanceState)

    override fun onConfigurationChanged(newConfig: Configuration?) = superDelegate.onConfigurationChanged(newConfig)

    override fun onStart() = superDelegate.onStart()

    override fun onStop() = superDelegate.onStop()

    override fun onPostResume() = superDelegate.onPostResume()

    override fun setTheme(themeResId: Int) = superDelegate.setTheme(themeResId)

    /**
     * The type parameter only casts the wrapped delegate's result, so asking for the wrong view
     * class fails where the caller uses the view; an unknown id gives null.
     */
    override fun <T : View?> findViewById(id: Int): T? = superDelegate.findViewById(id)

    override fun setContentView(v: View?) = superDelegate.setContentView(v)

    override fun setContentView(resId: Int) = superDelegate.setContentView(resId)

    override fun setContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.setContentView(v, lp)

    override fun addContentView(v: View?, lp: ViewGroup.LayoutParams?) = superDelegate.addContentView(v, lp)

    /**
     * The returned context is exactly what the wrapped delegate makes of the given base context.
     */
    override fun attachBaseContext2(context: Context): Context = superDelegate.attachBaseContext2(context)

    override fun setTitle(title: CharSequence?) = superDelegate.setTitle(title)

    override fun invalidateOptionsMenu() = superDelegate.invalidateOptionsMenu()

    override fun onDestroy() = superDelegate.onDestroy()

    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? = superDelegate.drawerToggleDelegate

    override fun requestWindowFeature(featureId: Int): Boolean = superDelegate.requestWindowFeature(featureId)

    override fun hasWindowFeature(featureId: Int): Boolean = superDelegate.hasWindowFeature(featureId)

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? = superDelegate.startSupportActionMode(callback)

    override fun installViewFactory() = superDelegate.installViewFactory()

    /**
     * installViewFactory and each createView reach the same wrapped delegate, which picks the view
     * class for name and may return null.
     */
    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? =
        superDelegate.createView(parent, name, context, attrs)

    override fun setHandleNativeActionModesEnabled(enabled: Boolean) = superDelegate.setHandleNativeActionModesEnabled(enabled)

    override fun isHandleNativeActionModesEnabled(): Boolean = superDelegate.isHandleNativeActionModesEnabled

    override fun onSaveInstanceState(outState: Bundle?) = superDelegate.onSaveInstanceState(outState)

    override fun applyDayNight(): Boolean = superDelegate.applyDayNight()

    /**
     * Setting and reading the local night mode both go to the same wrapped delegate, so a mode set
     * here is the one read back.
     */
    override fun setLocalNightMode(mode: Int) = superDelegate.setLocalNightMode(mode)

    override fun getLocalNightMode(): Int = superDelegate.localNightMode
}
