/*
 * Receives Firebase Cloud Messaging messages and token refreshes and turns data messages into
 * status-bar notifications. A message with a non-empty data map either goes to NotificationCreator
 * when the PushMessage check matches, or runs through the checks below: a live chat message gets a
 * grouped notification on the Sprinklr channel, and then a cmm_mdl message gets a notification
 * that opens SplashScreenActivity plus a delivery receipt, while any other message shows its
 * notification payload. showNotification posts the notification for those last two paths, and
 * enqueueConfirmation hands the receipt to NotificationConfirmationWorker through WorkManager. New
 * tokens are uploaded on the PushTokenHandler scope, and upload failures go to CrashReporter.
 */
package com.mobile.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.mobile.livechat.LiveChatActivity
import com.mobile.repository.TalleVikRepositoryHandler
import com.mobile.splash.SplashScreenActivity
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.urbanairship.push.PushMessage
import com.zando.android.app.R
import kotlinx.coroutines.launch
import routing.LogoutRouting.EventLogger
import notification.NotificationConfirmationRequest
import pushnotification.NotificationCreator
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.analytics.StringUtils
import java.util.concurrent.TimeUnit

/**
 * Firebase messaging service.
 */
class GaltetiaFirebaseMessagingService : FirebaseMessagingService() {

    override fun attachBaseContext(context: Context) {
        // The superclass receives the context returned by EventLogger.wrap with the selected or
        // default language code, so every resources lookup in this service goes through that
        // wrapped context.
        super.attachBaseContext(EventLogger.wrap(context, TalleVikRepositoryHandler.getSelectedOrDefaultLanguageCode()))
    }

    /**
     * A message whose data map is empty is dropped here, even if it carries a notification
     * payload.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            val pushMessage = PushMessage(remoteMessage.data)
            // Airship pushes and messages carrying "a4sid" are shown by the notification creator
            if (pushMessage.w() || pushMessage.b.containsKey("a4sid")) {
                NotificationCreator.showPushMessage(applicationContext, remoteMessage)
            } else {
                // The live chat branch does not return, so the same message still reaches the
                // source check below and may also post a notification from its notification
                // payload.
                val isLiveChatMobileNotification = remoteMessage.data["et"] == "LIVE_CHAT_MOBILE_NOTIFICATION"
                if (isLiveChatMobileNotification) {
                    val content = remoteMessage.data["message"] ?: ""
                    // The ID is whole seconds since the epoch, so 1700000000123 ms gives
                    // 1700000000, and two live chat messages arriving in the same second share an
                    // ID, with the second replacing the first.
                    val notificationId = (System.currentTimeMillis() / 1000).toInt()
                    // Create the NotificationChannel
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel is created on Android O and later only, where posting to the
                        // Sprinklr channel needs it to exist.
                        val channelName = resources.getString(R.string.sprinklr_notification_channel_name)
                        val channelDescription = resources.getString(R.string.sprinklr_notification_channel_description)
                        val importance = NotificationManager.IMPORTANCE_DEFAULT
                        val channel = NotificationChannel("Sprinklr", channelName, importance).apply {
                            description = channelDescription
                        }

                        val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)
                        notificationManager.createNotificationChannel(channel)
                    }

                    // Request code 0 with the same LiveChatActivity intent yields one shared
                    // PendingIntent for every live chat notification. FLAG_UPDATE_CURRENT
                    // refreshes it each time, and Android S and later require an explicit
                    // mutability flag alongside it.
                    val pendingIntent: PendingIntent =
                            Intent(this, LiveChatActivity::class.java).let { notificationIntent ->
                                PendingIntent.getActivity(
                                        this, 0, notificationIntent,
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                                        } else {
                                            PendingIntent.FLAG_UPDATE_CURRENT
                                        }
                                )
                            }

                    // The summary always uses ID 1, so each new live chat message reposts the same
                    // summary rather than adding another one.
                    val groupNotification = NotificationCompat.Builder(this, "Sprinklr")
                            .setSmallIcon(R.drawable.ic_stat_notifications)
                            .setContentTitle(resources.getString(R.string.sprinklr_notification_title))
                            .setContentText(content)
                            .setGroupSummary(true)
                            .setGroup("GROUP_1")
                            .setAutoCancel(true)
                            .setContentIntent(pendingIntent)

                    // Each message becomes a child of GROUP_1 under its seconds-based ID, which
                    // lets the system bundle the children under the summary.
                    val silentNotification = NotificationCompat.Builder(this, "Sprinklr")
                            .setSmallIcon(R.drawable.ic_stat_notifications)
                            .setGroup("GROUP_1")
                            .setContentTitle(resources.getString(R.string.sprinklr_notification_title))
                            .setContentText(content)
                            .setAutoCancel(true)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setContentIntent(pendingIntent)

                    with(NotificationManagerCompat.from(this)) {
                        // Group summary
                        notify(1, groupNotification.build())
                        // Single message inside the group
                        notify(notificationId, silentNotification.build())
                    }
                }

                val cmmMdlSource = remoteMessage.data["source"] == "cmm_mdl"
                // This branch is chosen only when source is exactly cmm_mdl. Every other message,
                // live chat ones included, takes the else branch.
                if (cmmMdlSource) {
                    val data = remoteMessage.data
                    val intent = Intent(this, SplashScreenActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    val messageId = data["message_id"] ?: ""
                    val deeplink = data["deep_link"] ?: ""
                    // The data URI and ACTION_VIEW are set only for a non-empty deep link.
                    // Otherwise the intent simply opens SplashScreenActivity.
                    if (StringUtils.isNotNullOrEmpty(deeplink)) {
                        intent.data = Uri.parse(deeplink)
                        intent.action = Intent.ACTION_VIEW
                    }

                    val pendingIntent = PendingIntent.getActivity(
                            this, 0 /* Request code */, intent,
                            PendingIntent.FLAG_IMMUTABLE
                    )
                    val title = data["title"] ?: ""
                    val body = data["body"] ?: ""
                    // For this path, cmm_mdl serves as both the channel ID and the channel's
                    // visible name.
                    showNotification(title, body, pendingIntent, "cmm_mdl", "cmm_mdl")

                    // Handle mdl notification confirmation
                    try {
                        // A message without delivery_receipt shows its notification but schedules
                        // no confirmation.
                        val json = remoteMessage.data["delivery_receipt"]
                        if (json != null) {
                            var requests: NotificationConfirmationRequest? = null
                            try {
                                // A malformed receipt is swallowed by the inner catch and leaves
                                // requests null, so no work is scheduled and nothing is reported.
                                requests = GsonInstrumentation.fromJson(Gson(), json, NotificationConfirmationRequest::class.java)
                            } catch (ignored: Exception) {
                                // if it wasn't a proper payload the exception will be expected
                            }
                            if (requests != null) {
                                enqueueConfirmation(requests)
                            }
                        }
                    } catch (ex: Exception) {
                        // Anything else thrown in this block is logged together with the full data
                        // map and then recorded.
                        CrashReporter.log(GaltetiaFirebaseMessagingService::class.java.name, "Push notification in a wrong format -> ${remoteMessage.data}", 1)
                        CrashReporter.recordException(ex)
                    }
                } else {
                    remoteMessage.notification?.let {
                        // A payload without a body shows nothing. A missing title becomes an empty
                        // string.
                        if (it.body == null) return@let
                        val intent = Intent(this, SplashScreenActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            0 /* Request code */,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )

                        // The payload's channelId, or an empty string, becomes the channel ID, and
                        // default_channel becomes its name.
                        showNotification(it.title ?: "", it.body ?: "", pendingIntent, it.channelId ?: "", "default_channel")
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        val pushTokenHandler = PushTokenHandler.getInstance()
        if (token != null) {
            // The upload runs as a coroutine launched on PushTokenHandler. invokeOnCompletion
            // receives null on normal completion and the cause on failure or cancellation.
            pushTokenHandler.launch {
                sendPushToken(pushTokenHandler, token)
            }.invokeOnCompletion { sendPushTokenCompletion(it) }
        }
    }
    /**
     * Sends a new token to the shop for a signed-in user; the repository skips a token it already sent.
     */
    private suspend fun sendPushToken(pushTokenHandler: PushTokenHandler, token: String) {
        // If no user is logged in, the token is not sent from here.
        if (pushTokenHandler.authenticator.isLoggedIn()) {
            pushTokenHandler.talleVikRepository.updatePushToken(token)
        }
    }

    /**
     * Reports a token upload that failed.
     */
    private fun sendPushTokenCompletion(error: Throwable?) {
        // A null error means the upload job completed normally.
        if (error != null) {
            Logger2.logWarning("Push Token did not succeed")
            CrashReporter.recordException(error)
        }
    }

    /**
     * Handles notification creation in status bar.
     */
    private fun showNotification(title: String, messageBody: String, pendingIntent: PendingIntent, messageId: String, groupId: String?) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The messageId parameter is used as the channel ID, both here and for the channel created
        // below.
        val notificationBuilder = NotificationCompat.Builder(this, messageId)
                .setSmallIcon(R.drawable.ic_stat_notifications)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .setStyle(NotificationCompat.BigTextStyle())

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // groupId becomes the channel's visible name. Recreating an existing channel ID does
            // not add a second channel.
            val channel = NotificationChannel(messageId, groupId, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        // Every notification from this method uses ID 0, so each one replaces the previous one,
        // whatever its channel.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Schedule task to deliver the MDL notification confirmation.
     */
    private fun enqueueConfirmation(confirmation: NotificationConfirmationRequest) {
        try {
            // The work waits until a network connection is available before it runs.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val dataBuilder = Data.Builder()
            // These keys must match the ones NotificationConfirmationWorker reads. It posts the
            // toJson output to the given URL.
            dataBuilder.putAll(mapOf("WORK_PARAMETER_URL" to confirmation.url, "WORK_PARAMETER_JSON" to confirmation.toJson()))
            val data = dataBuilder.build()
            // With the exponential policy, retries wait about 10 s, 20 s, 40 s and so on. The
            // worker asks for a retry for any code outside 200–400 except 606, and on exceptions
            // until runAttemptCount passes 6.
            val oneTimeWorkRequest = OneTimeWorkRequestBuilder<NotificationConfirmationWorker>().setConstraints(constraints).setInputData(data).setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000L, TimeUnit.MILLISECONDS).build()
            val workManager: WorkManager = WorkManager.getInstance(this)
            // The work is not unique, so receiving the same receipt twice enqueues two separate
            // confirmations.
            workManager.enqueue(oneTimeWorkRequest)
        } catch (ex: Exception) {
            // Scheduling failures are ignored
        }
    }
}
