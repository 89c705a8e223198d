/*
 * Handles two browser requests from the live chat WebView. Permission requests show a dialog: OK
 * grants every requested resource, while Cancel or dismissing the dialog denies the request. File
 * chooser requests write the pending callback and freshly created camera photo and video output
 * URIs onto the activity. They then launch, through the activity's fileChooserLauncher, a system
 * chooser that offers the camera options alongside the page's own file picker.
 */
package app.livechat

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import com.mobile.livechat.LiveChatActivity
import app.analytics.FileUtils

class LiveChatChromeClient(private val activity: LiveChatActivity) : WebChromeClient() {

    override fun onPermissionRequest(request: PermissionRequest) {
        AlertDialog.Builder(activity)
                .setMessage("${request.origin} wants to use: ${request.resources.joinToString()}")
                .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                .setOnCancelListener { request.deny() }
                .show()
    }

    override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
    ): Boolean {
        // Any earlier pending callback is resolved with null before being replaced, so the earlier
        // request does not stay open.
        activity.filePathCallback?.onReceiveValue(null)
        activity.filePathCallback = filePathCallback
        // The URIs are cleared before new ones are made, so a failed creation leaves no URI from
        // an earlier request.
        activity.cameraImageUri = null
        activity.cameraVideoUri = null
        //------------- Intent takePhotoIntent -------------//
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        activity.cameraImageUri = FileUtils.createMediaUri(activity.applicationContext, MediaStore.ACTION_IMAGE_CAPTURE)
        // EXTRA_OUTPUT makes the camera app write its result to this URI.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraImageUri)
        //------------- Intent takeVideoIntent -------------//
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        activity.cameraVideoUri = FileUtils.createMediaUri(activity.applicationContext,
                MediaStore.ACTION_VIDEO_CAPTURE)
        takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraVideoUri)
        //------------- Intent chooseFilesIntent -------------//
        val isCapture = fileChooserParams.mode == FileChooserParams.MODE_OPEN_MULTIPLE
        // createIntent can return null, in which case the chooser's EXTRA_INTENT is null.
        val chooseFilesIntent = fileChooserParams.createIntent()
        chooseFilesIntent?.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isCapture)
        //------------- Intent chooserIntent -------------//
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, chooseFilesIntent)
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                arrayOf(takePhotoIntent, takeVideoIntent))
        activity.fileChooserLauncher.launch(chooserIntent)
        // Returning true tells the WebView that this client will invoke filePathCallback.
        return true
    }
}
