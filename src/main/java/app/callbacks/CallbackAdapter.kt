/*
 * Connects two framework callbacks to a target held as Any. The activity-result callback passes
 * picked or captured files to a LiveChatActivity's pending file-path callback. The
 * bottom-navigation listener routes menu taps to a ShopActivity's navigation controller. Each
 * method casts target to the activity it expects, so an instance must be built with the activity
 * that matches the interface it is registered for. A wrong target throws ClassCastException.
 */
package app.callbacks

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.analytics.FileUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mobile.livechat.LiveChatActivity
import com.mobile.shop.ShopActivity
import com.zando.android.app.R

class CallbackAdapter(@JvmField val target: Any) : ActivityResultCallback<ActivityResult>,
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onActivityResult(activityResult: ActivityResult) {
        val liveChatActivity = target as LiveChatActivity
        // On any result other than RESULT_OK the pending filePathCallback is answered with null and
        // cleared.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            var uriArr: Array<Uri?>? = null
            // Sources are tried in order and the first match wins: a non-empty camera photo, then
            // a non-empty camera video, then the returned intent. For example, if the photo file
            // has 0 bytes and the video has 2048, the result is the video URI alone.
            when {
                FileUtils.getFileSize(
                    liveChatActivity,
                    liveChatActivity.cameraImageUri
                ) > 0 -> {
                    uriArr = arrayOf(
                        liveChatActivity.cameraImageUri
                    )
                }
                FileUtils.getFileSize(
                    liveChatActivity,
                    liveChatActivity.cameraVideoUri
                ) > 0 -> {
                    uriArr = arrayOf(
                        liveChatActivity.cameraVideoUri
                    )
                }
                activityResult.data != null -> {
                    val data: Intent? = activityResult.data
                    // A single pick arrives as dataString, and multiple picks arrive in clipData
                    // with one URI per item, so three selected files give a three-element array.
                    if (data?.dataString != null) {
                        uriArr = arrayOf(
                            Uri.parse(data.dataString)
                        )
                    } else if (data?.clipData != null) {
                        val clipData: ClipData? = data.clipData
                        val itemCount = clipData!!.itemCount
                        uriArr = Array<Uri?>(itemCount) { i: Int ->
                            clipData.getItemAt(
                                i
                            ).uri
                        }
                    }
                }
                else -> {}
            }
            // With RESULT_OK but no matching source, uriArr stays null and the callback receives
            // null, the same as a cancel. Clearing the callback afterwards makes any later result
            // skip the let block instead of answering it again.
            liveChatActivity
                .filePathCallback?.let {
                    // Uri?[] and Uri[] are the same array type at run time.
                    @Suppress("UNCHECKED_CAST")
                    it.onReceiveValue(uriArr as Array<Uri>?)
                    liveChatActivity.filePathCallback = null
                }
        } else {
            liveChatActivity.filePathCallback?.onReceiveValue(null)
            liveChatActivity.filePathCallback = null
        }
    }

    /**
     * Returning true tells the view to mark the tapped item as selected. Any id outside the five
     * handled destinations returns false, so the view keeps its current selection.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        val navController = (target as ShopActivity).shopNavController
        // A null navController skips navigation but still returns true, so the item becomes
        // selected without a screen change.
        when (menuItem.itemId) {
            R.id.navigation_home -> navController?.navigateToHome(null)
            R.id.navigation_categories -> navController?.navigateToCategories()
            R.id.navigation_account -> navController?.navigateToAccount()
            R.id.navigation_newsFeed -> navController?.navigateToNewsFeed()
            R.id.navigation_support -> navController?.navigateToSupport()
            else -> return false
        }
        return true
    }
}
