package pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.mobile.splash.SplashScreenActivity
import com.zando.android.app.R
import org.json.JSONObject

/**
 * Shows a marketing push (Airship, or one carrying an "a4sid") in the status bar. A tap opens the
 * app at the push's deep link, with the payload under Airship's push bundle extra, which the
 * screens hand to DeepLinkHelper.handlePushIntent.
 */
object NotificationCreator {

    private const val CHANNEL_ID = "marketing"
    private const val PUSH_MESSAGE_BUNDLE = "com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE"

    /**
     * A push without a text shows nothing. The deep link is Airship's deep link action ("^d") or
     * the "deep_link" key.
     */
    @JvmStatic
    fun showPushMessage(context: Context, remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        val body = data["com.urbanairship.push.ALERT"] ?: data["body"] ?: remoteMessage.notification?.body ?: return
        val title = data["com.urbanairship.title"] ?: data["title"] ?: remoteMessage.notification?.title
            ?: context.getString(R.string.app_name)
        val deepLink = data["com.urbanairship.actions"]?.let { runCatching { JSONObject(it).optString("^d") }.getOrNull() }
            ?.takeIf { it.isNotEmpty() } ?: data["deep_link"]

        val payload = Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }
        val intent = Intent(context, SplashScreenActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(PUSH_MESSAGE_BUNDLE, payload)
        if (!deepLink.isNullOrEmpty()) {
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(deepLink)
        }
        // Each push gets its own notification, keyed by its id when it has one.
        val id = (data["com.urbanairship.push.PUSH_ID"] ?: data["a4sid"])?.hashCode()
            ?: (System.currentTimeMillis() / 1000).toInt()
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_notifications)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        notificationManager.notify(id, notification)
    }
}
