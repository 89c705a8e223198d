/*
 * Adapts repository inbox results for MessagesUseCase. It writes pagination, isLoading, offset and
 * firstPage straight back onto the use case. Successful pages become lists of message view
 * objects; error and loading results are re-sent with the same status and metadata but no data.
 */
package com.mobile.jdomain.usecases.inbox

import app.inbox.model.InboxVO
import app.inbox.model.MessageVO
import app.inbox.model.OrderTypeVO
import app.inbox.model.SimpleTypeVO
import app.inbox.model.TranslationVO
import com.mobile.jdomain.common.Resource
import com.mobile.newFramework.objects.common.PaginationTotalItems
import com.mobile.newFramework.objects.inbox.Inbox
import kotlinx.coroutines.flow.FlowCollector

class ResourceCollector(
    private val muc: MessagesUseCase,
    private val collector: FlowCollector<Resource<InboxVO>>
) :
    FlowCollector<Resource<Inbox>> {

        override suspend fun emit(value: Resource<Inbox>) {

            when (value.status) {

                Resource.Status.SUCCESS -> {

                    val inboxVO = value.data

                    // The next fetchMessages check uses this value; a response without pagination
                    // falls back to page 1 with totals of -1.
                    muc.pagination = inboxVO?.pagination ?: PaginationTotalItems(1, -1, -1)


                    // A missing or empty list still emits success, with an empty list, no page or
                    // pagination, and only the page translation title and subtitle.
                    if (inboxVO?.messages == null ||
                        inboxVO.messages!!.isEmpty()
                    ) {
                        muc.isLoading = false
                        collector.emit(Resource.success(InboxVO(null,
                            emptyList(),
                            null,
                            TranslationVO(
                                inboxVO?.page?.translation?.title,
                                inboxVO?.page?.translation?.subtitle
                            ))))
                        return
                    }
                    muc.isLoading = false

                    // Only pages after the first add to offset; after pages 2 and 3 it is 14 + 20
                    // + 20 = 54.
                    if (muc.pagination.currentPage != 1)
                        muc.offset +=20

                    val messages = mutableListOf<MessageVO>()
                    inboxVO.messages?.forEach {

                        // Messages with an attachment become OrderTypeVO, which carries the
                        // attachment name, image and tag. Other messages become SimpleTypeVO,
                        // which takes isUnread as its first argument rather than its fifth.
                        val messageVO = if (it.attachment != null) {
                            OrderTypeVO(
                                it.title,
                                it.message,
                                it.date,
                                it.target,
                                it.isUnread,
                                it.event,
                                it.attachment?.name,
                                it.attachment?.image,
                                it.attachment?.tag

                            )
                        } else {
                            SimpleTypeVO(
                                it.isUnread,
                                it.title,
                                it.message,
                                it.date,
                                it.target,
                                it.event

                            )
                        }
                        messages.add(messageVO)
                    }

                    collector.emit(
                        Resource.success(
                            InboxVO(
                                inboxVO.page,
                                messages,
                                inboxVO.pagination,
                                null
                            )
                        )
                    )

                }
                Resource.Status.ERROR -> {
                    muc.isLoading = false
                    // While totalPages still holds -1, no total has been stored yet, so the next
                    // fetch requests page 1 again.
                    if (muc.pagination.totalPages == -1)
                        muc.firstPage = true
                    // The result is rebuilt with null data because its type changes from Inbox to
                    // InboxVO; status, message, codes, error and validation messages, total and
                    // server time are copied unchanged.
                    collector.emit(
                        Resource(
                            value.status,
                            null,
                            value.message,
                            value.code,
                            value.errorMessages,
                            value.validateMessages,
                            value.total,
                            value.serverTime
                        )
                    )
                }
                Resource.Status.LOADING -> {
                    // Loading results pass through in the same way, and isLoading stays as it is.
                    collector.emit(
                        Resource<InboxVO>(
                            value.status,
                            null,
                            value.message,
                            value.code,
                            value.errorMessages,
                            value.validateMessages,
                            value.total,
                            value.serverTime
                        )
                    )
                }
                else -> Unit

            }
        }

    }
