/*
 * Pages through inbox messages: fetchMessages stops early once a later page reaches the last known
 * page or while a load is running, otherwise sets isLoading and asks the repository for the next
 * page. ResourceCollector then clears isLoading and updates pagination.
 */
package com.mobile.jdomain.usecases.inbox

import app.inbox.model.InboxVO
import app.inbox.repository.InboxRepository
import com.mobile.jdomain.common.Resource
import com.mobile.jdomain.repository.inbox.InboxRepositoryImpl
import com.mobile.newFramework.objects.common.PaginationTotalItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MessagesUseCase (messagesRepository: InboxRepositoryImpl) {

    val repository: InboxRepository = messagesRepository
    var isLoading: Boolean = false
    /**
     * Starts on page 1 with totals of -1; ResourceCollector reads totalPages == -1 on error to
     * reset firstPage.
     */
    var pagination: PaginationTotalItems = PaginationTotalItems(1, -1, -1)
    var firstPage: Boolean = true
    var offset: Int = 14

    fun fetchMessages(): Flow<Resource<InboxVO>> = flow {
        // For example, after page 3 of 3 arrives, currentPage 3 >= totalPages 3 ends the flow with
        // no emission.
        if (!firstPage && (pagination.currentPage ?: 0) >= (pagination.totalPages ?: -1)) return@flow
        if (isLoading) return@flow
        isLoading = true

        repository.fetchMessages(
            pagination.currentPage?.let {
                if (firstPage) {
                    // The first call always requests page 1 whatever currentPage holds; later
                    // calls request currentPage + 1, and a null currentPage clears isLoading and
                    // ends the flow without a request.
                    firstPage = false;1
                } else it + 1
            } ?: run { isLoading = false; return@flow }
        ).collect(ResourceCollector(this@MessagesUseCase, this))
    }
}
