/*
 * Shows a paged list of inbox messages driven by a view model. The fragment sends it Start, Stop
 * and Link intents and observes its view state and one-off events. Each state switches which of
 * the empty, error, list, loading or authenticator views is visible, and passes messages to the
 * adapter. Events either navigate to a deep link through the host activity's navigator or show a
 * warning and scroll the list back. The navigator is taken from the host at attach and dropped at
 * detach. When the authenticator reports success, loading restarts with Start; destroying the view
 * sends Stop.
 */
package com.mobile.inbox.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.authenticator.AuthenticatorView
import com.mobile.components.customfontviews.TextView
import com.mobile.newFramework.utils.output.Print
import com.mobile.view.fragments.BaseActivityMVVM
import com.zando.android.app.R
import com.mobile.controllers.navigation.DeepLinkParser
import com.mobile.controllers.navigation.FragmentNavigator
import com.mobile.routing.Navigation
import com.mobile.errors.ErrorStateCallback
import com.mobile.databinding.fragments.FragmentMessagesBinding
import com.mobile.inbox.MessagesViewModelFactory
import com.mobile.inbox.messages.recycler.MessagesAdapter
import com.mobile.inbox.messages.recycler.MessagesRouter
import com.helpers.text.util.DebugLog
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

@ExperimentalCoroutinesApi
@ObsoleteCoroutinesApi
class MessagesFragment : Fragment(), MessagesRouter {
    /**
     * Lazy, so the view model is first created when onCreateView binds it. The outer factory check
     * avoids the lock once the factory exists, and the inner check keeps a thread that waited on
     * the lock from replacing it. The field is typed as BaseMessagesViewModel but the provider is
     * asked for MessagesViewModel.
     */
    private val viewModel: BaseMessagesViewModel by lazy {
        // Shared factory instance, created once under a lock
        val factory = MessagesViewModelFactory.instance ?: synchronized(MessagesViewModelFactory::class.java) {
            MessagesViewModelFactory.instance ?: MessagesViewModelFactory().also {
                MessagesViewModelFactory.instance = it
            }
        }
        ViewModelProvider(this, factory).get(MessagesViewModel::class.java)
    }

    /**
     * Receives this fragment, which implements MessagesRouter.
     */
    private val adapter = MessagesAdapter(this)

    /**
     * Cleared in onDetach so the fragment holds no reference to the activity's navigator after
     * detaching.
     */
    private var navigator: FragmentNavigator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, navigator stays null and link events are
        // ignored, because they are handled only inside navigator?.apply.
        if (context is FragmentNavigator.NavControllerProvider) {
            navigator = context.getNavigator()
        } else {
            Print.e("$context must implement NavControllerProvider")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Returns a new unattached root on each call. errorStateCallback is null when the view
        // model does not implement ErrorStateCallback.
        val view = FragmentMessagesBinding.inflate(
                inflater,
                container,
                false
        ).apply {
            viewModel = this@MessagesFragment.viewModel
            // Ties binding updates to the view's lifecycle rather than the fragment's, so they
            // stop when the view is destroyed.
            lifecycleOwner = this@MessagesFragment.viewLifecycleOwner
            router = this@MessagesFragment
            errorStateCallback = this@MessagesFragment.viewModel as? ErrorStateCallback
        }
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the Start sent in onViewCreated, so each view lifetime gets one Start and one
        // Stop.
        viewModel.handleIntent(MessagesIntent.Stop)
    }

    override fun onDetach() {
        super.onDetach()
        navigator = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also sent again when the authenticator reports a successful response.
        viewModel.handleIntent(MessagesIntent.Start)
        // Empty, Error, Loading and Authenticator each make exactly one view visible. Loaded,
        // Updated and Reset show the list, while Other and any unlisted state hide all five views.
        viewModel.getViewState().observe(
                viewLifecycleOwner,
                FunctionObserver { state ->
                    view.findViewById<View>(R.id.empty_state).visibility =
                            if (state is MessagesState.Empty) View.VISIBLE else View.GONE
                    view.findViewById<View>(R.id.error_state).visibility =
                            if (state is MessagesState.Error) View.VISIBLE else View.GONE
                    view.findViewById<RecyclerView>(R.id.rv_messages).visibility =
                            if (state is MessagesState.Loaded ||
                                    state is MessagesState.Updated ||
                                    state is MessagesState.Reset
                            ) View.VISIBLE else View.GONE
                    view.findViewById<View>(R.id.infinite_loading).visibility =
                            if (state is MessagesState.Loading) View.VISIBLE else View.GONE
                    view.findViewById<AuthenticatorView>(R.id.authenticator_view_content).visibility =
                            if (state is MessagesState.Authenticator) View.VISIBLE else View.GONE
                    when (state) {
                        is MessagesState.Empty -> {
                            // A null emptyStateText sets both texts to null.
                            view.findViewById<View>(R.id.empty_state).findViewById<TextView>(R.id.txt_title)
                                    .text = state.emptyStateText?.title
                            view.findViewById<View>(R.id.empty_state).findViewById<TextView>(R.id.txt_subtitle)
                                    .text = state.emptyStateText?.subtitle
                        }
                        is MessagesState.Loaded -> {
                            (view.findViewById<RecyclerView>(R.id.rv_messages).adapter as MessagesAdapter)
                                    .setMessages(state.messages)
                        }
                        is MessagesState.Updated -> {
                            (view.findViewById<RecyclerView>(R.id.rv_messages).adapter as MessagesAdapter)
                                    .setMessages(state.messages)
                        }
                        is MessagesState.Other -> {
                        }
                        is MessagesState.Reset -> {
                            (view.findViewById<RecyclerView>(R.id.rv_messages).adapter as MessagesAdapter)
                                    .apply {
                                        // Reset does not replace the messages; it only turns on
                                        // the adapter's loading flag and redraws every row.
                                        showLoading = true
                                        notifyDataSetChanged()
                                    }
                        }
                        else -> {
                        }
                    }
                }
        )
        viewModel.getViewEvent().observe(
                viewLifecycleOwner,
                FunctionObserver { event ->
                    when (event) {
                        is MessagesEvent.LinkEvent -> {
                            navigator?.apply {
                                // The target is split using the "::" delimiter, and element 0 is
                                // taken as the type and element 1 as the id. This indexing
                                // requires the result to hold at least two elements.
                                val (type, id) = DebugLog.splitLink(
                                        event.target,
                                        "target",
                                        event.target,
                                        "::",
                                        "TextUtils.splitLink(targ\u2026er.TARGET_LINK_DELIMITER)"
                                ).let {
                                    Pair(it[0], it[1])
                                }
                                // The same type string selects the deep-link type through
                                // DeepLinkParser and is also passed as the source.
                                Navigation.navigate(
                                        activity = this.activity,
                                        deepLinkType = DeepLinkParser.parse(type),
                                        url = id,
                                        source = type,
                                        campaignUrl = ""
                                )
                            }
                        }
                        is MessagesEvent.Warning.WarningEvent -> {
                            // Hides the loading indicator directly, without a state change, then
                            // casts the host to BaseActivityMVVM to show the message; the cast
                            // fails under any other host.
                            view.findViewById<View>(R.id.infinite_loading).visibility = View.GONE
                            (activity as BaseActivityMVVM).setWarningMessage(event.warningMessage)

                            // While more items are loading, scroll back eight items from the last fully visible one
                            if (viewModel.getViewState().value == MessagesState.Loading) {
                                view.findViewById<RecyclerView>(R.id.rv_messages)?.apply {
                                    // For example, a last fully visible position of 20 scrolls to
                                    // 12, while a position of 5 gives -3 and is raised to 0.
                                    smoothScrollToPosition(
                                            (view.findViewById<RecyclerView>(R.id.rv_messages)?.layoutManager as LinearLayoutManager)
                                                    .findLastCompletelyVisibleItemPosition().minus(8).coerceAtLeast(0)
                                    )
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
        )

        // The adapter is attached after both observers are registered.
        view.findViewById<RecyclerView>(R.id.rv_messages)?.apply {
            adapter = this@MessagesFragment.adapter
        }

        view.findViewById<RecyclerView>(R.id.rv_messages)?.apply {
            // Clearing the listeners first leaves the PagingScrollListener added below as the only
            // scroll listener on the list.
            clearOnScrollListeners()
        }

        view.findViewById<RecyclerView>(R.id.rv_messages)?.apply {
            addOnScrollListener(PagingScrollListener(this@MessagesFragment))
        }

        // Only a true response restarts loading; false is ignored. Nothing is observed if the
        // layout has no authenticator view.
        view.findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.observeResponse(this)
                ?.observe(viewLifecycleOwner, Observer { response ->
                    if (response) {
                        viewModel.handleIntent(MessagesIntent.Start)
                    }
                })
    }

    /**
     * Forwards the click to the view model; in this fragment, navigation happens only when a
     * LinkEvent arrives through getViewEvent.
     */
    override fun onLinkClicked(target: String) = viewModel.handleIntent(MessagesIntent.Link(target))

    /**
     * Unlike the activity, this does not check resultCode before forwarding, and it does nothing
     * when the view is gone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        view?.findViewById<AuthenticatorView>(R.id.authenticator_view_content)?.handleActivityResult(
                requestCode, resultCode, data
        )
    }

    companion object {
        const val initialPosition = 0
    }
}
