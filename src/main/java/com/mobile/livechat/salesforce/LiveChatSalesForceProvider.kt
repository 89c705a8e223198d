/*
 * Starts or resumes a Salesforce live chat, keeping one ChatUIClient across calls. For a new
 * session, startChat ends any previous client and calls prepareChatData, which fills the two
 * lateinit lists with pre-chat input fields and the Case and Contact entities. It then builds a
 * ChatConfiguration from those lists and checks agent availability asynchronously. When agents are
 * available it creates a UI client, stores it, attaches a session state listener and starts the
 * session. When none are available it shows a dialog. A queued or connected client is restarted on
 * the activity instead of being rebuilt.
 */
package com.mobile.livechat.salesforce

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.analytics.CrashReporter
import app.analytics.Logger2
import app.livechat2.AsyncCallbackHandler
import app.livechat2.AsyncFunctionHandler
import app.livechat2.CancelDialogListener
import app.livechat2.ChatSessionCallbacks
import app.livechat2.ChatSessionStateListener
import app.livechat2.LiveChatSalesForceConfig
import com.mobile.authenticator.Authenticator
import com.salesforce.android.chat.core.ChatConfiguration
import com.salesforce.android.chat.core.ChatCore
import com.salesforce.android.chat.core.model.AvailabilityState
import com.salesforce.android.chat.core.model.ChatEntity
import com.salesforce.android.chat.core.model.ChatEntityField
import com.salesforce.android.chat.core.model.ChatSessionState
import com.salesforce.android.chat.core.model.ChatUserData
import com.salesforce.android.chat.ui.ChatUI
import com.salesforce.android.chat.ui.ChatUIClient
import com.salesforce.android.chat.ui.ChatUIConfiguration
import com.salesforce.android.chat.ui.model.PreChatTextInputField
import com.salesforce.android.service.common.utilities.control.Async
import com.zando.android.app.R
import java.util.Locale

object LiveChatSalesForceProvider {

    /**
     * Shared across calls and assigned only in the client-creation callback. Its session state
     * decides whether startChat builds a new session or resumes this one.
     */
    var chatUIClient: ChatUIClient? = null
    /**
     * Written by prepareChatData on every new chat and read when the configuration is built.
     * Reading it before the first prepareChatData call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chatUsersData: List<ChatUserData>
    private lateinit var chatEntities: List<ChatEntity>

    /**
     * Shows a dialog indicating that agents are not available.
     *
     * @param activity The FragmentActivity in which to show the dialog.
     */
    fun showAgentsUnavailableDialog(activity: FragmentActivity?) {
        activity?.let {
            // Showing a dialog window for a destroyed or finishing activity can fail, so no dialog
            // is shown then.
            if(it.isDestroyed || it.isFinishing) return
            AlertDialog.Builder(it, R.style.DialogCustomTheme)
                .apply {
                    setMessage(
                        activity.applicationContext.getString(R.string.live_chat_agents_not_available)
                    )
                    setPositiveButton(R.string.ok,
                        CancelDialogListener()
                    )
                }.create().show()
        }
    }

    /**
     * Creates a [ChatEntityField] object with the given parameters.
     *
     * @param fieldName The name of the field.
     * @param chatUserData The [ChatUserData] object associated with this field.
     * @param doFind Whether to perform a find operation for this field.
     * @return The created [ChatEntityField] object.
     */
    private fun createEntityField(
        fieldName: String,
        chatUserData: ChatUserData,
        doFind: Boolean
    ) = ChatEntityField.Builder()
        .doFind(doFind)
        .isExactMatch(true)
        .doCreate(true)
        .build(fieldName, chatUserData)

    /**
     * Creates a [PreChatTextInputField.Builder] object with the given parameters.
     *
     * @param required Whether or not the field is required.
     * @param initialValue The initial value of the field (optional).
     * @param inputType The input type of the field (optional).
     * @param transcriptFieldName The transcript field name of the field (optional).
     * @return The created [PreChatTextInputField.Builder] object.
     */
    private fun createInputFieldBuilder(required: Boolean,
                                        initialValue: String? = null,
                                        inputType: Int? = null,
                                        transcriptFieldName: String? = null) =  PreChatTextInputField.Builder().apply {
        // `required` is always applied, but each optional setting is applied only when its
        // argument is non-null, so builder defaults stay in place otherwise. For example, the
        // phone field passes "" as its initial value, which is applied, and gives no transcript
        // name.
        this.required(required)
        inputType?.let(this::inputType)
        transcriptFieldName?.let(this::mapToChatTranscriptFieldName)
        initialValue?.let(this::initialValue)
    }

    /**
     * Prepares the chat data by creating input fields, user data, and entities for the chat session.
     *
     * @param context The context used to access resources.
     */
    private fun prepareChatData(context: Context?, countryCode: String?) {
        // With a null context every label becomes "". Each label is passed twice to the field's
        // build call below.
        val firstName = context?.applicationContext?.getString(R.string.first_name) ?: ""
        val lastName = context?.applicationContext?.getString(R.string.last_name) ?: ""
        val email = context?.applicationContext?.getString(R.string.email) ?: ""
        val phoneNumber = context?.applicationContext?.getString(R.string.phone_number) ?: ""
        val contactSubject = context?.applicationContext?.getString(R.string.live_chat_contact_reason) ?: ""
        val orderStatus = context?.applicationContext?.getString(R.string.order_status_label) ?: ""
        val returnsAndRefunds = context?.applicationContext?.getString(R.string.return_and_refund) ?: ""
        val paymentInquiry = context?.applicationContext?.getString(R.string.payment_inquiry) ?: ""
        val orderCancellation = context?.applicationContext?.getString(R.string.order_cancellation) ?: ""
        val orderPlacement = context?.applicationContext?.getString(R.string.order_placement) ?: ""
        val others = context?.applicationContext?.getString(R.string.others) ?: ""
        val orderNumber = context?.applicationContext?.getString(R.string.order_number) ?: ""
        val productInquiry = context?.applicationContext?.getString(R.string.product_inquiry) ?: ""

        // These stay empty for guests, so only logged-in users get prefilled name and email
        // fields.
        var emailValue = ""
        var firstNameValue = ""
        var lastNameValue = ""

        Authenticator.getInstance().let { authenticator ->
            if (authenticator.isLoggedIn()) {
                firstNameValue = authenticator.getFirstName()
                // The last name comes from the customer object, and it falls back to "" when there
                // is no customer.
                lastNameValue = authenticator.customer?.lastName ?: ""
                emailValue = authenticator.getEmail()
            }
        }

        // First name, last name and email are required. Phone and order number are optional. Only
        // email and order number map to transcript fields, and the order number gets no initial
        // value.
        val prefilledInputFieldFirstName = createInputFieldBuilder(
            true,
            firstNameValue
        ).build(firstName, firstName)

        val prefilledInputFieldLastName = createInputFieldBuilder(
            true,
            lastNameValue
        ).build(lastName, lastName)

        val prefilledInputFieldEmail = createInputFieldBuilder(
            true,
            emailValue,
            32,
            "Email__c"
        ).build(email, email)

        val prefilledInputFieldPhoneNumber = createInputFieldBuilder(
            false,
            "",
            3
        ).build(phoneNumber, phoneNumber)

        val prefilledInputFieldOrderNumber = createInputFieldBuilder(
            false,
            inputType = 1,
            transcriptFieldName = "JM_Order_Number__c"
        ).build(orderNumber, orderNumber)

        // Subject always has an empty value and Origin always has "chat-android". These are user
        // data items with no input field.
        val chatUserDataSubject = ChatUserData(
            "Subject",
            "",
            false
        )

        val chatUserDataOrigin = ChatUserData(
            "Origin",
            "chat-android",
            false
        )

        // the countryCode enum => LiveChatSalesForceCountryNameEnum
        // is being used here to translate this countryCode "GH" to "Ghana"
        // for the "JM_Country__c" user data
        val chatCountryData = LiveChatSalesForceCountryNameEnum.values().firstOrNull {
            // Upper-casing with Locale.ROOT keeps the match independent of the device locale, so
            // "gh" also matches GH. A null or unlisted code gives null, and the country value then
            // becomes "".
            it.name == countryCode?.uppercase(Locale.ROOT)
        }?.countryName

        val chatCountryUserData = ChatUserData(
            "JM_Country__c",
            chatCountryData ?: "",
            false
        )

        // Despite its name, this builder becomes the Case entity. It is continued below with the
        // order number field (looked up) and the Subject field (not looked up, doFind false).
        val contactEntityJM_Country__c = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Case")
            .addChatEntityField(createEntityField("Origin", chatUserDataOrigin, true))
            .addChatEntityField(createEntityField("JM_Country__c", chatCountryUserData, true))

        val caseEntity = contactEntityJM_Country__c
            .addChatEntityField(createEntityField("JM_Order_Number__c",
            prefilledInputFieldOrderNumber, true))
            .addChatEntityField(createEntityField("Subject", chatUserDataSubject, false))
            .build("Case")

        // The Contact entity is linked to the Case through ContactId. All four of its fields are
        // looked up and created, with exact matching.
        val contactEntity = ChatEntity.Builder()
            .showOnCreate(true)
            .linkToTranscriptField("Contact")
            .linkToAnotherSalesforceObject(caseEntity, "ContactId")
            .addChatEntityField(createEntityField("FirstName", prefilledInputFieldFirstName, true))
            .addChatEntityField(createEntityField("LastName", prefilledInputFieldLastName, true))
            .addChatEntityField(createEntityField("Email", prefilledInputFieldEmail, true))
            .addChatEntityField(createEntityField("Phone", prefilledInputFieldPhoneNumber, true))
            .build("Contact")

        // Replaces the lists from any earlier call, so each new chat uses freshly read login and
        // country data.
        chatEntities = listOf(caseEntity, contactEntity)

        // All eight items go to the configuration, including the five pre-chat input fields, which
        // are also used as ChatUserData in the entity fields.
        chatUsersData = listOf(prefilledInputFieldFirstName,
            prefilledInputFieldLastName,
            prefilledInputFieldEmail,
            prefilledInputFieldPhoneNumber,
            prefilledInputFieldOrderNumber,
            chatUserDataSubject,
            chatUserDataOrigin,
            chatCountryUserData)

    }

    /**
     * Starts an live chat session with the given [activity], [liveChatSalesForceConfig], and [callbacks].
     *
     * @param activity The [FragmentActivity] used to start the live chat session.
     * @param liveChatSalesForceConfig The [LiveChatSalesForceConfig] to use for the live chat session.
     * @param callbacks The [ChatSessionCallbacks] to register for the live chat session.
     */
    fun startChat(
        activity: FragmentActivity?,
        liveChatSalesForceConfig: LiveChatSalesForceConfig,
        countryCode: String?,
        callbacks: ChatSessionCallbacks?
    ) {
        // a queued or connected session is resumed instead of creating a new one
        if(chatUIClient?.currentSessionState != ChatSessionState.InQueue &&
            chatUIClient?.currentSessionState != ChatSessionState.Connected) {

            // If no client exists, the safe call does nothing and chatUIClient stays null. A
            // failure while ending the session is only reported, and a new session is still
            // prepared.
            try {
                chatUIClient?.endChatSession()
                chatUIClient = null
            } catch (err: Exception) {
                CrashReporter.recordException(err)
            }

            // This is assigned inside the try block. Because the catch returns, the value is
            // definitely assigned when the availability check reads it.
            val configurationBuilder: ChatConfiguration

            try {

                // This must run before the builder below, because the builder reads the two
                // lateinit lists it fills.
                prepareChatData(activity, countryCode)

                configurationBuilder = ChatConfiguration.Builder(
                    liveChatSalesForceConfig.organizationId,
                    liveChatSalesForceConfig.buttonId,
                    liveChatSalesForceConfig.deploymentId,
                    "d.la1-c1-frf.salesforceliveagent.com"
                ).also { builder ->
                    Authenticator.getInstance().let { authenticator ->
                        if (authenticator.isLoggedIn())
                            // The visitor name is set only for logged-in users. Guests keep the
                            // SDK default.
                            builder.visitorName(authenticator.getFirstName())
                    }
                    builder.chatUserData(chatUsersData)
                    builder.chatEntities(chatEntities)
                }.build()

            } catch (err: IllegalArgumentException) {
                // Only IllegalArgumentException is handled here: the caller is told the chat
                // disconnected and no availability check is made. Other exceptions propagate out
                // of startChat.
                callbacks?.onDisconnected()
                Logger2.logStackTrace()
                return
            }

            // Before we start the chat we should check that an agent is available for chat
            val chatAvailabilityTask: Async<AvailabilityState> = ChatCore
                .configureAgentAvailability(configurationBuilder)
                .check()

            // This runs when the check completes. AgentsAvailable creates the client,
            // NoAgentsAvailable shows the dialog, and any other status does nothing.
            chatAvailabilityTask.onResult(AsyncFunctionHandler { _, result ->
                if ((result as AvailabilityState).status == AvailabilityState.Status.AgentsAvailable) {
                    // With a null activity nothing happens, even when agents are available.
                    activity?.let { activity ->

                        val uiConfiguration = ChatUIConfiguration.Builder()
                            .chatBotAvatar(R.drawable.ic_robot)
                            .chatConfiguration(configurationBuilder)
                            .build()

                        val createClient: Async<ChatUIClient> =
                            ChatUI.configure(uiConfiguration).createClient(activity)

                        createClient.onResult(
                            AsyncCallbackHandler { _, client ->
                                chatUIClient = client as ChatUIClient
                                // The listener is attached before the session starts, so it
                                // receives the session's state changes from the beginning.
                                client.addSessionStateListener(ChatSessionStateListener(activity, callbacks))
                                client.startChatSession(activity)
                            })
                    }
                } else if (result.status == AvailabilityState.Status.NoAgentsAvailable) {
                    // The dialog call itself ignores a null, destroyed or finishing activity.
                    showAgentsUnavailableDialog(activity)
                }
            })
        } else {
            // When resuming, the given config, country code and callbacks are not used, and the
            // existing client keeps the listener it was created with.
            activity?.let {
                chatUIClient?.startChatSession(it)
            }
        }
    }
}
