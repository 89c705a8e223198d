package app.analytics

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtils {
    @JvmStatic
    fun copyToClipboard(context: Context, text: String): Boolean {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", text)
        clipboardManager.setPrimaryClip(clipData)
        // This reports whether the copied text was non-empty, not whether the clipboard accepted
        // it.
        return clipData.getItemAt(0).text.isNotEmpty()
    }
}
