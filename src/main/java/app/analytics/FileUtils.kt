/*
 * Works with content URIs: reads a file's size from its provider, and creates a timestamped
 * capture file exposed through the app's FileProvider.
 */
package app.analytics

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.mobile.livechat.LiveChatActivity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {
    fun getFileSize(context: LiveChatActivity, uri: Uri?): Long {
        if (uri != null) {
            val query: Cursor? =
                context.contentResolver.query(uri, null, null, null, null)
            val moved = query?.moveToFirst() == true
            val columnIndex = query?.getColumnIndex("_size")
            // The size comes from the "_size" column of the first row; no cursor, no row or a
            // missing column (index -1) all end in 0, and an open cursor is closed on both paths.
            val length = if (query != null && moved && columnIndex != null && columnIndex >= 0) query.getLong(columnIndex) else null
            if (length != null) {
                query?.close()
                return length
            }
            if (query != null) {
                query.close()
            }
        }
        return 0
    }

    /**
     * Image capture gives "image-" and ".jpg", video capture "video-" and ".mp4", and any other
     * action empty strings for both, so the name then starts with "_" and a yyyyMMdd_HHmmss
     * timestamp.
     */
    fun createMediaUri(context: Context, intentType: String): Uri {
        var extension = ""
        val prefix: String
        if (intentType == MediaStore.ACTION_IMAGE_CAPTURE) {
            prefix = "image-"
            extension = ".jpg"
        } else if (intentType != MediaStore.ACTION_VIDEO_CAPTURE) {
            prefix = extension
        } else {
            extension = ".mp4"
            prefix = "video-"
        }
        val applicationId = context.packageName
        val mediaFile = File.createTempFile(
            "${prefix}_" + SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date()), extension, context.getExternalFilesDir(null)
        )
        // The authority is the package name plus ".provider"; getUriForFile throws unless a
        // FileProvider declared with that authority covers the external files directory.
        val provider = "$applicationId.provider"
        return FileProvider.getUriForFile(context, provider, mediaFile)
    }
}
