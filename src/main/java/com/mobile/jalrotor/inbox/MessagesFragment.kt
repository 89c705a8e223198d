/*
 * Shows a paged list of inbox messages and sends user actions to a MessagesViewModel. The view
 * model publishes an InboxState, which drives which views are visible and what the adapter holds.
 * It also publishes InboxEvent values for deep-link navigation and load errors. A refresh is
 * requested when the view is created, after a successful authentication result and on retry.
 * Before the view is destroyed, the view model is asked to restore, so a later view can resubmit
 * the kept messages.
 */
package com.mobile.jalrotor.inbox

import delegates.autoCleared
import listeners.AddressListActionListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.jalrotor.navigation.ActivityHolder as FragmentManagerHolder
import app.analytics.Logger2
import app.analytics.StringUtils
import app.binding.FrameErrorListBinding as FragmentMessagesBinding
import com.mobile.authenticator.AuthenticatorView
import com.mobile.components.customfontviews.TextView
import com.mobile.deeplinks.DeepLinkNavigator
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import errorview.ErrorViewBinder
import inbox2.InboxEventHandler
import inbox2.MessagesAdapter
import java.util.Objects
import app.util.AppUtils.Companion.toFragmentType as fragmentType
import viewmodel.factory.JalrotorViewModelFactory

class MessagesFragment : Fragment(),
    InboxEventHandler,
    AddressListActionListener {

    /**
     * Created on first access and scoped to this fragment, so view recreation reuses the same
     * instance.
     */
    internal val viewModel by lazy {
        ViewModelProvider(
            this,
            JalrotorViewModelFactory.factory
        ).get(MessagesViewModel::class.java)
    }

    private val adapter = MessagesAdapter(this)

    internal var binding: FragmentMessagesBinding by autoCleared()
    private var navigator: FragmentManagerHolder? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Forwards the result to the authenticator view without calling super, which only works while
     * a binding exists.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        binding.authenticatorViewContent.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context is not a provider, the navigator stays null and a stack trace is logged.
        if (context is FragmentManagerHolder.ActivityHolderProvider) {
            this.navigator = (context as FragmentManagerHolder.ActivityHolderProvider).getActivityHolder()
        } else {
            Objects.toString(context)
            Logger2.logStackTrace()
        }
    }

    override fun onDetach() {
        super.onDetach()
        this.navigator = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model keeps its data; a RestoreInbox state later resubmits its messages just as
        // Inbox does.
        viewModel.setInboxListener(InboxAction.RestoreAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces whatever onAttach stored, because onAttach runs first.
        navigator = FragmentManagerHolder(requireActivity())


        viewModel.setInboxListener(InboxAction.RefreshAction)
        viewModel.inboxState.observe(viewLifecycleOwner, ::configureViewState)

        viewModel.items.observe(viewLifecycleOwner, ::configureViewEvent)


        binding.rvMessages.also {
            it.adapter = adapter
            // Clearing first keeps exactly one InboxScrollListener on the list.
            it.clearOnScrollListeners()
            it.addOnScrollListener(InboxScrollListener(this))
        }

        // The live data may be null. A true response means authentication succeeded, so the inbox
        // is reloaded.
        AuthenticatorView.getAuthenticatorLiveData(binding.authenticatorViewContent, this)
            ?.observe(viewLifecycleOwner) { response ->
                if (response) viewModel.setInboxListener(InboxAction.RefreshAction)
            }
    }

    private fun configureViewState(state: InboxState) {
        // Each flag is computed on its own. IdleState shows both the list and the infinite loader,
        // and ResetState shows only the authenticator view.
        binding.emptyState.isVisible = state is InboxState.EmptyState
        binding.errorView.isVisible = state is InboxState.OnErrorRequest
        binding.rvMessages.isVisible =
            (state is InboxState.LoadingState || state is InboxState.Inbox || state is InboxState.RestoreInbox ||
                state is InboxState.LoadingMoreState || state is InboxState.IdleState)
        binding.infiniteLoading.isVisible = state is InboxState.IdleState
        binding.authenticatorViewContent.isVisible = state is InboxState.ResetState

        when (state) {
            is InboxState.EmptyState -> {
                val translationVO = state.translationVO
                binding.emptyState.findViewById<TextView>(R.id.txt_title).text =
                    translationVO?.title
                binding.emptyState.findViewById<TextView>(R.id.txt_subtitle).text =
                    translationVO?.subtitle
            }
            is InboxState.LoadingState -> {
                (binding.rvMessages.adapter as MessagesAdapter).also { adapter ->
                    adapter.isLoading = true
                    // A full refresh is needed because changing the loading flag is not a change
                    // to the item list.
                    adapter.notifyDataSetChanged()
                }
            }
            is InboxState.Inbox -> {
                (binding.rvMessages.adapter as MessagesAdapter).also { adapter ->
                    adapter.submitMessages(state.messages)
                }
            }
            is InboxState.RestoreInbox -> {
                (binding.rvMessages.adapter as MessagesAdapter).also { adapter ->
                    adapter.submitMessages(state.messages)
                }
            }
            is InboxState.OnErrorRequest -> {
                // The fragment itself is passed along, and its onRetry override sends
                // RefreshAction.
                ErrorViewBinder.bind(
                    binding.errorView,
                    state.errorCode,
                    lifecycle,
                    this@MessagesFragment
                )
            }
            else -> {}
        }
    }

    private fun configureViewEvent(event: InboxEvent) {
        when (event) {
            is InboxEvent.GoToTarget -> {
                // After onDetach clears the navigator, the event is dropped.
                val localNavigator = this.navigator ?: return
                val target = event.target
                // For a target "a::b", "a" picks the fragment type and doubles as the deep-link
                // origin, and "b" becomes the target id.
                val targetSplit = StringUtils.splitNonEmpty(target, "::")
                val type = targetSplit[0]
                val value = targetSplit[1]
                val fragmentType = fragmentType(type)
                DeepLinkNavigator.navigateWithDefaults(
                    activity = localNavigator.activity,
                    fragmentType = fragmentType,
                    targetId = value,
                    deeplinkOrigin = type,
                    deeplinkUri = ""
                )

            }
            is InboxEvent.ResourceEvent.EventError -> {
                // Hides the paging loader, since the page that was loading failed.
                binding.infiniteLoading.isVisible = false
                (activity as BaseActivityMVVM).setWarningMessage(event.res)
                // IdleState is the state that shows the infinite loader, so this branch covers
                // errors while loading more. For example, if row 20 is the last fully visible row,
                // the list scrolls back to row 12.
                val isRefresh = viewModel.inboxState.value == InboxState.IdleState
                if (isRefresh) {
                    binding.rvMessages.smoothScrollToPosition(
                        (binding.rvMessages.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition() - 8
                    )
                }

            }
            else -> {}
        }
    }

    override fun onFooterClick() {

    }

    override fun onRetry() {
        // Retrying reloads the whole inbox rather than only the failed page.
        this.viewModel.setInboxListener(InboxAction.RefreshAction)
    }

    override fun onNavigate(target: String) {
        // Navigation goes through the view model, which comes back as a GoToTarget event.
        this.viewModel.setInboxListener(InboxAction.NavigateToTarget(target))
    }
}
