/*
 * Supplies customer notifications by asking the remote data source on every call and wrapping the
 * answer in a Resource through toResource.
 */
package com.mobile.jdomain.repository.notifications

import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.common.toResource
import com.mobile.newFramework.objects.inbox.CustomerNotifications
import com.mobile.remote.datasource.remote.NotificationsRemoteDataSource
import notificationsdomain.NotificationsSource

class NotificationsRepository(
    val remoteDataSource: NotificationsRemoteDataSource,
) : NotificationsSource {
    override suspend fun getNotifications(): Resource<CustomerNotifications> {
        // Each call makes a new remote request, because nothing is cached here.
        return toResource { remoteDataSource.getCustomerNotifications() }
    }
}
