/*
 * Both push tests build the messaging service with Robolectric, feed it RemoteMessages made from
 * data maps, and read the posted notification and the intent it would open from the shadow
 * NotificationManager and shadow PendingIntent. The token tests check that the service registers a
 * new push token with the shop. Each starts and stops its own local shop server, because the
 * second one needs the shop to be unreachable between two server runs.
 */
package com.mobile.fcm

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.mobile.newFramework.objects.configs.CountryConfigs
import com.mobile.splash.SplashScreenActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.shopserver.recorded
import testsupport.AppSignIn
import testsupport.LocalShop

/** S09: a push received by the app's messaging service. S10: the push token it is given. */
@RunWith(RobolectricTestRunner::class)
class GaltetiaFirebaseMessagingServiceTest {

    @Test
    fun shopPushShowsANotificationThatOpensTheAppAtItsLink() {
        // create() runs only the service's onCreate; each message or token is then passed to it by
        // a direct call.
        val service = Robolectric.buildService(GaltetiaFirebaseMessagingService::class.java).create().get()
        val link = "https://www.zando.example/ng/cart/"
        service.onMessageReceived(
            RemoteMessage(
                mapOf("source" to "cmm_mdl", "message_id" to "m1", "title" to "Flash sale", "body" to "Shoes at half price", "deep_link" to link),
                null
            )
        )
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Flash sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Shoes at half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The saved intent is the one the notification opens when tapped.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, opened.component!!.className)
        // The push's deep_link becomes the opened intent's data unchanged.
        assertEquals(link, opened.dataString)
    }

    @Test
    fun airshipPushOpensTheAppAtItsDeepLinkActionWithThePushPayload() {
        val service = Robolectric.buildService(GaltetiaFirebaseMessagingService::class.java).create().get()
        val link = "https://www.zando.example/ng/customer/inbox/"
        service.onMessageReceived(
            RemoteMessage(
                mapOf("com.urbanairship.push.ALERT" to "A new message", "com.urbanairship.actions" to "{\"^d\":\"$link\"}"),
                null
            )
        )
        val notification = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("A new message", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals(link, opened.dataString)
        // The opened intent also carries the whole push payload as a bundle extra, so the alert
        // can be read back from it.
        assertEquals(
            "A new message",
            opened.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE")!!.getString("com.urbanairship.push.ALERT")
        )
        // a later push to the same link leaves this notification opening with its own payload
        service.onMessageReceived(
            RemoteMessage(
                mapOf("com.urbanairship.push.PUSH_ID" to "p2", "com.urbanairship.push.ALERT" to "Another message", "com.urbanairship.actions" to "{\"^d\":\"$link\"}"),
                null
            )
        )
        // The PendingIntent of the first notification, captured before the second push, still
        // carries the first alert.
        assertEquals(
            "A new message",
            shadowOf(notification.contentIntent).savedIntent.getBundleExtra("com.urbanairship.push.EXTRA_PUSH_MESSAGE_BUNDLE")!!.getString("com.urbanairship.push.ALERT")
        )
    }

    @Test
    fun newTokenOfASignedInCustomerIsRegisteredWithTheShop() {
        val server = LocalShop.start()
        try {
            AppSignIn.signIn()
            Robolectric.buildService(GaltetiaFirebaseMessagingService::class.java).create().get().onNewToken("device-token-1")
            // The test waits until the server's record under "push:" includes the token.
            LocalShop.idleUntil { server.recorded("push:").contains("device-token-1") }
        } finally {
            // The server is stopped even when the wait fails, so it does not stay running for the
            // next test.
            server.stop()
        }
    }

    @Test
    fun tokenTheShopCouldNotBeReachedForIsSentAgainLater() {
        // The repository comes from the PushTokenHandler singleton, the same one the service is
        // given.
        val repository = PushTokenHandler.getInstance().talleVikRepository
        // the chosen country's settings are stored, as at start
        runBlocking { repository.saveCountryConfigs(CountryConfigs()) }
        // The server runs only long enough to sign in and is then stopped, leaving a signed-in
        // customer with no reachable shop.
        LocalShop.start().apply { AppSignIn.signIn() }.stop()
        // the shop cannot be reached: the token is not sent
        runBlocking { repository.updatePushToken("device-token-2") }
        // With the shop reachable again, the same token passed to onNewToken must now reach the
        // server.
        val server = LocalShop.start()
        try {
            Robolectric.buildService(GaltetiaFirebaseMessagingService::class.java).create().get().onNewToken("device-token-2")
            LocalShop.idleUntil { server.recorded("push:").contains("device-token-2") }
        } finally {
            server.stop()
        }
    }
}
