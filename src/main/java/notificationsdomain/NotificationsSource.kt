package notificationsdomain

import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.inbox.CustomerNotifications

/**
 * The customer's notification badges (unread inbox messages, pending quick rating).
 */
interface NotificationsSource {
    suspend fun getNotifications(): Resource<CustomerNotifications>
}
